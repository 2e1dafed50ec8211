package image.cache;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

/**
 * Request builder whose chained calls return this subclass, so options stay typed along the chain.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public RequestBuilder<TranscodeType> C(boolean z) {
        return (GlideRequestBuilder) super.C(z);
    }

    /**
     * A null listener is ignored. The list is created on the first listener and keeps the order
     * listeners were added in.
     */
    @Override
    public RequestBuilder<TranscodeType> addListener(RequestListener requestListener) {
        if (requestListener != null) {
            GlideRequestBuilder<TranscodeType> glideRequestBuilder = this;
            if (glideRequestBuilder.requestListeners == null) {
                glideRequestBuilder.requestListeners = new ArrayList();
            }
            glideRequestBuilder.requestListeners.add(requestListener);
        }
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> E_2(BaseRequestOptions baseRequestOptions) {
        return (GlideRequestBuilder) super.E_2(baseRequestOptions);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object obj) {
        GlideRequestBuilder<TranscodeType> glideRequestBuilder = this;
        glideRequestBuilder.model = obj;
        glideRequestBuilder.isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> load(String str) {
        GlideRequestBuilder<TranscodeType> glideRequestBuilder = this;
        glideRequestBuilder.model = str;
        glideRequestBuilder.isModelSet = true;
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions baseRequestOptions) {
        return (GlideRequestBuilder) super.E_2(baseRequestOptions);
    }

    @Override
    public RequestBuilder<TranscodeType> d_5() {
        return clone();
    }

    @Override
    public RequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestBuilder<TranscodeType> i(b3.k_2 option) {
        return (GlideRequestBuilder) super.i(option);
    }

    @Override
    public RequestBuilder<TranscodeType> j(int i) {
        return (GlideRequestBuilder) super.j(i);
    }

    @Override
    public RequestBuilder<TranscodeType> m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public RequestBuilder<TranscodeType> n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public RequestBuilder<TranscodeType> o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public RequestBuilder<TranscodeType> override(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public RequestBuilder<TranscodeType> t(int i) {
        return (GlideRequestBuilder) super.t(i);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> set(Option<Y> option, Y y) {
        return (GlideRequestBuilder) super.set(option, y);
    }

    @Override
    public RequestBuilder<TranscodeType> y(r2.c_2 option) {
        return (GlideRequestBuilder) super.y(option);
    }

    @Override
    public RequestBuilder<TranscodeType> z(boolean z) {
        return (GlideRequestBuilder) super.z(z);
    }
}
