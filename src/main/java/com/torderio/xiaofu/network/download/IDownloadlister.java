/*
 * Callback that receives the Uri of a finished download.
 */
package com.torderio.xiaofu.network.download;

import android.net.Uri;

public interface IDownloadlister {

    void success(Uri uri);
}
