/*
 * Static helpers that build a Glide request for a URL, file, Uri or drawable resource and show the
 * result in an ImageView, or, for nine-patch images, in a View's background. Most loaders first
 * check that an Activity context is not finishing or destroyed. They then build one request chain
 * inside a try whose exceptions are dropped, so a failed setup leaves the view as it was. The
 * avatar helpers add a size suffix to URLs on the image CDN host and pass them to the plain or
 * circle loaders with a default-avatar placeholder. The nine-patch helpers download the raw file,
 * decode it themselves and fall back to a given drawable resource.
 */
package com.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.mobile.common.R;
import com.dalvenix.core.CoreUtils;
import com.pelridor.xchat_framework.glide.GlideApp;

import java.io.File;
import java.io.FileInputStream;

public class ImageLoader {
    /**
     * Appended only to CDN URLs that have no query string yet, so the size suffix that follows
     * becomes part of a new query; a URL that already has "?" gets the suffix directly.
     */
    private static final String PIC_PROCESSING = "?imageslim";
    private static final String ACCESS_URL = "imgcdn.example";

    /**
     * Drops Glide's in-memory bitmap cache. Glide requires clearMemory on the main thread, so the
     * call is handed to CoreUtils.runInMainThread and callers may use it from any thread.
     */
    public static void clearMemory(Context context) {
        CoreUtils.runInMainThread(() -> Glide.get(context).clearMemory());
    }

    /**
     * Only an Activity can be judged stale here; an application context or any other Context
     * returns false and lets the load go ahead. Glide refuses to start a request for a destroyed
     * Activity, so the loaders return early on this check rather than relying on their catch
     * blocks.
     */
    private static boolean isActivityDestroyed(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    // 标准加载地址或资源
    public static void loadImage(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk,
            // and dontAnimate swaps the image in without a cross-fade. Any exception while
            // building the request is swallowed. An empty or null url is still handed to Glide
            // here, unlike the overload that takes a placeholder.
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(Context context, File url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);
        } catch (Exception ignored) {
        }
    }

