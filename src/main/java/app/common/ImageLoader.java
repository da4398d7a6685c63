/*
 * Loads images with Glide, always through the application context, so requests are not bound to an
 * Activity or Fragment lifecycle. Only loadUrl applies the shared default options, which show a
 * gray color while loading and on error. fetchBitmap hands a decoded Bitmap to a listener instead
 * of a view.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norrotix.wlkd.R;

public class ImageLoader {

    public ImageLoader() {

    }

    /**
     * Holder idiom: the instance is created when this nested class is first loaded.
     */
    public static final class InstanceHolder {
        public final static ImageLoader instance = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Filled by getDefaultOptions on first use and then reused for every loadUrl call.
     */
    public static RequestOptions requestOptions;

    public void loadBitmap(ImageView imageView, Bitmap bitmap) {
        Glide.with(AppHolder.Companion.getApplication()).load(bitmap).into(imageView);
    }

    public void loadUrl(ImageView imageView, String url) {
        Glide.with(AppHolder.Companion.getApplication())
                .setDefaultRequestOptions(getDefaultOptions())
                .load(url)
                .into(imageView);
    }

    public void loadResource(ImageView imageView, @DrawableRes int drawableRes) {
        Glide.with(AppHolder.Companion.getApplication()).load(drawableRes).into(imageView);
    }

    /**
     * Only onResourceReady is overridden, so the listener hears of success alone and a failed load
     * calls nothing. With a null listener the load still runs and its result is dropped.
     */
    public void fetchBitmap(String url, final OnBitmapLoadedListener listener) {
        Glide.with(AppHolder.Companion.getApplication()).asBitmap().load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onBitmapLoaded(resource);
                        }
                    }

                    // Left empty because no view holds the bitmap, so there is nothing to clear.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public interface OnBitmapLoadedListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Built on first call and cached in requestOptions. One gray color resource serves as both
     * placeholder and error image.
     */
    public static RequestOptions getDefaultOptions() {
        if (requestOptions == null) {
            requestOptions = RequestOptions.placeholderOf(R.color.bg_btn_shape_gray2)
                    .error(R.color.bg_btn_shape_gray2);
        }
        return requestOptions;
    }
}
