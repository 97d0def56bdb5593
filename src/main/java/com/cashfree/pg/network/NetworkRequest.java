/*
 * Makes blocking HTTP calls over HttpURLConnection. send makes one request and returns the body's
 * bytes. postJson turns an IConversion into UTF-8 JSON and posts it through send. It decodes the
 * reply as UTF-8 and hands the listener either that text or the IOException.
 */
package com.cashfree.pg.network;

import com.cashfree.pg.base.IAction;
import com.cashfree.pg.base.IConversion;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** An HTTP request whose listener gets the answer's text, or the IOException that failed it. */
public final class NetworkRequest {
    private final IAction<Object> listener;

    public NetworkRequest(IAction<Object> listener) {
        this.listener = listener;
    }

    /** Posts the body as JSON to the URL with the headers and hands the answer to the listener. */
    public static void postJson(NetworkRequest request, String url, Map headers, IConversion body) {
        Object answer;
        try {
            byte[] json = body.toJSON().toString().getBytes(StandardCharsets.UTF_8);
            // Unchecked cast: the header map's keys and values must be Strings; a null map makes
            // send set no headers.
            answer = new String(send(url, (Map<String, String>) headers, json), StandardCharsets.UTF_8);
        } catch (IOException e) {
            answer = e;
        }
        request.listener.onAction(answer);
    }

    /** A GET where body is null, else a JSON POST; answers the reply's bytes, an HTTP error as IOException. */
    public static byte[] send(String url, Map<String, String> headers, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (headers != null) {
                // Headers are set before the body is written, because HttpURLConnection rejects
                // request properties once it has connected.
                headers.forEach(connection::setRequestProperty);
            }
            if (body != null) {
                connection.setDoOutput(true);
                // This is set after the caller's headers, so it overrides any Content-Type they
                // passed.
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Integer division accepts only 200 to 299: 204 gives 2 and passes, while 304 gives 3
            // and throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            // disconnect runs on both success and failure, including after the throw above.
            connection.disconnect();
        }
    }
}
