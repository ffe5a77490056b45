package com.youdao.sdk.common.network;

import com.youdao.sdk.app.HttpErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Stand-in for the base SDK's HTTP client: posts a URL-encoded form on a thread of its own. The
 * system property ocr.server (say http://127.0.0.1:8089) replaces the scheme and host of every url.
 */
public class HttpHelper {

    public interface HttpJsonListener {
        void onResult(String json);

        void onError(HttpErrorCode errorCode);
    }

    public static void postRequest(final String url, final Map<String, String> params,
            final HttpJsonListener listener, final int timeoutMs) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL target = new URL(url);
                    String server = System.getProperty("ocr.server");
                    if (server != null) {
                        target = new URL(server + target.getFile());
                    }
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        form.append(form.length() == 0 ? "" : "&").append(entry.getKey()).append("=")
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                    connection.setConnectTimeout(timeoutMs);
                    connection.setReadTimeout(timeoutMs);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        listener.onError(HttpErrorCode.HTTP_STATUS_ERROR);
                        return;
                    }
                    listener.onResult(readAll(connection.getInputStream()));
                } catch (IOException e) {
                    listener.onError(HttpErrorCode.NETWORK_ERROR);
                }
            }
        }).start();
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
