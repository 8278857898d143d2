/*
 * Moves file and image data between forms: files to and from base64 text, base64 or an http url to
 * a Bitmap, and a Bitmap into the gallery or a JPEG file. The methods that return a String, File
 * or Bitmap catch their exceptions and return null, so callers check for null. Image downloads go
 * through the client that ServerOverrideInterceptor.client() returns.
 */
package com.torderio.xiaofu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Files, base64 and bitmaps for the page's file and photo APIs.
 */
public class FileUtil {

    /**
     * width x height of the image at path; 0 when it is no image.
     */
    public static int getBitmapPixel(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels. These are
        // -1 when the file is not an image, and Math.max turns that into 0. A 4000x3000 photo
        // gives 12000000. The context parameter is not used.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return Math.max(0, options.outWidth) * Math.max(0, options.outHeight);
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static String fileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(). The loop repeats because one read may return
            // fewer bytes, and it stops early at end of stream. NO_WRAP keeps the text on one
            // line.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static File base64ToFile(String base64, String fileName, String dirPath) {
        File dir = new File(dirPath);
        // The mkdirs result is not checked: if the folder cannot be made, opening the stream
        // throws and null is returned.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The image at an http(s) url; null when it cannot be fetched.
     */
    public static Bitmap getBitmap(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = ServerOverrideInterceptor.client().newCall(request).execute()) {
            return response.body() == null ? null : BitmapFactory.decodeStream(response.body().byteStream());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A base64 image (a data: prefix is allowed).
     */
    public static Bitmap stringToBitmap(String base64) {
        try {
            // Everything up to the first comma is dropped, which removes a
            // "data:image/png;base64," prefix. Without a comma, indexOf gives -1 and the whole
            // string is decoded. A null string throws and yields null.
            byte[] data = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Into the gallery (MediaStore).
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // insertImage returns null when the insert fails, which becomes false.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null) != null;
    }

    /**
     * As a JPEG in the public Pictures folder.
     */
    public static File saveBitmap(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
