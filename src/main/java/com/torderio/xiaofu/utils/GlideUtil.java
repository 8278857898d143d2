/*
 * Loads images into ImageViews through Glide and offers helpers for a hashed local path and a
 * token-bearing URL. The public loadResource and loadNetwork overloads fill in defaults and pass
 * everything to one full-argument method each, which trims String sources, checks the context and
 * starts the request. loadResource builds its options inline, with no disk cache and a transparent
 * color as placeholder and error. loadNetwork takes its options from setRequestOptions, which
 * picks the disk cache strategy, the size override, the placeholder and error drawables, and the
 * crop mode. loadGifRunOneTime plays a GIF through a single loop, and ImgTokenUrl appends the
 * login access token to both the fetched URL and the cache key.
 */
package com.torderio.xiaofu.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.model.LoginBean;

import java.security.MessageDigest;

/**
 * GlideUtil.下载图片统一加载类
 */

public class GlideUtil {
    private static final String TAG = "GlideUtil";

    /**
     * Hashes the URL bytes with SHA-256 and builds SDCardUtil.getSDPath() + "TordeRio/image/" + 64
     * hex characters + ".0". Any exception, including a null url, makes this return null.
     */
    public static String getLocalPath(String url) {
        try {
            //获取MessageDigest对象
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, which is UTF-8 on Android, so a given
            // URL string maps to the same file name each time.
            digest.update(url.getBytes());
            String filePath = SDCardUtil.getSDPath() + "TordeRio/image/" + Util.sha256BytesToHex(digest.digest()) + ".0";
            return filePath;

        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 只循环播放一次Gif
     *
     * @param context   context
     * @param imageView imageView
     * @param resource  图片资源
     */
    public static void loadGifRunOneTime(Context context, ImageView imageView, Object resource) {
        // Only String sources are trimmed; a Uri, File, resource id or GlideUrl goes to Glide
        // unchanged.
        if (resource instanceof String) {
            resource = ((String) resource).trim();
            Log.i(TAG, "GlideUtil -> loadNetwork -> url : " + resource);
        }
        // Disk caching is off, so a fresh process fetches the source again, while the memory cache
        // stays on; a failed load leaves the transparent color showing.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.color.cl_transparent)
                .error(R.color.cl_transparent)
                .skipMemoryCache(false);
        // This stops the load before Glide.with, which throws for an Activity that is already
        // destroyed.
        if (!isContextValid(context)) {
            return;
        }
        // asGif makes Glide decode a GifDrawable, so a source that is not a GIF fails and shows
        // the error color.
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(resource)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and set the error placeholder itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The loop count is set before Glide hands the drawable to the ImageView,
                        // so the animation runs once and then stops; returning false lets Glide
                        // set it on the view.
                        resource.setLoopCount(1);
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Zero width and height skip the size override, and the two false flags keep the memory cache
     * and apply centerCrop.
     */
    public static void loadResource(Context context, ImageView imageView, Object resource) {
        loadResource(context, imageView, resource, 0, 0, false, false);
    }
    public static void loadResource(Context context, ImageView imageView, Object resource, boolean fitCenter) {
        loadResource(context, imageView, resource, 0, 0, false, fitCenter);
    }
    public static void loadResource(Context context, ImageView imageView, Object resource, int width, int height) {
        loadResource(context, imageView, resource, width, height, false, false);
    }

    public static void loadResource(Context context, ImageView imageView, Object resource, int width, int height, boolean skipMemoryCache) {
        loadResource(context, imageView, resource, width, height, skipMemoryCache, false);
    }

    /**
     * Glide加载图片资源
     *
     * @param context            context
     * @param imageView          imageView
     * @param resource           图片资源
     * @param targetWidth        图片宽
     * @param targetHeight       图片高
     * @param isSkipMemoryCache  是否禁止使用在内存中缓存图片，默认false
     * @param isFitCenter        Center Crop和Fit Center:前者会保持图像原来的宽高比，在完全覆盖目标ImageView的前提下，填充未知的维度（宽或高，至少一个和ImageView中保持一致）；后者同样会保持图像原来的宽高比，但会完整展示原图。
     */
    public static void loadResource(Context context, ImageView imageView, Object resource, int targetWidth, int targetHeight, boolean isSkipMemoryCache, boolean isFitCenter) {
        if (resource instanceof String) {
            resource = ((String) resource).trim();
            Log.i(TAG, "GlideUtil -> loadNetwork -> url : " + resource);
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.color.cl_transparent)
                .error(R.color.cl_transparent)
                .skipMemoryCache(isSkipMemoryCache);
        // Both sizes must be positive; for example 200 by 0 applies no override and leaves sizing
        // to the ImageView.
        if (targetWidth > 0 && targetHeight > 0) {
            options.override(targetWidth, targetHeight);
        }
        // Exactly one transformation is applied, and centerCrop is the default.
        if (isFitCenter) {
            options.fitCenter();
        } else {
            options.centerCrop();
        }


        if (!isContextValid(context)) {
            return;
        }

        // Glide.with ties the request to the lifecycle of the given Activity or Fragment context.
        Glide.with(context)
                .load(resource)
                .apply(options)
                .into(imageView);
    }

    /**
     * Glide加载网络图片
     */
    public static void loadNetwork(Context context, ImageView imageView, Object url) {
        // A placeholder of -1 makes setRequestOptions use R.drawable.bg_glide_default for both
        // placeholder and error, and disk caching is on.
        loadNetwork(context, imageView, url, 0, 0, -1, false);
    }

    public static void loadNetwork(Context context, ImageView imageView, Object url, RequestListener requestListener) {
        loadNetwork(context, imageView, url, 0, 0, -1, false,requestListener);
    }

    public static void loadNetwork(Context context, ImageView imageView, Object url, int placeHolderImg, RequestListener requestListener) {
        loadNetwork(context, imageView, url, 0, 0, placeHolderImg, false,requestListener);

    }

    public static void loadNetwork(Context context, ImageView imageView, Object url, int placeHolderImg) {
        loadNetwork(context, imageView, url, 0, 0, placeHolderImg, false);
    }

    public static void loadNetwork(Context context, ImageView imageView, Object url, int placeHolderImg, boolean isFitCenter) {
        loadNetwork(context, imageView, url, 0, 0, placeHolderImg, isFitCenter);
    }

    public static void loadNetwork(Context context, ImageView imageView, Object url, int targetWidth, int targetHeight, int placeHolderImg) {
        loadNetwork(context, imageView, url, targetWidth, targetHeight, placeHolderImg, false);
    }

    /**
     * 带缓存策略的网络加载
     */
    public static void loadNetwork(Context context, ImageView imageView, Object url, int targetWidth, int targetHeight, boolean isCache, RequestListener listener) {
        // Here -1 is passed for both error and placeholder, so the default drawable shows; isCache
        // picks DATA or NONE and centerCrop is used.
        loadNetwork(context, imageView, url, listener, setRequestOptions(isCache, targetWidth, targetHeight, -1, -1, false));
    }

    /**
     * @param targetWidth  图片宽
     * @param targetHeight 图片高
     * @param placeHolder  如果为0，默认空白
     * @param isFitCenter  Center Crop和Fit Center:前者会保持图像原来的宽高比，在完全覆盖目标ImageView的前提下，填充未知的维度（宽或高，至少一个和ImageView中保持一致）；
     *                     后者同样会保持图像原来的宽高比，但会完整展示原图。
     */
    public static void loadNetwork(Context context, ImageView imageView, Object url, int targetWidth, int targetHeight, int placeHolder, boolean isFitCenter) {
        // A null listener sends the load down the branch with no listener.
        loadNetwork(context, imageView, url, targetWidth, targetHeight, placeHolder, isFitCenter, null);
    }

    public static void loadNetwork(Context context, ImageView imageView, Object url, int targetWidth, int targetHeight, int placeHolder, boolean isFitCenter, RequestListener requestListener) {
        // The same id serves as placeholder and error; only -1 selects the default drawable, and
        // any other value, 0 included, goes to Glide as is.
        loadNetwork(context, imageView, url, requestListener, setRequestOptions(true, targetWidth, targetHeight, placeHolder, placeHolder, isFitCenter));
    }

    /**
     * 统一的网络资源加载入口
     *
     * @param context        context
     * @param imageView      imageView
     * @param url            url
     * @param requestOptions requestOptions
     */
    private static void loadNetwork(Context context, ImageView imageView, Object url, RequestListener requestListener, RequestOptions requestOptions
    ) {
        if (url instanceof String) {
            url = ((String) url).trim();
            Log.i(TAG, "GlideUtil -> loadNetwork -> url : " + url);
        }
        if (!isContextValid(context)) {
            return;
        }

        // The two chains differ only in attaching the raw-typed listener, which then sees each
        // success and failure for this load.
        if(requestListener !=null){
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .listener(requestListener)
                    .into(imageView);
        }else {
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * RequestOptions 参数设置
     * CenterCrop            居中裁剪    保持图像原来的宽高比，在完全覆盖目标ImageView的前提下，填充未知的维度（宽或高，至少一个和ImageView中保持一致）
     * FitCenter             Center Crop和Fit Center:后者会保持图像原来的宽高比，但会完整展示原图。
     *
     * @param isCache       是否允许本地缓存
     * @param targetWidth   目标图片的宽
     * @param targetHeight  目标图片的高
     * @param error         错误图片
     * @param placeholder   加载过程中展示的的图片
     * @param isFitCenter   Center Crop和Fit Center:前者会保持图像原来的宽高比，在完全覆盖目标ImageView的前提下，填充未知的维度（宽或高，至少一个和ImageView中保持一致）；
     *                      后者同样会保持图像原来的宽高比，但会完整展示原图。
     * @return RequestOptions
     */
    public static RequestOptions setRequestOptions(boolean isCache, int targetWidth, int targetHeight, int error, int placeholder, boolean isFitCenter) {
        // A new RequestOptions is built on each call, so a caller can change the returned object
        // without affecting other loads.
        RequestOptions requestOptions = new RequestOptions();
        if (isCache) {
            // DATA stores the original downloaded bytes, not the resized or cropped result, so
            // loads of one URL at different sizes share one disk entry and are decoded again each
            // time.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        } else {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (targetWidth > 0 && targetHeight > 0) {
            requestOptions.override(targetWidth, targetHeight);
        }
        // -1 is the marker for using the default drawable.
        if (error != -1) {
            requestOptions.error(error);
        } else {
            //默认错误
            requestOptions.error(R.drawable.bg_glide_default);

        }
        if (placeholder != -1) {
            requestOptions.placeholder(placeholder);
        } else {
            //默认占位
            requestOptions.placeholder(R.drawable.bg_glide_default);
        }

        if (isFitCenter) {
            requestOptions.fitCenter();
        } else {
            requestOptions.centerCrop();
        }

        return requestOptions;
    }

    /**
     * Null, or a destroyed Activity, means the load is skipped.
     */
    private static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        // A non-Activity context, such as the application context, passes without further checks;
        // an Activity must not be destroyed.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    /**
     * 服务器获取图片链接后，需要在链接加上Token，
     * 使用这个代替原来的GlideUrl，就可以自动在链接加上token
     * 例：Glide.with(mActivity).load(new ImgTokenUrl(testImgUrl)).into(viewHolder.iv_call);
     */
    public static class ImgTokenUrl extends GlideUrl {
        /**
         * This extends GlideUrl, which fetches the URL given to super: the URL with the token.
         */
        String url;

        public ImgTokenUrl(String url) {
            // The token is read when the object is built, so "a.png" with token T is fetched as
            // "a.png?access_token=T".
            super(url.concat("?access_token=").concat(LoginBean.get().access_token));
            this.url = url;
        }

        @Override
        public String getCacheKey() {
            // The token is read again on each call, so after a new login the key changes and cache
            // entries stored under the old token are not reused.
            return url.concat("?access_token=").concat(LoginBean.get().access_token);
        }
    }
}
