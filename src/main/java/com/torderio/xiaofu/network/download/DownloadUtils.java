/*
 * Builder-style downloader: call builder, then setContext and setLister, then download, which
 * works on a new thread. The body is streamed in 8192-byte chunks into Download/fileName under
 * external storage. It goes through a client that follows ServerOverrideInterceptor's server
 * setting. The listener hears only of success, on the activity's UI thread. A failed status or a
 * missing body returns without a call, and an exception deletes the file.
 */
package com.torderio.xiaofu.network.download;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a url into the public Download folder and reports the file on the main thread.
 */
public class DownloadUtils {
    private Activity activity;
    private String url;
    private String fileName;
    private IDownloadlister lister;

    public static DownloadUtils builder() {
        return new DownloadUtils();
    }

    public DownloadUtils setContext(Activity activity, String url, String fileName) {
        this.activity = activity;
        this.url = url;
        // fileName must be non-null. It is trimmed, so " a.pdf " is saved as a.pdf.
        this.fileName = fileName.trim();
        return this;
    }

    public DownloadUtils setLister(IDownloadlister lister) {
        this.lister = lister;
        return this;
    }

    public void download() {
        new Thread(() -> {
            File dir = new File(Environment.getExternalStorageDirectory(), "Download");
            dir.mkdirs();
            File file = new File(dir, fileName);
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes both the response and the file stream on every path,
            // including the early return.
            try (Response response = ServerOverrideInterceptor.client().newCall(request).execute();
                 OutputStream out = new FileOutputStream(file)) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                InputStream in = response.body().byteStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                activity.runOnUiThread(() -> lister.success(Uri.fromFile(file)));
            } catch (Exception e) {
                file.delete();
            }
        }).start();
    }
}
