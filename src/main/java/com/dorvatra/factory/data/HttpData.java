/*
 * Sends form, empty, GET, multipart and download requests through a Retrofit service built on one
 * shared OkHttp client, and reports each outcome through an OnResponseListener. Reported outcomes
 * go through deliverSuccess or deliverFailed, which post to a main-looper Handler, so listeners
 * run on the main thread and never directly inside a Retrofit callback. Text responses go through
 * TextCallback, which treats a non-2xx status, a transport failure or an unreadable body as
 * failure. Downloads stream the body into a file and report its path.
 */
package com.dorvatra.factory.data;

import android.os.Handler;
import android.os.Looper;

import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.http.HttpUrl;
import com.dorvatra.factory.http.RetrofitService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 网络请求。路径相对于服务器地址(System property "caricature.baseUrl"，默认 HttpUrl.BASE_HTTP)，
 * 结果通过 OnResponseListener 在主线程返回；非 2xx 的响应按失败处理。
 */
public class HttpData {

    /**
     * Static, so every HttpData, and so every Retrofit built here, reuses one client and its
     * connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Bound to the main looper; every listener call is posted through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private RetrofitService service;

    public HttpData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .build();
        service = retrofit.create(RetrofitService.class);
    }

    /**
     * 服务器地址：System property "caricature.baseUrl"，默认 HttpUrl.BASE_HTTP
     */
    public static String baseUrl() {
        // Read on each HttpData construction, so changing the property affects only instances made
        // afterwards.
        return System.getProperty("caricature.baseUrl", HttpUrl.BASE_HTTP);
    }

    /**
     * POST 表单，参数值用 String.valueOf 转成文本
     */
    public void getHttpPostData(String url, Map<String, ?> params, OnResponseListener listener) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // String.valueOf turns 5 into "5" and a null value into the text "null".
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        service.postWithBody(url, builder.build()).enqueue(new TextCallback(listener));
    }

    /**
     * 不带参数的 POST
     */
    public void getHttpPostData(String url, OnResponseListener listener) {
        service.postWithBody(url).enqueue(new TextCallback(listener));
    }

    public void getHttpGetData(String url, OnResponseListener listener) {
        service.getWithBody(url).enqueue(new TextCallback(listener));
    }

    /**
     * 上传文件：文本部分 "id"，文件部分 "file"
     */
    public void upload(String url, String id, String filePath, OnResponseListener listener) {
        File file = new File(filePath);
        // The id goes as a text/plain part, and the file is sent as application/octet-stream under
        // its own name.
        RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), id);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        service.upload(url, idBody, filePart).enqueue(new TextCallback(listener));
    }

    /**
     * 下载文件(如新版本 apk)，保存为 dirPath 目录下的 AppConfig.apkName；成功时返回文件路径
     */
    public void downloadFile(String url, final String dirPath, final OnResponseListener listener) {
        service.downLoad(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                    deliverFailed(listener);
                    return;
                }
                File dir = new File(dirPath);
                // If the directory still does not exist, FileOutputStream below throws and the
                // download is reported as failed.
                dir.mkdirs();
                File file = new File(dir, AppConfig.apkName);
                try {
                    InputStream in = response.body().byteStream();
                    OutputStream out;
                    try {
                        // If the file cannot be opened, the body stream is closed here before
                        // rethrowing, since the finally below has not been entered yet.
                        out = new FileOutputStream(file);
                    } catch (IOException e) {
                        in.close();
                        throw e;
                    }
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        // Copies in 8 KB chunks until read returns -1 at end of stream; the
                        // finally closes both streams even when a write fails.
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Reported only after both streams are closed, so the file is complete when
                    // the listener gets its path.
                    deliverSuccess(listener, file.getPath());
                } catch (IOException e) {
                    deliverFailed(listener);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                deliverFailed(listener);
            }
        });
    }

    /**
     * Reads the body as text on the network thread, then hands it to the main thread.
     */
    private class TextCallback implements Callback<ResponseBody> {
        /**
         * Inner, not static, so it can post through the enclosing instance's handler.
         */
        private final OnResponseListener listener;

        TextCallback(OnResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (!response.isSuccessful()) {
                deliverFailed(listener);
                return;
            }
            try {
                // string() reads the whole body into memory as one String, and a read error lands
                // in the catch as a failure.
                deliverSuccess(listener, response.body().string());
            } catch (IOException e) {
                deliverFailed(listener);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            deliverFailed(listener);
        }
    }

    private void deliverSuccess(final OnResponseListener listener, final String body) {
        // Posting means the listener runs on a later main-thread message, not inside the network
        // callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.responseSuccess(body);
            }
        });
    }

    private void deliverFailed(final OnResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.responseFailed();
            }
        });
    }
}
