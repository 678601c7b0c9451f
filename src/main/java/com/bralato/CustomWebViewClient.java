/*
 * Controls navigation in the WebView: page start and finish events are ignored, certificate errors
 * cancel the load, and every link is either loaded in the same view or dropped.
 */
package com.bralato;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CustomWebViewClient extends WebViewClient {

    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any certificate problem stops the load, and no prompt is shown.
        sslErrorHandler.cancel();
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loads http and https links in place, and file links only when the current page is itself
        // a file page; for example, a file link clicked from an https page is dropped.
        String currentUrl = webView.getUrl();
        boolean fromLocalPage = currentUrl != null && currentUrl.startsWith("file");
        if (url.startsWith("http") || (url.startsWith("file") && fromLocalPage)) {
            webView.loadUrl(url);
        }
        // Returning true in every case stops WebView's default handling, so a URL that was not
        // loaded above opens nowhere.
        return true;
    }
}
