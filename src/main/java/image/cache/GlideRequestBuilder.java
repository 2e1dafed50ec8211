/*
 * Subclasses Glide's RequestBuilder only to give requests a distinct runtime type: every override
 * passes its arguments unchanged to the parent and returns the parent's result, so loading,
 * options and caching behave exactly as in Glide. GlideRequestManager.as creates an instance of
 * this class for each resource type it is asked for. Apart from clone, the overrides keep the
 * parent return type RequestBuilder, so a chained call does not expose GlideRequestBuilder to the
 * caller.
 */
package image.cache;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.util.ArrayList;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Arguments go straight to Glide; cls fixes the type the loaded resource is transcoded to,
     * such as Bitmap or Drawable.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public RequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean z) {
        return super.onlyRetrieveFromCache(z);
    }

    @Override
    public RequestBuilder<TranscodeType> addListener(RequestListener requestListener) {
        return super.addListener(requestListener);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object obj) {
        return super.load(obj);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String str) {
        return super.load(str);
    }

    /**
     * The cast relies on the parent clone keeping this object's runtime class, as Object.clone
     * does; this is the only override that returns the narrower type.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions baseRequestOptions) {
        return super.apply(baseRequestOptions);
    }

    @Override
    public RequestBuilder<TranscodeType> decode(Class<?> cls) {
        return super.decode(cls);
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(DownsampleStrategy option) {
        return super.downsample(option);
    }

    @Override
    public RequestBuilder<TranscodeType> error(int i) {
        return super.error(i);
    }

    @Override
    public RequestBuilder<TranscodeType> centerCrop() {
        return super.centerCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> centerInside() {
        return super.centerInside();
    }

    @Override
    public RequestBuilder<TranscodeType> fitCenter() {
        return super.fitCenter();
    }

    /**
     * Forwarded unchanged; the two ints are the target width and height in pixels that Glide sizes
     * the resource to.
     */
    @Override
    public RequestBuilder<TranscodeType> override(int i, int i2) {
        return super.override(i, i2);
    }

    @Override
    public RequestBuilder<TranscodeType> placeholder(int i) {
        return super.placeholder(i);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return super.priority(priority);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> set(Option<Y> option, Y y) {
        return super.set(option, y);
    }

    @Override
    public RequestBuilder<TranscodeType> signature(Key option) {
        return super.signature(option);
    }

    @Override
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        return super.skipMemoryCache(z);
    }
}
