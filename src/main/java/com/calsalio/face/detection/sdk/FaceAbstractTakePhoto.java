/*
 * Turns an encoded camera picture into a cropped, rotated and scaled bitmap, checks it for a
 * usable face and saves it as a size-capped JPEG. onPictureTaken queues each picture on a
 * background HandlerThread, where decodeAndScale builds the bitmap, detectFaces finds face boxes
 * with the platform FaceDetector and saveJpeg writes the file. Each outcome callback is posted
 * back to the main looper. The largest face decides the outcome: too small, too large, blocked by
 * an obstacle, or accepted and saved. Subclasses supply the take callbacks and may override
 * detectObstacle and isReverse; destory quits and joins the worker thread.
 */
package com.calsalio.face.detection.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.FaceDetector;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public abstract class FaceAbstractTakePhoto extends PictureDetectorImpl implements Camera.PictureCallback {
    private static final String TAG = "FaceAbstractTakePhoto";

    /**
     * Bound to handlerThread's looper in init; all decoding, detection and file writing runs on
     * it, one queued picture at a time.
     */
    protected Handler workHandler;
    /**
     * Posts detection and result callbacks to the UI thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected HandlerThread handlerThread;
    /**
     * Output file; when no constructor supplies it, init falls back to FaceImage/Face.jpg in a
     * cache directory, and it stays null if that directory cannot be made, which makes every take
     * report onTakeError.
     */
    private File photoFile;
    private boolean mirror;
    /**
     * Rotation in degrees that decodeAndScale applies before scaling; default 90.
     */
    private int degrees;
    /**
     * Crop aspect ratio, default 16/9; in portrait decodeAndScale uses its reciprocal when
     * positive, so 16/9 becomes 0.5625.
     */
    private float ratio;
    private int reqWidth;
    private int reqHeight;
    /**
     * Compared with the JPEG size in KB (bytes / 1024), so the default 2048 caps the output near 2
     * MB.
     */
    private int maxBytes;
    /**
     * Size the uniform scale must cover when no request size is set; 1500 by 2666 is close to
     * 9:16.
     */
    private int targetWidth;
    private int targetHeight;
    /**
     * Set only by setReqSize; when true, decodeAndScale scales each axis to reqWidth and reqHeight
     * instead of uniformly.
     */
    private boolean reqSizeSet;
    private long minPicPixel;
    /**
     * Configuration orientation read once in init; decodeAndScale uses it to orient the crop
     * ratio, so a later device rotation is not seen.
     */
    private int orientation;


    /**
     * Defaults are assigned before the arguments so overloads that omit ratio or maxBytes keep
     * 16/9 and 2048; init runs last because it needs photoFile to decide whether to create the
     * cache file.
     */
    public FaceAbstractTakePhoto(Context context, File photoFile, boolean mirror, int degrees, float ratio) {
        super(context);
        this.mirror = true;
        this.degrees = 90;
        this.ratio = 16.0F / 9;
        this.maxBytes = 2048;
        this.targetWidth = 1500;
        this.targetHeight = 2666;
        this.reqSizeSet = false;
        this.minPicPixel = 3000000L;
        this.photoFile = photoFile;
        this.mirror = mirror;
        this.degrees = degrees;
        this.ratio = ratio;
        this.init();
    }

    /**
     * Same as the five-argument form, plus a JPEG size cap in KB.
     */
    public FaceAbstractTakePhoto(Context context, File photoFile, boolean mirror, int degrees, float ratio, int maxBytes) {
        super(context);
        this.mirror = true;
        this.degrees = 90;
        this.ratio = 16.0F / 9;
        this.maxBytes = 2048;
        this.targetWidth = 1500;
        this.targetHeight = 2666;
        this.reqSizeSet = false;
        this.minPicPixel = 3000000L;
        this.photoFile = photoFile;
        this.mirror = mirror;
        this.degrees = degrees;
        this.ratio = ratio;
        this.maxBytes = maxBytes;
        this.init();
    }

    /**
     * Keeps the default 16/9 ratio.
     */
    public FaceAbstractTakePhoto(Context context, File photoFile, boolean mirror, int degrees) {
        super(context);
        this.mirror = true;
        this.degrees = 90;
        this.ratio = 16.0F / 9;
        this.maxBytes = 2048;
        this.targetWidth = 1500;
        this.targetHeight = 2666;
        this.reqSizeSet = false;
        this.minPicPixel = 3000000L;
        this.photoFile = photoFile;
        this.mirror = mirror;
        this.degrees = degrees;
        this.init();
    }

    /**
     * No output file is given, so init always picks the cache file.
     */
    public FaceAbstractTakePhoto(Context context, boolean mirror, int degrees, float ratio) {
        super(context);
        this.mirror = true;
        this.degrees = 90;
        this.ratio = 16.0F / 9;
        this.maxBytes = 2048;
        this.targetWidth = 1500;
        this.targetHeight = 2666;
        this.reqSizeSet = false;
        this.minPicPixel = 3000000L;
        this.mirror = mirror;
        this.degrees = degrees;
        this.ratio = ratio;
        this.init();
    }

    public FaceAbstractTakePhoto(Context context, boolean mirror, int degrees) {
        super(context);
        this.mirror = true;
        this.degrees = 90;
        this.ratio = 16.0F / 9;
        this.maxBytes = 2048;
        this.targetWidth = 1500;
        this.targetHeight = 2666;
        this.reqSizeSet = false;
        this.minPicPixel = 3000000L;
        this.mirror = mirror;
        this.degrees = degrees;
        this.init();
    }

    /**
     * All defaults: mirror true, 90 degrees, 16/9, 2048 KB and the cache output file.
     */
    public FaceAbstractTakePhoto(Context context) {
        super(context);
        this.mirror = true;
        this.degrees = 90;
        this.ratio = 16.0F / 9;
        this.maxBytes = 2048;
        this.targetWidth = 1500;
        this.targetHeight = 2666;
        this.reqSizeSet = false;
        this.minPicPixel = 3000000L;
        this.init();
    }


    /**
     * getLooper waits until the started thread has its looper, so workHandler can take work as
     * soon as the constructor returns.
     */
    private void init() {
        // The timestamp gives each instance's thread a distinct name.
        this.handlerThread = new HandlerThread(TAG + System.currentTimeMillis(), Process.THREAD_PRIORITY_BACKGROUND);
        this.handlerThread.start();
        this.workHandler = new Handler(handlerThread.getLooper());
        if (this.photoFile == null) {
            this.photoFile = this.createPhotoFile(context, "FaceImage", "Face.jpg");
        }

        orientation = this.context.getResources().getConfiguration().orientation;
    }

    /**
     * Rejects values below 1 and also sets targetHeight to the same value, so the cover target
     * becomes square, for example 1000 by 1000.
     */
    public void setTargetWidth(int targetWidth) {
        if (targetWidth < 1) {
            throw new IllegalArgumentException("targetWidth must be > 0");
        } else {
            this.targetWidth = targetWidth;
            this.targetHeight = targetWidth * 1;
        }
    }

    /**
     * Drops queued work and pending callbacks, then stops the worker: quitSafely, used above API
     * 17, lets messages already due run first, while quit drops them; join blocks the caller until
     * the thread has ended.
     */
    @Override
    public void destory() {
        mainHandler.removeCallbacksAndMessages(null);
        workHandler.removeCallbacksAndMessages(null);
        if (this.handlerThread == null) {
            return;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.handlerThread.quitSafely();
        } else {
            this.handlerThread.quit();
        }
        try {
            this.handlerThread.join();
        } catch (InterruptedException e) {
            LogUtil.e("stopBackgroundThread: ", e);
        }
        // What the worker posted while it finished is dropped too.
        mainHandler.removeCallbacksAndMessages(null);

    }


    /**
     * onTakeStart runs on the thread that delivers the camera callback; everything after it runs
     * on the worker and reports through mainHandler.
     */
    public void onPictureTaken(final byte[] data, Camera camera) {
        this.onTakeStart();
        this.workHandler.post(new Runnable() {
                                    public void run() {
                                        // No output location could be made, so the take fails
                                        // without decoding.
                                        if (photoFile == null) {
                                            mainHandler.post(new Runnable() {
                                                public void run() {
                                                    onTakeError();
                                                }
                                            });
                                        } else {
                                            LogUtil.e("====================start==========================");
                                            long time1 = System.currentTimeMillis();

                                            // The previous photo is removed before decoding, so a
                                            // rejected or failed take leaves no earlier picture at
                                            // that path.
                                            if (photoFile != null && photoFile.exists()) {
                                                photoFile.delete();
                                            }

                                            // Decodes, crops, rotates and scales in RGB_565, two
                                            // bytes per pixel.
                                            final Bitmap bitmap = decodeAndScale(data, mirror, degrees, ratio, Bitmap.Config.RGB_565);
                                            LogUtil.e("newBitmap:w:" + bitmap.getWidth() + ",h:" + bitmap.getHeight());
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    startFace();
                                                }
                                            });

                                            long time12 = System.currentTimeMillis();

                                            List<Rect> faces = detectFaces(bitmap);

                                            LogUtil.e("detectionBitmap:" + (System.currentTimeMillis() - time12));

                                            // detectFaces returns null when the detector finds
                                            // nothing and an empty list when every face fell below
                                            // the confidence cutoff; both end as noFace.
                                            if (faces == null || faces.isEmpty()) {
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        noFace();
                                                    }
                                                });
                                                return;
                                            } else {
                                                Rect[] rects = new Rect[faces.size()];
                                                faces.toArray(rects);

                                                // 按照人脸框面积从大到小排序
                                                Arrays.sort(rects, new Comparator<Rect>() {
                                                    @Override
                                                    public int compare(Rect o1, Rect o2) {
                                                        return compareByArea(o1, o2);
                                                    }

                                                    public int compareByArea(Rect o1, Rect o2) {

                                                        if (o1.width() * o1.height() > o2.width() * o2.height()) {
                                                            return -1;
                                                        } else {
                                                            return 1;
                                                        }
                                                    }
                                                });

                                                // Only the largest box is judged; any others are
                                                // ignored.
                                                Rect faceRect = rects[0];
                                                LogUtil.e(faceRect.width() + ">>>>>>>>>>>>>>>>>>>>>>" + faceRect.height());
                                                // Area is in the scaled bitmap's pixels: under
                                                // 350*350 = 122500 posts distanceNear, over
                                                // 1800*1800 = 3240000 posts distanceFar, and
                                                // anything between goes on to the obstacle check; a
                                                // 400 by 460 box (184000) passes both limits.
                                                if (faceRect.width() * faceRect.height() < 350 * 350) {

                                                    mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            distanceNear();
                                                        }
                                                    });

                                                } else if (faceRect.width() * faceRect.height() > 1800 * 1800) {

                                                    mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            distanceFar();
                                                        }
                                                    });
                                                }
                                                else {
                                                    // The base detectObstacle returns false; an override
                                                    // that returns true stops the take before anything
                                                    // is saved.
                                                    if (detectObstacle(bitmap)){
                                                        mainHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                obstacle();
                                                            }
                                                        });
                                                        return;
                                                    }

                                                    int rh = bitmap.getHeight();
                                                    int rw = bitmap.getWidth();

                                                    // okFace is posted before the JPEG is written, so
                                                    // the UI hears of an accepted face before
                                                    // onTakeSuccess or onTakeError.
                                                    mainHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            okFace();
                                                        }
                                                    });

                                                    // The bitmap is recycled only after compression has
                                                    // finished with it.
                                                    final boolean saved = saveJpeg(bitmap, photoFile, maxBytes);

                                                    if (!bitmap.isRecycled()) {
                                                        bitmap.recycle();
                                                    }

                                                    //文件大小
                                                    LogUtil.e("file size:" + Formatter.formatShortFileSize(context, photoFile.length()));

                                                    LogUtil.e("time4:" + (System.currentTimeMillis() - time1));

                                                    LogUtil.e("====================end==========================");

                                                    // Success carries the saved file's path; an
                                                    // IOException while saving reports onTakeError
                                                    // instead.
                                                    mainHandler.post(new Runnable() {
                                                        public void run() {
                                                            if (saved) {
                                                                onTakeSuccess(photoFile.getPath());
                                                            } else {
                                                                onTakeError();
                                                            }

                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }

        );

    }

    /**
     * Switches decodeAndScale from uniform cover scaling to exact per-axis scaling; both sides
     * must be at least 1, and this is returned for chaining.
     */
    public FaceAbstractTakePhoto setReqSize(int width, int height) {
        if (width < 1) {
            throw new IllegalArgumentException("width must be > 0");
        } else if (height < 1) {
            throw new IllegalArgumentException("height must be > 0");
        } else {
            this.reqSizeSet = true;
            this.reqWidth = width;
            this.reqHeight = height;
            return this;
        }
    }

    /**
     * Decodes twice: first bounds only, to learn the size without allocating pixels, then in full.
     * A wide source is centre-cropped to the orientation-adjusted ratio, and one createBitmap call
     * applies the crop with a filtered matrix that rotates, scales and, in one case, mirrors.
     */
    protected Bitmap decodeAndScale(byte[] data, boolean mirrored, int rotation, float ratio, Bitmap.Config inPreferredConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = inPreferredConfig;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int dataWidth = options.outWidth;
        int dataHeight = options.outHeight;
        options.inJustDecodeBounds = false;
        LogUtil.e("data :" + dataWidth + "X" + dataHeight);
        int newWidth = dataWidth;
        int newHeight = dataHeight;

        int startWidth = 0;
        int startHeight = 0;

        // In portrait a positive ratio becomes its reciprocal, giving width over height of a tall
        // crop; in landscape a positive ratio is kept.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ratio < 0f) {
                ratio = 1.0F / ratio;
            }

        } else {

            if (ratio > 0f) {
                ratio = 1.0F / ratio;
            }

        }

        // 宽图按比例居中裁剪
        if (dataWidth >= dataHeight) {
            // Portrait example with a 4000 by 3000 source and ratio 0.5625: f = 1687.5 fits, so
            // newWidth = 1687 and startWidth = (4000 - 1687) / 2 = 1156, a 1687 by 3000 centre
            // strip. Sources taller than wide are not cropped.
            float f = dataHeight * ratio;
            if (f <= dataWidth) {
                newWidth = (int) f;
                startWidth = (int) ((dataWidth - newWidth) / 2.0F);
                if (startWidth < 0) {
                    startWidth =  0;
                    newWidth = dataWidth;
                }
            } else {
                // The wanted width exceeds the source, so the height is cut instead; in landscape
                // with 16/9, a 4000 by 3000 source gives f = 5333, newHeight = 2250 and
                // startHeight = 375.
                newHeight = (int) (dataWidth * (1.0F / ratio));
                startHeight = (int) ((dataHeight - newHeight) / 2.0F);
                if (startHeight < 0) {
                    startHeight =  0;
                    newHeight = dataHeight;
                }
            }
        }


        LogUtil.e("newWidth:" + newWidth + "X" + newHeight);


        LogUtil.e(reqHeight+"@X@"+reqWidth);

        Matrix m = new Matrix();

        // Rotation is posted first, so the scales below act on the rotated axes.
        m.postRotate((float) rotation);

        float scaleX;
        float scaleY;

        // Takes the larger factor so the result covers the target, pairing the short side with
        // targetWidth; for a 1687 by 3000 crop, 1500/1687 = 0.8892 beats 2666/3000 = 0.8887,
        // giving about 1500 by 2667 before rotation.
        if (newWidth < newHeight) {
            scaleX = (float) this.targetWidth / (float) newWidth;
            scaleY = (float) this.targetHeight / (float) newHeight;

            if (scaleY > scaleX) {
                scaleX = scaleY;
            }
        } else {
            scaleX = (float) this.targetWidth / (float) newHeight;
            scaleY = (float) this.targetHeight / (float) newWidth;

            if (scaleY > scaleX) {
                scaleX = scaleY;
            }
        }


        LogUtil.e("1   scaleX:" + scaleX + ",scaleY" + scaleX);


        // Because scaling follows rotation, scaleX acts on the rotated x axis; at 90 degrees that
        // axis holds the crop height, so the output is reqHeight wide and reqWidth tall. Otherwise
        // scaleY copies scaleX for a uniform scale.
        if (this.reqSizeSet) {
            scaleX = (float) this.reqHeight / (newHeight * 1.0F);
            scaleY = (float) this.reqWidth / (newWidth * 1.0F);
        } else {
            scaleY = scaleX;
        }


        // With the default isReverse of false this branch always runs; the negative x scale about
        // the crop centre applies only when a subclass returns true and mirrored is false.
        if (mirrored || !isReverse()) {
            m.postScale(scaleX, scaleY);
        } else {
            m.postScale(-scaleX, scaleY, (float) (newWidth / 2), (float) (newHeight / 2));
        }

        LogUtil.e("2=" + "newWidth:" + newWidth + "<>" + newHeight);

        // Same options with inJustDecodeBounds cleared, so the full decode uses the requested
        // config.
        Bitmap srcBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        LogUtil.e("startWidth:" + startWidth + "<>" + startHeight);
        LogUtil.e("2=" + "newWidth:" + newWidth + "<>" + newHeight);

        // Crop and matrix apply in one step; the full-size source is then recycled to free its
        // pixels at once.
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap, startWidth, startHeight, newWidth, newHeight, m, true);
        LogUtil.e(bitmap.getWidth() + "=X=" + bitmap.getHeight());

        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return bitmap;
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = Math.round((float) height / (float) reqHeight);
            int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }


    /**
     * The fluent setters below change fields that a queued picture task reads when it runs, not
     * when onPictureTaken is called.
     */
    public FaceAbstractTakePhoto setDegrees(int degrees) {
        this.degrees = degrees;
        return this;
    }

    public FaceAbstractTakePhoto setRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public FaceAbstractTakePhoto setMaxBytes(int size) {
        this.maxBytes = size;
        return this;
    }

    public FaceAbstractTakePhoto setMinPicPixel(long minPicPixel) {
        this.minPicPixel = minPicPixel;
        return this;
    }

    /**
     * Returns null when the directory is missing and mkdirs fails; otherwise the File only names
     * the path and nothing is created yet.
     */
    private File createPhotoFile(Context context, String dirName, String fileName) {
        File cacheDir = new File(getCacheDirPath(context, dirName));
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LogUtil.d("failed to create directory");
            return null;
        } else {
            File photoFile = new File(cacheDir.getPath() + File.separator + fileName);
            return photoFile;
        }
    }

    /**
     * Prefers the app's external cache when storage is mounted or not removable and that directory
     * exists, else the internal cache; dirName is appended, so FaceImage gives the chosen cache
     * path plus /FaceImage.
     */
    private String getCacheDirPath(Context context, String dirName) {
        String cachePath;
        if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() == null) {
                cachePath = context.getCacheDir().getPath();
            } else {
                cachePath = context.getExternalCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        return cachePath + File.separator + dirName;
    }

    /**
     * Compresses in memory so the quality loop can retry without touching the file, which is
     * written once afterwards; at quality 0 the bytes are written whatever their size. Any
     * IOException returns false.
     */
    private boolean saveJpeg(Bitmap bitmap, File photoFile, int maxBytes) {
        try {
            prepareFile(photoFile.getPath(), false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            int options = 100;

            // Lowers the JPEG quality in steps of 5 (100, 95, 90 and so on) until the size in
            // whole KB fits maxBytes, or quality 0 is reached.
            while (stream.toByteArray().length / 1024 > maxBytes && options > 0) {
                stream.reset();
                options -= 5;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
            }

            // FileOutputStream creates or truncates the file; try-with-resources closes it even
            // when the write fails.
            try (BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(photoFile))) {
                outStream.write(stream.toByteArray());
                outStream.flush();
            }
            stream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * With autoCreateFile false, as saveJpeg calls it, only the parent directories are made;
     * createNewFile does nothing to a file that already exists. IOExceptions are printed, not
     * thrown.
     */
    private File prepareFile(String path, boolean autoCreateFile) {
        File file = null;

        try {
            file = new File(path);
            if (file.exists()) {
                if (!file.isDirectory()) {
                    file.createNewFile();
                }
            } else {
                File parentDir = new File(file.getParent());
                parentDir.mkdirs();
                if (!file.isDirectory() && autoCreateFile) {
                    file.createNewFile();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Runs the platform FaceDetector, capped at 3 faces, on a copy shrunk to one fifth, then maps
     * each face's midpoint and eye distance back to full size to build a box.
     */
    private synchronized List<Rect> detectFaces(final Bitmap bitmap) {
        final float scale = 0.2f;
        int targetWidth = (int) (bitmap.getWidth() * scale);
        int targetHeight = (int) (bitmap.getHeight() * scale);
        // Both sizes are cut to multiples of 4 when either is not; 1500 by 2666 gives 300 by 533,
        // which becomes 300 by 532.
        if ((targetWidth & 3) != 0 || (targetHeight & 3) != 0) {
            targetWidth &= ~3;
            targetHeight &= ~3;
        }
        // Source region sized back up from the trimmed values, 1500 by 2660 here, so scaling by
        // 0.2 yields 300 by 532.
        final int newWidth = (int) (targetWidth * 1 / scale);
        final int newHeight = (int) (targetHeight * 1 / scale);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        //缩小图
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, true);
        LogUtil.e(targetWidth + ">>>>>>>>>>bitmap>>>>>>>>>>>>" + targetHeight);
        FaceDetector faceDetector = new FaceDetector(b.getWidth(), b.getHeight(), 3);
        FaceDetector.Face[] faces = new FaceDetector.Face[3];
        int faceCount = faceDetector.findFaces(b, faces);

        LogUtil.e("找到脸部数量:" + faceCount);
        if (!b.isRecycled()) {
            b.recycle();
        }
        if (faceCount == 0) {
            return null;
        }
        List<Rect> rects = new ArrayList<>();
        PointF midPoint = new PointF();
        float eyeDistance;
        int xishu = (int) (1 / scale);
        // Integer division: for 300 by 532, 532/300 = 1 and 300/532 = 0, so the factor is 1; it is
        // larger only when one side is at least twice the other.
        float xishu2 = Math.max(b.getWidth() / b.getHeight(), b.getHeight() / b.getWidth());
        LogUtil.e(" bm W:" + b.getWidth() + " H:" + b.getHeight());
        double confidence = 0.3; //置信度
        for (int i = 0; i < faceCount; ++i) {
            FaceDetector.Face face = faces[i];
            Rect rect = new Rect();
            LogUtil.e("face 位null吗 ：" + (face == null));
            if (null != face) {

                face.getMidPoint(midPoint);
                //还原实际大小
                midPoint.x *= xishu;
                midPoint.y *= xishu;
                LogUtil.e("confidence:" + face.confidence());

                // Faces below 0.3 confidence are dropped; if all are, the list comes back empty.
                if (face.confidence() < confidence) {
                    continue;
                }

                //双眼
                eyeDistance = face.eyesDistance() * xishu;

                // The box reaches one eye distance left, right and above the midpoint and 1.3
                // below; an eye distance of 40 in the small image is 200 at full size, giving 400
                // by 460.
                rect.left = (int) ((midPoint.x * xishu2) - eyeDistance);
                rect.right = (int) ((midPoint.x * xishu2) + eyeDistance);
                rect.top = (int) ((midPoint.y * xishu2) - eyeDistance);
                rect.bottom = (int) ((midPoint.y * xishu2) + eyeDistance * 1.3f);

                rects.add(rect);
            }
        }

        return rects;
    }

    /**
     * Posted to the main thread with the saved photo's path.
     */
    public abstract void onTakeSuccess(String path);

    /**
     * Posted to the main thread when there is no output file or saving fails.
     */
    public abstract void onTakeError();

    /**
     * Called directly from onPictureTaken, before the picture is queued.
     */
    public abstract void onTakeStart();

    /**
     * Checked only after the largest face passes the size range; the base version never reports an
     * obstacle.
     */
    public boolean detectObstacle(Bitmap bitmap){
        return false;
    }

    /**
     * Read by decodeAndScale; returning true flips pictures horizontally when mirror is false.
     */
    public boolean isReverse() {
        return false;
    }
}
