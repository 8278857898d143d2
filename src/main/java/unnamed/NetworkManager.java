/*
 * A lazily created singleton holds one OkHttpClient with ServerOverrideInterceptor and sends each
 * request as an asynchronous form POST. Parameters come in a TreeMap, so the form fields go out
 * sorted by key. The callback runs on OkHttp's dispatcher thread and gets a rebuilt response whose
 * body is held in memory. release cancels the client's queued and running calls, but the instance
 * and client stay usable.
 */
package unnamed;

import android.util.Log;

import com.torderio.xiaofu.network.interceptor.ServerOverrideInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The skin SDK's HTTP: signed parameters as a form POST, sent off the main thread; the answer is
 * read before the callback, so its body can be used on any thread.
 */
public class NetworkManager {
    private static NetworkManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerOverrideInterceptor()).build();
    private String tag = "NetworkManager";
    private boolean debug;

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * Logging is off until this is called; the tag matters only while debug is true.
     */
    public void setDebug(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
    }

    public void request(String url, TreeMap<String, String> params, ResponseCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field, since FormBody.Builder.add rejects null.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        if (debug) {
            // Only the parameter names are logged, never their values.
            Log.d(tag, "POST " + url + " " + params.keySet());
        }
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // bytes() reads the whole body and closes it. The copy keeps the content type, and
                // a missing body becomes an empty one with no type.
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                callback.onResponse(call, response.newBuilder()
                        .body(ResponseBody.create(body == null ? null : body.contentType(), bytes)).build());
            }
        });
    }

    public void release() {
        client.dispatcher().cancelAll();
    }

    public interface ResponseCallback {
        void onResponse(Call call, Response response) throws IOException;

        void onFailure(Call call, IOException e);
    }
}
