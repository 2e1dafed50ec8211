/*
 * Extends Glide's RequestManager so that the builders it hands out are GlideRequestBuilder
 * instances and options set on it are stored as GlideRequestOptions.
 */
package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // asBitmap and asDrawable below both route here, so each builder they return is a
        // GlideRequestBuilder sharing this manager's Glide instance and context.
        return new GlideRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class).lock());
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
            return;
        }
        // Other option types are copied onto a fresh GlideRequestOptions, so the stored defaults
        // keep the subclass type whatever the caller passed.
        super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }
}
