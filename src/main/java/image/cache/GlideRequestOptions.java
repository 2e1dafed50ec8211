/*
 * Narrows the return type of Glide's chained RequestOptions calls to GlideRequestOptions by
 * casting each parent result, so options built with this class can keep chaining without losing
 * the subclass type. None of the overrides changes what the option does. GlideRequestManager uses
 * applyOptions to convert other option objects into this type.
 */
package image.cache;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The casts hold as long as each parent method returns this object or a clone of it, since a clone
 * keeps the runtime class.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public RequestOptions onlyRetrieveFromCache(boolean z) {
        return super.onlyRetrieveFromCache(z);
    }

    /**
     * Same effect as apply, but typed for BaseRequestOptions<?>, so a caller holding a plain
     * RequestOptions can merge it in; options explicitly set in the argument overwrite the
     * receiver's.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy option) {
        return (GlideRequestOptions) super.downsample(option);
    }

    @Override
    public GlideRequestOptions error(int i) {
        return (GlideRequestOptions) super.error(i);
    }

    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions override(int i, int i2) {
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public GlideRequestOptions placeholder(int i) {
        return (GlideRequestOptions) super.placeholder(i);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <T> GlideRequestOptions set(Option<T> option, T t) {
        return (GlideRequestOptions) super.set(option, t);
    }

    @Override
    public GlideRequestOptions signature(Key option) {
        return (GlideRequestOptions) super.signature(option);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }
}
