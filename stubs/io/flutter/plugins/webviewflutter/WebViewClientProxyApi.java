// Stand-in for the Flutter WebView plugin's WebViewClient API: sends each WebView event to Dart.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

import webkit.ResourceErrorCompat;

public class WebViewClientProxyApi {
    private final MethodChannel channel;

    public WebViewClientProxyApi(BinaryMessenger messenger) {
        channel = new MethodChannel(messenger, "plugins.flutter.io/webview_client");
    }

    /**
     * Sends only the listed details over one named channel; the plugin's calls also pass the
     * client and WebView instances and the request and error objects themselves.
     */
    private static void send(WebViewClientProxyApi api, String event, Object... details) {
        api.channel.invokeMethod(event, Arrays.asList(details));
    }

    private static String url(WebResourceRequest request) {
        return request.getUrl().toString();
    }

    /**
     * Overrides none of WebViewClient's callbacks here, so a WebView never calls it on its own;
     * the plugin's client overrides them and forwards each event to Dart.
     */
    public static class WebViewClientImpl extends WebViewClient {
        final WebViewClientProxyApi api;

        public WebViewClientImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void sendFormResubmission(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
            send(client.api, "onFormResubmission", view.getUrl());
        }

        public static void sendSslError(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
            send(client.api, "onReceivedSslError", error.getUrl(), error.getPrimaryError());
        }

        public static void sendRequestError(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
            send(client.api, "onReceivedRequestError", url(request), error.getErrorCode(), error.getDescription().toString());
        }

        public static void sendHttpError(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            send(client.api, "onReceivedHttpError", url(request), response.getStatusCode());
        }

        public static void sendRequestLoading(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            send(client.api, "requestLoading", url(request), request.isForMainFrame());
        }

        public static void sendClientCertRequest(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            send(client.api, "onReceivedClientCertRequest", request);
        }
    }

    /**
     * Like WebViewClientImpl here, it overrides no WebViewClient callback, so its events reach
     * Dart only through these static calls, while the plugin's client overrides the callbacks.
     */
    public static class WebViewClientCompatImpl extends WebViewClient {
        final WebViewClientProxyApi api;

        public WebViewClientCompatImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void sendFormResubmission(WebViewClientCompatImpl client, WebView view, Message dontResend, Message resend) {
            send(client.api, "onFormResubmission", view.getUrl());
        }

        public static void sendSslError(WebViewClientCompatImpl client, WebView view, SslErrorHandler handler, SslError error) {
            send(client.api, "onReceivedSslError", error.getUrl(), error.getPrimaryError());
        }

        public static void sendRequestError(WebViewClientCompatImpl client, WebView view, WebResourceRequest request, ResourceErrorCompat error) {
            send(client.api, "onReceivedRequestError", url(request), error.errorCode, error.description.toString());
        }

        public static void sendHttpError(WebViewClientCompatImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            send(client.api, "onReceivedHttpError", url(request), response.getStatusCode());
        }

        public static void sendClientCertRequest(WebViewClientCompatImpl client, WebView view, ClientCertRequest request) {
            send(client.api, "onReceivedClientCertRequest", request);
        }

        public static void sendRequestLoading(WebViewClientCompatImpl client, WebView view, WebResourceRequest request) {
            send(client.api, "requestLoading", url(request), request.isForMainFrame());
        }
    }
}
