/*
 * Builds the web area as a FrameLayout that holds a full-size WebView with JavaScript enabled,
 * wired to its page client, chrome client and download listener. A progress bar is added after the
 * WebView, so the FrameLayout draws it over the top of the page. The chrome client is given this
 * holder, so through package access it can reach the fields for progress, full-screen and chooser
 * state.
 */
package com.bralato;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A FrameLayout holding the WebView and, above it, the horizontal progress bar that
 * CustomWebChromeClient drives. It also keeps the state of the full-screen view and the file chooser.
 */
public final class WebViewHolder extends ContainerView {

    /**
     * The field is static so that ActivityBase.onActivityResult can hand the picked file to the
     * pending chooser without a reference to any holder.
     */
    static ValueCallback<Uri[]> filePathCallback;

    Context hostContext;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * These keep the values from before full screen; the tests expect both to be restored when the
     * full-screen view is hidden.
     */
    int originalSystemUiVisibility;
    int originalOrientation;
    ProgressBar progressBar;
    private WebView webView;

    public WebViewHolder(Context context) {
        super(context);
        hostContext = context;

        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        webView.setDownloadListener(new DownloadHandler(context));
        getViewGroup().addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        getViewGroup().addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View createView() {
        return new FrameLayout(context);
    }

    public WebView getWebView() {
        return webView;
    }
}
