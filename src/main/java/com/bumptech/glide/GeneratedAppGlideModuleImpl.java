package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fenletor.nanfung.glide.EventAttendanceGlideModule;

import java.util.Collections;
import java.util.Set;

import image.cache.GlideRequestManager;

/**
 * What Glide's annotation processor would generate for the app's {@code @GlideModule} (the
 * processor is not run here): Glide loads this class by name, applies EventAttendanceGlideModule
 * through it and makes its request managers GlideRequestManager instances.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final EventAttendanceGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // Glide constructs this class reflectively through this (Context) constructor, so its
        // signature must stay.
        appGlideModule = new EventAttendanceGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No modules are excluded, so every manifest module also applies when manifest parsing is
        // enabled.
        return Collections.emptySet();
    }

    /**
     * Package-private in GeneratedAppGlideModule, which is why this class sits in the
     * com.bumptech.glide package.
     */
    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager comes from this factory, so each one is a GlideRequestManager.
        return (glide, lifecycle, treeNode, context) -> new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
