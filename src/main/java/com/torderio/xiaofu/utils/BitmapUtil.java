package com.torderio.xiaofu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class BitmapUtil {

    /**
     * A content uri of the bitmap, stored in the gallery, for sharing.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "share_" + System.currentTimeMillis(), null);
        return uri == null ? null : Uri.parse(uri);
    }
}
