/*
 * Static helpers for picking a camera size from a list and for turning frames into JPEG files.
 */
package com.calsalio.camera.sdk;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Camera size choice and frame encoding.
 */
public class CameraUtil {

    /**
     * Keeps the first size with the most pixels, so of two sizes of equal area the earlier one
     * wins. An empty list gives null.
     */
    public static Camera.Size findMaxCameraSize(List<Camera.Size> sizes) {
        Camera.Size max = null;
        for (Camera.Size size : sizes) {
            if (max == null || size.width * size.height > max.width * max.height) {
                max = size;
            }
        }
        return max;
    }

    /**
     * The size closest to w x h among those whose long/short ratio is within 0.05 of rate; null if none.
     */
    public static Camera.Size calBestPreviewSize(List<Camera.Size> sizes, int w, int h, float rate) {
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Long side over short side, so 1920x1080 and 1080x1920 both give about 1.78, and a
            // rate of 1.78 passes the 0.05 check.
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            // The products are taken as long so large sizes cannot overflow. For a target of
            // 1280x720 (921600 px), 1920x1080 (2073600 px) has a diff of 1152000.
            long diff = Math.abs((long) size.width * size.height - (long) w * h);
            if (Math.abs(ratio - rate) <= 0.05f && diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * An NV21 frame as JPEG.
     */
    public static byte[] parseData(byte[] nv21, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes the whole frame at quality 90.
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        return out.toByteArray();
    }

    public static void savePicture(byte[] data, String fileName) {
        // try-with-resources closes the file. Any failure is only logged, so the caller cannot
        // tell whether the write succeeded.
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            out.write(data);
        } catch (Exception e) {
            LogUtil.e("savePicture: " + e);
        }
    }
}
