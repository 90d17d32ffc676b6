/*
 * Static helpers that start Glide loads into an ImageView or a Bitmap Target, from either a URL
 * string or a resource id. Most overloads keep the memory cache on, cache every variant on disk,
 * and use one resource as both the placeholder and the error image. They differ in the shape
 * applied to the image: none, a circle crop, RoundedCorners sized from a dimension resource, or
 * GlideRoundTransform with a raw radius. The shorter overloads only fill in a default placeholder
 * and delegate to the fuller overload.
 */
package com.telvefen.user.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telvefen.user.R;
import com.telvefen.user.ui.widget.GlideRoundTransform;

/**
 * Glide 加载图片工具类
 */
public class GlideUtils {
    /**
     * Uses the image_loading color as both the placeholder and the error image.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.color.image_loading);
    }

    /**
     * skipMemoryCache(false) keeps the memory cache in use, and DiskCacheStrategy.ALL stores both
     * the fetched source and the decoded result on disk, so a repeat load of the same url can be
     * served from cache. picRes shows while the load runs and stays in place if the load fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int picRes) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .into(imageView);
    }

    /**
     * Applies centerCrop and a GlideRoundTransform with radius 5f through RequestOptions. Unlike
     * the other URL loaders, it sets no placeholder, no error image and no cache options, so
     * Glide's defaults apply.
     */
    public static void glideShowCornerImageWithUrl(Context mContext, String mechPic, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        GlideRoundTransform roundTransform = new GlideRoundTransform(mContext, 5f);
        requestOptions = requestOptions.transform(roundTransform);
        Glide.with(mContext)
                .load(mechPic)
                        .apply(requestOptions)
                        .into(imageView);

    }

    /**
     * Loads a resource id instead of a URL, with the same defaults as the String overload.
     */
    public static void loadImage(Context context, int res, ImageView imageView) {
        loadImage(context, res, imageView, R.color.image_loading);
    }

    public static void loadImage(Context context, int res, ImageView imageView, int picRes) {
        Glide.with(context)
                .load(res)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .into(imageView);
    }

    /**
     * The circle loaders default to the circle_image_loading drawable instead of the plain color
     * that the other loaders use.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView, R.drawable.circle_image_loading);
    }

    public static void loadCircleImage(Context context, int res, ImageView imageView) {
        loadCircleImage(context, res, imageView, R.drawable.circle_image_loading);
    }

    /**
     * fallback(picRes) also covers a null url, which Glide treats as a missing model rather than a
     * failed load, so loading, failure and null all show picRes. CircleCrop crops the decoded
     * image to a circle.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int picRes) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .fallback(picRes)
                .transform(new CircleCrop())
                .into(imageView);
    }

    public static void loadCircleImage(Context context, int res, ImageView imageView, int picRes) {
        Glide.with(context)
                .load(res)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .fallback(picRes)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * Here radius is a dimension resource id, not a pixel count.
     */
    public static void loadRadiusImage(Context context, int res, ImageView imageView, int radius) {
        loadRadiusImage(context, res, imageView, R.color.image_loading, radius);
    }

    public static void loadRadiusImage(Context context, String url, ImageView imageView, int radius) {
        loadRadiusImage(context, url, imageView, R.color.image_loading, radius);
    }

    public static void loadRadiusImage(Context context, String url, ImageView imageView, int picRes, int radius) {
        // getDimensionPixelOffset turns the dimension resource into whole pixels; for example, 8dp
        // at density 2.0 gives 16. bitmapTransform makes RoundedCorners the bitmap transformation
        // for this request.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(context.getResources().getDimensionPixelOffset(radius)));
        Glide.with(context)
                .load(url)
                .apply(options)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .into(imageView);
    }

    public static void loadRadiusImage(Context context, int res, ImageView imageView, int picRes, int radius) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(context.getResources().getDimensionPixelOffset(radius)));
        Glide.with(context)
                .load(res)
                .apply(options)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .into(imageView);
    }


    /**
     * Unlike loadRadiusImage, radius goes to GlideRoundTransform unchanged instead of being read
     * as a dimension resource.
     */
    public static void showRadiusImage(Context context, String url, ImageView imageView, int picRes, int radius) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .transform(new GlideRoundTransform(context, radius))
                .into(imageView);
    }

    public static void showRadiusImage(Context context, int res, ImageView imageView, int picRes, int radius) {
        Glide.with(context)
                .load(res)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(picRes)
                .error(picRes)
                .transform(new GlideRoundTransform(context, radius))
                .into(imageView);
    }

    /**
     * Each call builds its own transform and passes the four flags to setNeedCorner before
     * attaching it, so one call's corner settings never reach another request. The placeholder and
     * error image are fixed to image_loading.
     */
    public static void showRadiusImage(Context context, String url, ImageView imageView, int radius, boolean all, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        GlideRoundTransform transform = new GlideRoundTransform(context, radius);
        transform.setNeedCorner(all, topRight, bottomLeft, bottomRight);
        Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.image_loading)
                .error(R.color.image_loading)
                .transform(transform)
                .into(imageView);
    }

    public static void showRadiusImage(Context context, int res, ImageView imageView, int radius, boolean all, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        GlideRoundTransform transform = new GlideRoundTransform(context, radius);
        transform.setNeedCorner(all, topRight, bottomLeft, bottomRight);
        Glide.with(context)
                .load(res)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.image_loading)
                .error(R.color.image_loading)
                .transform(transform)
                .into(imageView);
    }



    /**
     * Decodes to a Bitmap and hands it to the caller's Target instead of a view. No cache options
     * are set, so Glide's defaults apply.
     */
    public static void loadBitmap(Context context, String url, Target<Bitmap> target) {
        Glide.with(context)
                .asBitmap()
                .apply(new RequestOptions()
                        .placeholder(R.color.image_loading)
                        .error(R.color.image_loading))
                .load(url)
                .into(target);
    }
}