    /**
     * The avatar helpers use this overload to put the default avatar into a view when their url is
     * empty.
     */
    public static void loadImage(Context context, @DrawableRes int resId, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            GlideApp.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(Context context, Uri uri, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            GlideApp.with(context).load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(image);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the same request as the resource overload of loadImage; the order of dontAnimate and
     * diskCacheStrategy in the chain does not change the result.
     */
    public static void loadImageRes(Context context, @DrawableRes int resId, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            GlideApp.with(context).load(resId).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImageRes(Context context, @DrawableRes int resId, ImageView image, @DrawableRes int placeHolder) {
        if (isActivityDestroyed(context)) return;
        try {
            // centerCrop scales the resource to fill the ImageView and trims what overflows; the
            // placeholder shows until decoding finishes.
            GlideApp.with(context).load(resId).dontAnimate().placeholder(placeHolder).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImageTag(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // The second diskCacheStrategy call replaces the first, so this request keeps nothing
            // on disk and fetches again whenever the memory cache misses.
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(image);
        } catch (Exception e) {
        }
    }

    public static void loadImage(Context context, String url, ImageView image, int placeHolder) {
        // An empty url returns before Glide is used, so the ImageView keeps its current drawable
        // instead of showing the placeholder.
        if (TextUtils.isEmpty(url)) return;
        if (isActivityDestroyed(context)) return;
        try {
            GlideApp.with(context).load(url).dontAnimate()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeHolder)
                    .into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(Context context, File file, ImageView image, int placeHolder) {
        if (isActivityDestroyed(context)) return;
        try {
            GlideApp.with(context).load(file).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolder).into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(Context context, Uri url, ImageView image, int placeHolder, int error) {
        if (isActivityDestroyed(context)) return;
        try {
            // The error drawable replaces the placeholder if the load fails; without one a failed
            // load keeps showing the placeholder.
            GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolder).error(error).dontAnimate().into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(Context context, String url, ImageView image, int placeHolder, int error) {
        if (isActivityDestroyed(context)) return;
        try {
            GlideApp.with(context).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolder).error(error).into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadImages(Context context, String url, ImageView image, int placeHolder, int error) {
        if (isActivityDestroyed(context)) return;
        try {
            // Same as the String loader with placeholder and error, plus centerCrop to fill the
            // view.
            GlideApp.with(context).load(url).dontAnimate().placeholder(placeHolder).diskCacheStrategy(DiskCacheStrategy.ALL).error(error).centerCrop().into(image);
        } catch (Exception ignored) {
        }
    }

    // 图片处理
    public static void loadCircleImage(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // CircleCrop yields a circular bitmap with transparent corners. Because
            // transformations are part of Glide's cache key, this circular result is cached apart
            // from plain loads of the same URL.
            GlideApp.with(context).
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    centerCrop().
                    transform(new CircleCrop()).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadCircleImageRes(Context context, @DrawableRes int resId, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // A local resource needs no disk copy, so DiskCacheStrategy.NONE has it decoded again
            // whenever the memory cache misses.
            GlideApp.with(context).
                    load(resId).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    dontAnimate().
                    centerCrop().
                    transform(new CircleCrop()).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadCircleImage(Context context, String url, ImageView image, int placeHolder) {
        if (isActivityDestroyed(context)) return;
        try {
            // The same drawable is used while loading and on failure, so a bad URL leaves the
            // placeholder visible.
            GlideApp.with(context).
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    centerCrop().
                    transform(new CircleCrop()).
                    error(placeHolder).
                    placeholder(placeHolder).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadCircleImage(Context context, int resId, ImageView image, int placeHolder) {
        if (isActivityDestroyed(context)) return;
        try {
            // Same chain as the String circle loader, with a resource id as the source.
            GlideApp.with(context).
                    load(resId).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    centerCrop().
                    transform(new CircleCrop()).
                    error(placeHolder).
                    placeholder(placeHolder).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadRectangleImage(Context context, String url, ImageView image, int placeHolder) {
        if (isActivityDestroyed(context)) return;
        try {
            // transforms runs CenterCrop before RoundedCorners, so the corners are rounded on the
            // cropped bounds the ImageView shows. The radius is the qb_px_10 dimension turned into
            // whole pixels by getDimensionPixelOffset.
            GlideApp.with(context).
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    transforms(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_10))).
                    error(placeHolder).
                    placeholder(placeHolder).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadRectangleImage(Context context, int url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // Here url is a drawable resource id passed to load(int); no placeholder or error
            // drawable is set.
            GlideApp.with(context).
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    transforms(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_10))).
                    into(image);
        } catch (Exception ignored) {
        }
    }


    public static void loadRectangleImage(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // Same crop and corner radius as the placeholder variant, but without placeholder or
            // error drawables.
            GlideApp.with(context).
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    transforms(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_10))).
                    into(image);
        } catch (Exception e) {
        }
    }

    public static void loadRectangleVideo(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // frame(1L) asks Glide's video decoder for the frame at 1 microsecond, in effect the
            // first frame, which then gets the same crop and rounded corners as the image
            // variants.
            GlideApp.with(context).
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    apply(new RequestOptions().frame(1L)
                            .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_10))))
                    .into(image);

        } catch (Exception ignored) {
        }
    }

    public static void loadRectangleRadiusAvatar(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        // Fixes the placeholder to the default avatar; the callee repeats the isActivityDestroyed
        // check.
        loadRectangleRadiusImage(context, url, image, R.drawable.common_icon_default_avatar);
    }

    public static void loadRectangleRadiusImage(Context context, String url, ImageView image, int placeHolder) {
        if (isActivityDestroyed(context)) return;
        try {
            // Glide does not transform placeholders, so the thumbnail request from loadTransform
            // loads the placeholder resource with the same crop and radius; while the URL loads,
            // the view shows a rounded placeholder instead of a square one. The error drawable is
            // still shown untransformed.
            GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(placeHolder)
                            .error(placeHolder)
                            .dontAnimate()
                            .transform(new CenterCrop(), new RoundedCorners(
                                    context.getResources().getDimensionPixelOffset(R.dimen.qb_px_10)
                            ))
                    )
                    .thumbnail(loadTransform(context, placeHolder)).into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadBlurTransImage(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // The blur is applied through bitmapTransform with the BlurTransformation arguments 25
            // and 3; with DiskCacheStrategy.ALL the blurred result is cached as well as the
            // source.
            GlideApp.with(context).
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    placeholder(R.drawable.common_icon_image_default).
                    error(R.drawable.common_icon_image_default).
                    dontAnimate().
                    apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 25, 3))).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadBlurTransImage(Context context, int res, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // Resource-id variant of the blur loader, with the same placeholder, error drawable
            // and transformation.
            GlideApp.with(context).
                    load(res).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    placeholder(R.drawable.common_icon_image_default).
                    error(R.drawable.common_icon_image_default).
                    dontAnimate().
                    apply(RequestOptions.bitmapTransform(new BlurTransformation(context, 25, 3))).
                    into(image);
        } catch (Exception ignored) {
        }
    }


    public static void loadCarImage(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // asBitmap decodes to a single Bitmap, so an animated source such as a GIF shows only
            // its first frame.
            GlideApp.with(context).
                    asBitmap().
                    load(url).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    dontAnimate().
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadGifImage(Context context, @DrawableRes int resourceId, ImageView image) {
        if (isActivityDestroyed(context)) return;
        try {
            // asGif decodes the resource as an animated GIF; a resource that is not a GIF makes
            // the load fail, and no error drawable is set.
            GlideApp.with(context)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(resourceId).into(image);
        } catch (Exception ignored) {
        }
    }


    //------------------------ 常用

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Defaults to the non-live-room path, which gives a centre-cropped square rather than a
        // circle.
        loadAvatar(context, url, imageView, false);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, boolean isInLiveRoom) {
        if (isActivityDestroyed(context)) return;
        // 传空显示默认头像
        if (TextUtils.isEmpty(url)) {
            // The String loader with a placeholder would return early on an empty url, so the
            // resource overload is used to actually put the default avatar into the view.
            loadImage(context, R.drawable.common_icon_default_avatar, imageView);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        // Only URLs that contain the CDN host get a size suffix; other hosts pass through
        // unchanged. Example: a.jpg on that host becomes a.jpg?imageslim|imageView2/1/w/200/h/200,
        // while a.jpg?v=2 becomes a.jpg?v=2|imageView2/1/w/200/h/200.
        if (url.contains("imgcdn.example")) {
            if (!url.contains("?")) stringBuilder.append(PIC_PROCESSING);
            stringBuilder.append("|imageView2/1/w/200/h/200");
        }
        // In the live room the avatar is circle-cropped with the default avatar as both
        // placeholder and error; elsewhere the centre-cropped loader is used, which sets no error
        // drawable.
        if (isInLiveRoom) {
            loadCircleImage(context, stringBuilder.toString(), imageView, R.drawable.common_icon_default_avatar);
        } else {
            loadImage(context, stringBuilder.toString(), imageView, R.drawable.common_icon_default_avatar);
        }
    }

    public static void loadBigAvatar(Context context, String url, ImageView imageView) {
        if (isActivityDestroyed(context)) return;
        // Unlike loadAvatar, an empty url leaves the view untouched and the URL gets no size
        // suffix.
        if (TextUtils.isEmpty(url)) return;
        loadImage(context, url, imageView, R.drawable.common_icon_default_avatar);
    }

    public static void loadMiddleAvatar(Context context, String url, ImageView imageView) {
        if (isActivityDestroyed(context)) return;
        // 传空显示默认头像
        if (TextUtils.isEmpty(url)) {
            loadImage(context, R.drawable.common_icon_default_avatar, imageView);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        // Same rewrite as loadAvatar with a 250 by 250 size, always loaded square rather than
        // circular.
        if (url.contains("imgcdn.example")) {
            if (!url.contains("?")) stringBuilder.append(PIC_PROCESSING);
            stringBuilder.append("|imageView2/1/w/250/h/250");
        }
        loadImage(context, stringBuilder.toString(), imageView, R.drawable.common_icon_default_avatar);
    }

    public static void loadSmallAvatar(Context context, String url, ImageView imageView) {
        if (isActivityDestroyed(context)) return;
        // 传空显示默认头像
        if (TextUtils.isEmpty(url)) {
            loadImage(context, R.drawable.common_icon_default_avatar, imageView);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(url);
        // Same rewrite with a 100 by 100 size; a.jpg becomes
        // a.jpg?imageslim|imageView2/1/w/100/h/100.
        if (url.contains("imgcdn.example")) {
            if (!url.contains("?")) stringBuilder.append(PIC_PROCESSING);
            stringBuilder.append("|imageView2/1/w/100/h/100");
        }
        loadImage(context, stringBuilder.toString(), imageView, R.drawable.common_icon_default_avatar);
    }

    public static void loadPhotoThumbnail(Context context, String url, ImageView iv) {
        if (isActivityDestroyed(context)) return;
        // The url is loaded as given, with the default avatar as placeholder; an empty url leaves
        // the view untouched.
        if (TextUtils.isEmpty(url)) return;
        loadImage(context, url, iv, R.drawable.common_icon_default_avatar);
    }

    public static void loadSmallRoundBackground(Context context, String url, ImageView image) {
        if (isActivityDestroyed(context)) return;
        if (TextUtils.isEmpty(url)) return;
        new StringBuilder(url);
        if (url.contains("imgcdn.example")) {
            url.contains("?");
        }
        // The url is loaded as given, centre-cropped with qb_px_10 rounded corners, and the
        // default avatar serves as both placeholder and error.
        try {
            GlideApp.with(context).
                    load(url).
                    dontAnimate().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    transforms(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_10))).
                    placeholder(R.drawable.common_icon_default_avatar).
                    error(R.drawable.common_icon_default_avatar).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    public static void loadBannerRoundBackground(Context context, String url, ImageView image, int dimensionRes, int place) {
        // dimensionRes is a dimension resource id turned into whole pixels for the corner radius;
        // an empty url returns without touching the view, and no error drawable is set.
        if (isActivityDestroyed(context)) return;
        if (TextUtils.isEmpty(url)) return;
        try {
            GlideApp.with(context).
                    load(url).
                    dontAnimate().
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    transforms(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(dimensionRes))).
                    placeholder(place).
                    into(image);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds, but does not start, a centre-cropped, qb_px_10-rounded request for a drawable
     * resource; it runs only as the thumbnail of the request it is attached to.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, @DrawableRes int res) {
        return Glide.with(context)
                .load(res)
                .apply(new RequestOptions().centerCrop()
                        .transform(
                                new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_10))
                        ));
    }

    /**
     * The caller must set the view's tag to url before calling, or the downloaded image is never
     * applied. On a failed decode or a plain image, resId becomes the background.
     */
    public static void loadNinePathImage(Context context, String url, View view, @DrawableRes int resId) {
        if (isActivityDestroyed(context)) return;
        try {
            // downloadOnly hands the listener the source File rather than a decoded image, so the
            // bytes can be decoded with BitmapFactory, which keeps any nine-patch chunk on the
            // Bitmap. preload starts the request without a view target, so nothing is shown until
            // the listener acts.
            Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .placeholder(resId)
                    .listener(new RequestListener<File>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            // Returning false lets Glide finish its own failure handling; the
                            // view's background is not changed and keeps what it had.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            // The tag check skips results for a view that has since been given
                            // another URL, as when list rows are reused.
                            if (url.equals(view.getTag())) {
                                try {
                                    Bitmap bitmap;
                                    // try-with-resources closes the stream once decoding ends. If
                                    // decoding returns null, the getNinePatchChunk call throws and
                                    // the catch sets the fallback background.
                                    try (FileInputStream inputStream = new FileInputStream(resource)) {
                                        bitmap = BitmapFactory.decodeStream(inputStream);
                                    }
                                    byte[] chunk = bitmap.getNinePatchChunk();
                                    // A plain image has no chunk, so getNinePatchChunk returns
                                    // null, isNinePatchChunk rejects it and resId is used. The
                                    // empty Rect gives the nine-patch drawable zero padding.
                                    if (NinePatch.isNinePatchChunk(chunk)) {
                                        NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(view.getResources(), bitmap, chunk, new Rect(), null);
                                        view.setBackground(ninePatchDrawable);
                                    } else {
                                        Drawable drawable = ContextCompat.getDrawable(context, resId);
                                        view.setBackground(drawable);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Drawable drawable = ContextCompat.getDrawable(context, resId);
                                    view.setBackground(drawable);
                                }
                            }
                            // Returning true marks the resource as handled, so Glide does not pass
                            // it on to the preload target. Glide delivers this callback on the
                            // main thread, which setBackground needs.
                            return true;
                        }

                    })
                    .preload();
        } catch (Exception e) {
            // A failure while building or starting the request sets the fallback background at
            // once.
            e.printStackTrace();
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            view.setBackground(drawable);
        }
    }


    /**
     * Same flow as loadNinePathImage but with no tag check: the background is set on the passed
     * view whenever the download completes, so a reused view can end up with an earlier url's
     * image if that download finishes last.
     */
    public static void loadNinePathImageUnchecked(Context context, String url, View view, @DrawableRes int resId) {
        if (isActivityDestroyed(context)) return;
        try {
            Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .placeholder(resId)
                    .listener(new RequestListener<File>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                Bitmap bitmap;
                                // The stream is closed after decoding; a null decode result makes
                                // the chunk lookup throw, and the catch falls back to resId.
                                try (FileInputStream inputStream = new FileInputStream(resource)) {
                                    bitmap = BitmapFactory.decodeStream(inputStream);
                                }
                                byte[] chunk = bitmap.getNinePatchChunk();
                                // Without a valid nine-patch chunk the plain resource is used
                                // rather than a stretched ordinary bitmap.
                                if (NinePatch.isNinePatchChunk(chunk)) {
                                    NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(view.getResources(), bitmap, chunk, new Rect(), null);
                                    view.setBackground(ninePatchDrawable);
                                } else {
                                    Drawable drawable = ContextCompat.getDrawable(context, resId);
                                    view.setBackground(drawable);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Drawable drawable = ContextCompat.getDrawable(context, resId);
                                view.setBackground(drawable);
                            }
                            // Marks the file as handled whichever branch ran, so the preload
                            // target gets nothing further.
                            return true;
                        }

                    })
                    .preload();
        } catch (Exception e) {
            // Setup failures fall back to resId immediately, as in the tag-checked variant.
            e.printStackTrace();
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            view.setBackground(drawable);
        }
    }
}
