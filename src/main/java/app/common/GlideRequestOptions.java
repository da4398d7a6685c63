/*
 * Subclass of Glide's RequestOptions in which every override calls the parent method and casts the
 * result, so chained option calls keep returning GlideRequestOptions instead of the base type. The
 * cast holds because the parent methods return this object or a clone of it, and clone keeps the
 * runtime class. No state is added; every option lives in the inherited fields.
 */
package app.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings({"unused", "deprecation", "CheckResult"})
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> p0) {
        // Copies the options set in p0 onto these; where both set an option, p0's value wins.
        return (GlideRequestOptions) super.apply(p0);
    }

    @NonNull
    @Override
    public GlideRequestOptions autoClone() {
        // autoClone also locks, and from then on each option call returns a changed clone, leaving
        // this object as it was.
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions circleCrop() {
        // Crops the image to a circle cut from its centre square.
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // The clone is an unlocked, independent copy, so it can be changed even when this object
        // is locked.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions decode(@NonNull Class<?> p0) {
        return (GlideRequestOptions) super.decode(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy p0) {
        // Chooses what the disk cache keeps: the original data, the transformed result, both,
        // neither, or an automatic choice.
        return (GlideRequestOptions) super.diskCacheStrategy(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions dontTransform() {
        // Removes all transformations, including ones set by earlier calls.
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy p0) {
        return (GlideRequestOptions) super.downsample(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat p0) {
        return (GlideRequestOptions) super.encodeFormat(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int p0) {
        // Quality from 0 to 100; together with encodeFormat it applies when a Bitmap is written to
        // the disk cache.
        return (GlideRequestOptions) super.encodeQuality(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions error(@DrawableRes int p0) {
        // error is shown after a failed load, placeholder while loading, and fallback when the
        // model is null; without a fallback, a null model shows the error drawable.
        return (GlideRequestOptions) super.error(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions error(@Nullable Drawable p0) {
        return (GlideRequestOptions) super.error(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions fallback(@DrawableRes int p0) {
        return (GlideRequestOptions) super.fallback(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions fallback(@Nullable Drawable p0) {
        return (GlideRequestOptions) super.fallback(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions format(@NonNull DecodeFormat p0) {
        return (GlideRequestOptions) super.format(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions frame(@IntRange(from = 0) long p0) {
        // Frame time in microseconds for video sources; 0 or more.
        return (GlideRequestOptions) super.frame(p0);
    }

    @NonNull
    @Override
    public GlideRequestOptions lock() {
        // After lock, changing these options throws unless autoClone is on; use clone to get a
        // copy that can be changed.
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions onlyRetrieveFromCache(boolean p0) {
        // With true, the load reads only the caches and fails instead of fetching from the source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalCenterCrop() {
        // Optional transforms apply only to resource types that have a matching transformation and
        // skip the others, while transform and the non-optional crops make a load fail when none
        // matches.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> p0) {
        return (GlideRequestOptions) super.optionalTransform(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> p0,
                                                     @NonNull Transformation<Y> p1) {
        return (GlideRequestOptions) super.optionalTransform(p0, p1);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions override(int p0) {
        // Uses p0 as both width and height of the target size in pixels.
        return (GlideRequestOptions) super.override(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions override(int p0, int p1) {
        return (GlideRequestOptions) super.override(p0, p1);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions placeholder(@DrawableRes int p0) {
        return (GlideRequestOptions) super.placeholder(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions placeholder(@Nullable Drawable p0) {
        return (GlideRequestOptions) super.placeholder(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions priority(@NonNull Priority p0) {
        return (GlideRequestOptions) super.priority(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions set(@NonNull Option<Y> p0, @NonNull Y p1) {
        // Stores a typed option under key p0, read by the decoders and loaders that know that
        // option.
        return (GlideRequestOptions) super.set(p0, p1);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions signature(@NonNull Key p0) {
        // p0 becomes part of the cache key, so changing it stops earlier cached results from being
        // reused.
        return (GlideRequestOptions) super.signature(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float p0) {
        // Scales the target size by 0 to 1, e.g. 0.5 with a 200 px target loads at 100 px.
        return (GlideRequestOptions) super.sizeMultiplier(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions skipMemoryCache(boolean p0) {
        return (GlideRequestOptions) super.skipMemoryCache(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions theme(@Nullable Resources.Theme p0) {
        return (GlideRequestOptions) super.theme(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions timeout(@IntRange(from = 0) int p0) {
        // Timeout in milliseconds for the network fetch.
        return (GlideRequestOptions) super.timeout(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> p0) {
        return (GlideRequestOptions) super.transform(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> p0, @NonNull Transformation<Y> p1) {
        return (GlideRequestOptions) super.transform(p0, p1);
    }

    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... p0) {
        // Several transformations are applied in the order given.
        return (GlideRequestOptions) super.transform(p0);
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... p0) {
        // Behaves like transform with several transformations.
        return (GlideRequestOptions) super.transforms(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions useAnimationPool(boolean p0) {
        return (GlideRequestOptions) super.useAnimationPool(p0);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean p0) {
        // With true, fetching from the source may use an unbounded thread pool.
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(p0);
    }

}
