/*
 * A static converter that has no state.
 */
package com.calsalio.face.detection.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * NV21 preview frames as RGB_565 bitmaps (the config android.media.FaceDetector takes).
 */
public class NV21ToBitmap {
    public static Bitmap nv21ToBitmap2(byte[] nv21, int width, int height) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The frame takes a round trip through a JPEG at quality 90 in memory, and
            // BitmapFactory decodes it with the RGB_565 option.
            new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            byte[] jpeg = out.toByteArray();
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        } catch (Exception e) {
            // Any exception gives null, so callers must check the result.
            return null;
        }
    }
}
