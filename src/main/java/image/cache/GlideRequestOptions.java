package image.cache;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Narrows the return type of each options call to this class, so chained calls keep the subclass
 * type.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public RequestOptions C(boolean z) {
        return (GlideRequestOptions) super.C(z);
    }

    public GlideRequestOptions applyOptions(BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    /**
     * Copies through d_5() rather than super.clone(), so a copy goes through the same path as
     * d_5().
     */
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public GlideRequestOptions d_5() {
        return (GlideRequestOptions) super.d_5();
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
    public GlideRequestOptions i(b3.k_2 option) {
        return (GlideRequestOptions) super.i(option);
    }

    @Override
    public GlideRequestOptions j(int i) {
        return (GlideRequestOptions) super.j(i);
    }

    /**
     * Only sets the locked flag, without calling the parent lock(). Later changes to this instance
     * are still subject to whatever the parent does with the flag.
     */
    @Override
    public GlideRequestOptions lock() {
        this.isLocked = true;
        return this;
    }

    @Override
    public GlideRequestOptions override(int i, int i2) {
        return (GlideRequestOptions) super.override(i, i2);
    }

    @Override
    public GlideRequestOptions t(int i) {
        return (GlideRequestOptions) super.t(i);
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
    public GlideRequestOptions y(r2.c_2 option) {
        return (GlideRequestOptions) super.y(option);
    }

    @Override
    public GlideRequestOptions z(boolean z) {
        return (GlideRequestOptions) super.z(z);
    }
}
