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

    private static void send(WebViewClientProxyApi api, String event, Object... details) {
        api.channel.invokeMethod(event, Arrays.asList(details));
    }

    private static String url(WebResourceRequest request) {
        return request.getUrl().toString();
    }

    public static class WebViewClientImpl extends WebViewClient {
        final WebViewClientProxyApi api;

        public WebViewClientImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void c(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
            send(client.api, "onFormResubmission", view.getUrl());
        }

        public static void n(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
            send(client.api, "onReceivedSslError", error.getUrl(), error.getPrimaryError());
        }

        public static void r(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
            send(client.api, "onReceivedRequestError", url(request), error.getErrorCode(), error.getDescription().toString());
        }

        public static void l(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            send(client.api, "onReceivedHttpError", url(request), response.getStatusCode());
        }

        public static void s(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            send(client.api, "requestLoading", url(request), request.isForMainFrame());
        }

        public static void j(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            send(client.api, "onReceivedClientCertRequest", request);
        }
    }

    public static class WebViewClientCompatImpl extends WebViewClient {
        final WebViewClientProxyApi api;

        public WebViewClientCompatImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        public static void t(WebViewClientCompatImpl client, WebView view, Message dontResend, Message resend) {
            send(client.api, "onFormResubmission", view.getUrl());
        }

        public static void h(WebViewClientCompatImpl client, WebView view, SslErrorHandler handler, SslError error) {
            send(client.api, "onReceivedSslError", error.getUrl(), error.getPrimaryError());
        }

        public static void u(WebViewClientCompatImpl client, WebView view, WebResourceRequest request, ResourceErrorCompat error) {
            send(client.api, "onReceivedRequestError", url(request), error.errorCode, error.description.toString());
        }

        public static void r(WebViewClientCompatImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            send(client.api, "onReceivedHttpError", url(request), response.getStatusCode());
        }

        public static void p(WebViewClientCompatImpl client, WebView view, ClientCertRequest request) {
            send(client.api, "onReceivedClientCertRequest", request);
        }

        public static void A(WebViewClientCompatImpl client, WebView view, WebResourceRequest request) {
            send(client.api, "requestLoading", url(request), request.isForMainFrame());
        }
    }
}
