/*
 * Takes the picture bytes from an android Camera picture callback, crops, rotates and optionally
 * mirrors them into a bitmap, saves that as a size-capped JPEG, and reports the result through
 * callbacks a subclass supplies. Each instance starts its own background HandlerThread when it is
 * built. onPictureTaken calls onTakeStart on the calling thread, runs the decode, crop and save on
 * the background thread, then posts onTakeSuccess or onTakeError to the main thread. The output
 * file, camera side, rotation, aspect ratio and byte limit come from the constructor or the
 * chained setters, and the screen orientation is read once at construction. destory must be called
 * when done, to stop the background thread and drop queued work.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.format.Formatter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AbstractTakePhoto implements Camera.PictureCallback {
    private static final String TAG = "AbstractTakePhoto";

    protected Context context;
    /**
     * Output path; when a constructor leaves it null, init substitutes a file in the cache
     * directory, and it stays null only if that directory can't be made, in which case each
     * capture ends in onTakeError.
     */
    private File saveFile;

    /**
     * Bound to the main looper, so every result callback is delivered on the UI thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected HandlerThread handlerThread;
    /**
     * Created in init on handlerThread's looper; it carries the decode and save work off the
     * calling thread.
     */
    protected Handler backgroundHandler;

    private boolean isBackCamera = true;//前后置摄像头
    /**
     * Passed unchanged to Matrix.postRotate, so any angle is accepted, not only multiples of 90.
     */
    private int degrees = 90;//旋转角度
    /**
     * Width over height of the wanted crop; in portrait decodeAndCrop uses its reciprocal, e.g.
     * 16/9 becomes 9/16 = 0.5625.
     */
    private float ratio = 16 / 9.0f;//宽度/高度
    /**
     * Compared using integer division of the byte count, so an encoding of 2048.9 KB counts as
     * 2048 and passes the default limit.
     */
    private int maxBytes = 2048;//最大大小 单位:KB


    /**
     * -------------------配置基础参数, 见 {@link AbstractTakePhoto#setReqSize(int, int)}--------------
     */
    private int reqWidth;  //要求导出宽度 PS:要求宽度、长度不一定是按照正确的比例的

    /**
     * Read only when hasReqSize is true; setReqSize sets it together with reqWidth.
     */
    private int reqHeight;//要求导出高度
    /**
     * Read once in init; the value 2 (landscape) selects the landscape rule for the ratio sign in
     * decodeAndCrop, and any other value selects the portrait rule.
     */
    private int orientation;

    /**
     * maxWidth and maxHeight only feed the uniform factor scaleXY in decodeAndCrop.
     */
    private final int maxWidth = 1500;//最大宽度 默认1500

    private final int maxHeight = 2000;//最大高度 默认2000

    private boolean hasReqSize = false;//是否有配置输出导出宽高 true:有

    /**
     * Every constructor assigns its fields first and calls init last, so a passed file wins over
     * the default cache file; fields not passed keep the defaults of back camera, 90 degrees, 16/9
     * and 2048 KB.
     */
    public AbstractTakePhoto(Context context) {
        this.context = context;
        init();
    }

    public AbstractTakePhoto(Context context, File file, boolean isBackCamera, int degrees, float ratio, int maxBytes) {
        this.context = context;
        saveFile = file;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        this.ratio = ratio;
        this.maxBytes = maxBytes;
        init();
    }

    public AbstractTakePhoto(Context context, File file, boolean isBackCamera, int degrees, float ratio) {
        this.context = context;
        saveFile = file;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        this.ratio = ratio;
        init();
    }

    public AbstractTakePhoto(Context context, File file, boolean isBackCamera, int degrees) {
        this.context = context;
        saveFile = file;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        init();
    }

    public AbstractTakePhoto(Context context, boolean isBackCamera, int degrees, float ratio) {
        this.context = context;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        this.ratio = ratio;
        init();
    }

    public AbstractTakePhoto(Context context, boolean isBackCamera, int degrees) {
        this.context = context;
        this.isBackCamera = isBackCamera;
        this.degrees = degrees;
        init();
    }

    private void init() {
        // getLooper blocks until the new thread's looper exists, so backgroundHandler is usable as
        // soon as the constructor returns.
        handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        // getSaveFile yields FaceImage/Face.jpg under the cache directory, or null when that
        // directory can't be created.
        if (saveFile == null)
            saveFile = getSaveFile(context, "FaceImage", "Face.jpg");
        orientation = context.getResources().getConfiguration().orientation;//拍出来的图片方向,竖屏、横屏
    }

    /**
     * 需要调用,注销内存
     */
    public void destory() {
        // Queued work is removed first so the thread has nothing left to run before it quits.
        mainHandler.removeCallbacksAndMessages(null);
        backgroundHandler.removeCallbacksAndMessages(null);
        if (handlerThread == null) return;
        // quitSafely exists from API 18, which this comparison selects; it lets messages that are
        // already due finish, while quit drops them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1)
            handlerThread.quitSafely();
        else
            handlerThread.quit();
        try {
            // Blocks the caller until the background thread has ended, including any capture
            // already running.
            handlerThread.join();
        } catch (InterruptedException e) {
            LogUtil.e("stopBackgroundThread: ", e);
        }
        // What the background thread posted while it finished is dropped too.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPictureTaken(final byte[] data, final Camera camera) {
        // Runs on the thread delivering the picture callback, before any processing starts.
        onTakeStart();
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null file means init could not create the cache directory; the error is posted
                // to the main thread and nothing is decoded.
                if (saveFile == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onTakeError();
                        }
                    });
                    return;
                }

                LogUtil.e("====================start==========================");
                long time1 = System.currentTimeMillis();
                // The previous capture at the same path is deleted before the new one is written.
                if (saveFile != null) {
                    if (saveFile.exists())
                        saveFile.delete();
                }
                // decodeAndCrop recycles its full-size decode itself, so only this returned bitmap
                // must be recycled here.
                final Bitmap bitmap = decodeAndCrop(data, saveFile, isBackCamera, degrees, ratio);
                LogUtil.e("newBitmap:w:" + bitmap.getWidth() + ",h:" + bitmap.getHeight());
                // Declared final so the anonymous Runnable posted below can read it; the bitmap is
                // freed before that Runnable runs.
                final boolean saved = saveBitmap(bitmap, saveFile, maxBytes);
                if (!bitmap.isRecycled()) bitmap.recycle();
                LogUtil.e("file size:" + Formatter.formatShortFileSize(context, saveFile.length()));
                LogUtil.e("time4:" + (System.currentTimeMillis() - time1));
                LogUtil.e("====================end==========================");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            onTakeSuccess(saveFile.getPath());
                        } else {
                            onTakeError();
                        }
                    }
                });
            }
        });
    }

    /**
     * 导出后的宽高
     */
    public AbstractTakePhoto setReqSize(int width, int height) {
        // Zero and negative sizes are rejected; once set, hasReqSize is never reset to false.
        if (width < 1) {
            throw new IllegalArgumentException("width must be > 0");
        } else if (height < 1) {
            throw new IllegalArgumentException("height must be > 0");
        }
        hasReqSize = true;
        this.reqWidth = width;
        this.reqHeight = height;
        return this;
    }

    /**
     * @param rgba  解析出来的数据
     * @param saveFile 生成的文件
     * @param isBackCamera 是否是后置摄像头,false时做镜像
     * @param degrees 旋转角度
     */
    private Bitmap decodeAndCrop(byte[] rgba, File saveFile, boolean isBackCamera, int degrees, float imageRatio) {
        // Decodes twice: a bounds-only pass to choose the sample size, then the real decode; the
        // crop rectangle and matrix are computed in sampled pixels between the two passes.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // RGB_565 stores 2 bytes per pixel instead of 4, halving the memory of the full decode.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // This first pass reads only the bounds and allocates no pixels. The sizes read here are
        // the full ones; they are divided by the sample size below, as the decode gives them.
        BitmapFactory.decodeByteArray(rgba, 0, rgba.length, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Example: a 4000x3000 picture gives round(3000/1800)=2 and round(4000/3000)=1, so the
        // sample size is 1 and the sizes stay 4000x3000.
        options.inSampleSize = calculateInSampleSize(options, 3000, 1800);
        imageWidth /= options.inSampleSize;
        imageHeight /= options.inSampleSize;
        options.inJustDecodeBounds = false;
        LogUtil.e(imageWidth + "X" + imageHeight);

        int startWidth = 0;
        int startHeight = 0;

        int newWidth = imageWidth;
        int newHeight = imageHeight;
        //横屏时比例为负则取倒数,竖屏时比例为正则取倒数
        if (orientation == 2) {
            // The reciprocal is taken only when the sign matches the branch, so the default 16/9
            // stays 1.778 in landscape and becomes 0.5625 in portrait.
            if (imageRatio < 0) {
                imageRatio = 1 / imageRatio;
            }
        } else {
            if (imageRatio > 0)
                imageRatio = 1 / imageRatio;
        }

        // The crop window is worked out only for sources that are wider than tall; others are kept
        // whole.
        if (imageWidth > imageHeight) {//左右图
            // Trace for 4000x3000 in portrait at 0.5625: 3000*0.5625=1687.5 fits in 4000, so the
            // crop is 1687x3000 starting at x=(4000-1687)/2=1156, with the full height kept.
            if (imageHeight * imageRatio <= imageWidth) {//按高度算宽度,裁掉两边
                newHeight = imageHeight;
                newWidth = (int) (imageHeight * imageRatio);
                startWidth = (int) ((imageWidth - newWidth) / 2.0f);
                startHeight = 0;
                if (startWidth < 0) {
                    startWidth = 0;
                    newWidth = imageWidth;
                } else
                    newHeight = imageHeight - startHeight * 2;
            } else {//按宽度算高度,裁掉上下
                // Taken when a width built from the full height would exceed the source width; the
                // full width is kept and the height becomes width divided by the ratio, centred
                // vertically.
                newWidth = imageWidth;
                newHeight = (int) (imageWidth * (1 / imageRatio));
                startHeight = (int) ((imageHeight - newHeight) / 2.0f);
                startWidth = 0;
                if (startHeight < 0) {
                    startHeight = 0;
                    newHeight = imageHeight;
                } else
                    newWidth = imageWidth - startWidth * 2;
            }
        }
        //宽高向下对齐到4的倍数
        {
            LogUtil.e(newWidth + "X" + newHeight);
            LogUtil.e(reqHeight + "@X@" + reqWidth);
            // Masking with ~3 clears the two low bits, rounding down to a multiple of 4: 1687
            // becomes 1684, while 3000 stays.
            if ((newWidth & 0x00000003) != 0)
                newWidth = newWidth & ~0x00000003;
            if ((newHeight & 0x00000003) != 0)
                newHeight = newHeight & ~0x00000003;
        }

        Matrix matrix = new Matrix();
        // createBitmap applies this rotation to the crop, so for 90 or 270 degrees the output has
        // width and height swapped.
        matrix.postRotate(degrees);
        float scaleXY;
        // scaleXY is the larger of two fits, the shorter side against maxWidth and the longer
        // against maxHeight; for 1684x3000 that is max(1500/1684=0.891, 2000/3000=0.667)=0.891.
        if (newWidth < newHeight) {
            scaleXY = maxWidth / ((float) newWidth);
            if (maxHeight / ((float) newHeight) > scaleXY)
                scaleXY = maxHeight / ((float) newHeight);
        } else {
            scaleXY = maxWidth / ((float) newHeight);
            if (maxHeight / ((float) newWidth) > scaleXY)
                scaleXY = maxHeight / ((float) newWidth);
        }
        float scaleX, scaleY;
        if (hasReqSize) {
            scaleX = reqHeight / (1.0f * newHeight);
            scaleY = reqWidth / (1.0f * newWidth);
        } else {
            scaleY = scaleXY;
            scaleX = scaleXY;
        }
        // Scaling enters the matrix only in this branch, together with the horizontal flip from
        // the negative x factor; for the back camera the matrix only rotates. The pivot is the
        // crop's integer centre.
        if (!isBackCamera) {//前置摄像头-镜像
            LogUtil.e(scaleX + "X" + scaleY);
            matrix.postScale(-scaleX, scaleY, newWidth / 2, newHeight / 2);
        }
        LogUtil.e("1=newWidth:" + newWidth + "<>" + newHeight);
        // Full decode at the chosen sample size; options still holds RGB_565 and inSampleSize from
        // the bounds pass.
        Bitmap rootBitmap = BitmapFactory.decodeByteArray(rgba, 0, rgba.length, options);
        LogUtil.e("startWidth:" + startWidth + "<>" + startHeight);
        LogUtil.e("2=newWidth:" + newWidth + "<>" + newHeight);
        // Copies only the crop window out of rootBitmap and applies the matrix with filtering; a
        // window reaching outside rootBitmap makes createBitmap throw IllegalArgumentException.
        Bitmap tmp = Bitmap.createBitmap(rootBitmap, startWidth, startHeight, newWidth, newHeight, matrix, true);
        LogUtil.e(tmp.getWidth() + "=X=" + tmp.getHeight());

        //裁剪
        int bitWidth = tmp.getWidth();
        // Rotation and scaling can give sizes that are not multiples of 4, so the result is
        // aligned again.
        int bitHeight = tmp.getHeight();

        if ((bitWidth & 0x00000003) != 0)
            bitWidth = bitWidth & ~0x00000003;
        if ((bitHeight & 0x00000003) != 0)
            bitHeight = bitHeight & ~0x00000003;

        // A second copy is made only when alignment changed a size.
        if (bitWidth != tmp.getWidth() || bitHeight != tmp.getHeight()) {
            tmp = Bitmap.createBitmap(tmp, 0, 0, bitWidth, bitHeight, null, true);//最后一遍裁剪,宽高对齐到4的倍数
            LogUtil.e("tmp bitmap:" + tmp.getWidth() + "=X=" + tmp.getHeight());
        }
        // The full decode is released as soon as the cropped copy exists, to limit peak memory,
        // unless createBitmap handed back the decode itself.
        if (tmp != rootBitmap && !rootBitmap.isRecycled()) rootBitmap.recycle();
        return tmp;
    }

    /**
     * 计算缩放比例
     */
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, int reqHeight) {
        // Each side's ratio to its limit is rounded and the smaller is taken, so the decode can
        // still exceed the limits, as the 4000x3000 example with a result of 1 shows.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // A picture that already fits both limits is decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            int widthRadio = Math.round(height * 1.0f / reqHeight);
            int heightRadio = Math.round(width * 1.0f / reqWidth);
            inSampleSize = Math.min(widthRadio, heightRadio);
        }
        return inSampleSize;
    }

    public AbstractTakePhoto setDegrees(int degrees) {
        this.degrees = degrees;
        return this;
    }

    public AbstractTakePhoto setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public AbstractTakePhoto setMaxBytes(int maxBytes) {
        this.maxBytes = maxBytes;
        return this;
    }

    /**
     * 获取缓存路径下的自定义目录下的唯一图片文件
     */
    private File getSaveFile(Context context, String dirName, String absolutePath) {
        File file = new File(getCacheDirPath(context, dirName));
        if (!file.exists()) {//如果路径不存在
            boolean mkdirs = file.mkdirs();//创建文件夹
            // An existing directory is reused; null is returned only when it is missing and mkdirs
            // fails.
            if (!mkdirs) {
                LogUtil.d("failed to create directory");
                return null;
            }
        }
        // Only the path is built here; saveBitmap creates and writes the file.
        return new File(file.getPath() + File.separator + absolutePath);
    }

    /**
     * 获取缓存路径,如果外部存储空间可用则获取外部存储的缓存路径,否则获取内部存储的缓存路径
     */
    private String getCacheDirPath(Context context, String dirName) {
        String cachePath;
        // The external cache is used when storage is mounted or built in and getExternalCacheDir
        // returns a directory; otherwise the internal cache is used.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) &&
                        context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath + File.separator + dirName;
    }

    /**
     * 保存bitmap到本地
     *
     * @param mBitmap Bitmap
     */
    private boolean saveBitmap(Bitmap mBitmap, File file, int maxBytes) {
        // Quality starts at 100 and drops by 5 on each pass until the encoded size fits maxBytes,
        // or quality 0 is reached.
        int options = 100;
        try {
            // With false, createFile only makes the parent directories of a missing file; the
            // FileOutputStream below creates the file itself.
            createFile(file.getPath(), false);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // At most 20 re-encodes follow the first, at quality 95 down to 0; if quality 0 still
            // exceeds maxBytes, that encoding is written anyway.
            while (baos.toByteArray().length / 1024 > maxBytes && options > 0) {  //循环判断如果压缩后图片是否大于maxBytes KB,大于继续压缩
                baos.reset();//重置baos即清空baos
                options -= 5;//每次都减少5
                mBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(baos.toByteArray());
            bos.flush();
            baos.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any write failure returns false, which onPictureTaken turns into onTakeError.
            return false;
        }
        return true;
    }

    /**
     * 创建文件
     *
     * @param fullPath      文件绝对路径
     * @param isDirectory   文件不存在时是否创建文件,如果false,则只创建父目录
     * @return 对应路径的文件
     */
    private File createFile(String fullPath, boolean isDirectory) {
        File file = null;
        try {
            file = new File(fullPath);
            // 查看文件是否已经存在
            if (file.exists()) {
                // For an existing plain file createNewFile returns false and changes nothing.
                if (!file.isDirectory()) {// 判断文件不是文件夹
                    file.createNewFile();// 创建文件
                }
            } else {// 文件不存在,先创建父目录
                new File(file.getParent()).mkdirs();
                // A missing file is created here only when isDirectory is true; with false, only
                // its parent directories exist afterwards.
                if (!file.isDirectory() && isDirectory) {
                    file.createNewFile();// 创建文件
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * 检测提取好的bitmap
     */
    public boolean detectionBitmap(Bitmap bitmap) {
        // Returns true for any bitmap.
        return true;
    }

    public abstract void onTakeStart();//开始回调

    /**
     * Called on the main thread with the path of the saved file.
     */
    public abstract void onTakeSuccess(String imgPath);//成功回调

    /**
     * Called on the main thread when no output file exists or saving fails.
     */
    public abstract void onTakeError();
}
