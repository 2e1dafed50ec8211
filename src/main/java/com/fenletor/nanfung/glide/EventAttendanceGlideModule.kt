/*
 * Sets app-wide Glide defaults: requests show the default image while loading and on error unless
 * they override it, the disk cache lives in internal cache storage, and Glide logs at INFO.
 */
package com.fenletor.nanfung.glide

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.fenletor.nanfung.dev.R

@Suppress("unused")
@GlideModule
class EventAttendanceGlideModule : AppGlideModule() {

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        RequestOptions().apply {
            placeholder(R.drawable.dafault_image)
            error(R.drawable.dafault_image)
        }.let {
            builder.setDefaultRequestOptions(it)
        }
        // Long.MAX_VALUE as the size means the cache is never trimmed for size.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, Long.MAX_VALUE))
        builder.setLogLevel(Log.INFO)
    }
}
