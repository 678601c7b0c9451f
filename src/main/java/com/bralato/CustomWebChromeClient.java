/*
 * Handles WebView chrome events for a WebViewHolder: it drives the holder's progress bar, shows
 * HTML5 full-screen custom views on the activity's decor view, and sends file-chooser requests out
 * as an activity result request. Full-screen state is kept in the holder's fields:
 * onShowCustomView saves the system UI flags, orientation and callback there, and onHideCustomView
 * reads them back to restore the window, so the two calls must pair up. The pending file-path
 * callback lives in a static WebViewHolder field, so only one chooser request can be pending
 * across all holders.
 */
package com.bralato;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

final class CustomWebChromeClient extends WebChromeClient {

    private WebViewHolder browser;

    CustomWebChromeClient(WebViewHolder webViewHolder) {
        browser = webViewHolder;
    }

    @Override
    public final View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    @Override
    public final void onHideCustomView() {
        // Nothing happens when no custom view is shown, so a repeated hide call is harmless.
        if (browser.customView != null) {
            // Restoring the window needs an Activity; with any other host only the WebView is made
            // visible again.
            if (browser.hostContext instanceof Activity) {
                Activity activity = (Activity)browser.hostContext;
                FrameLayout decorView = (FrameLayout)activity.getWindow().getDecorView();
                decorView.removeView(browser.customView);
                browser.customView = null;
                // Puts back the UI flags and orientation that onShowCustomView saved before going
                // full screen.
                decorView.setSystemUiVisibility(browser.originalSystemUiVisibility);
                activity.setRequestedOrientation(browser.originalOrientation);
                // Tells WebView the custom view is gone, then drops the callback so it cannot be
                // called twice.
                browser.customViewCallback.onCustomViewHidden();
                browser.customViewCallback = null;
            }
            browser.getWebView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // At 100 the bar is hidden; any lower value shows it again and moves it, so the next page
        // load brings the bar back.
        if (progress == 100) {
            browser.progressBar.setVisibility(View.GONE);
        }
        else {
            if (browser.progressBar.getVisibility() == View.GONE) {
                browser.progressBar.setVisibility(View.VISIBLE);
            }
            browser.progressBar.setProgress(progress);
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // A show request while a custom view is already up only hides the current one; the new
        // view is not added.
        if (browser.customView != null) {
            onHideCustomView();
        } else if (browser.hostContext instanceof Activity) {
            Activity activity = (Activity) browser.hostContext;
            browser.customView = view;
            // Saves the window state before changing it so that onHideCustomView can restore it.
            browser.originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            browser.originalOrientation = activity.getRequestedOrientation();
            browser.customViewCallback = callback;
            ((FrameLayout) activity.getWindow().getDecorView()).addView(view,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive full screen in landscape while the custom view is shown
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            // Forces landscape while the custom view is shown; the earlier requested orientation
            // comes back on hide.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @TargetApi(value = 21)
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (browser.hostContext instanceof Activity) {
            Activity activity = (Activity)browser.hostContext;
            // An earlier request that is still pending is answered with null, which WebView treats
            // as cancelled, so it is not left waiting.
            if (WebViewHolder.filePathCallback != null) {
                WebViewHolder.filePathCallback.onReceiveValue(null);
                WebViewHolder.filePathCallback = null;
            }
            WebViewHolder.filePathCallback = valueCallback;
            // WebView builds the chooser intent from the page's accepted types and options.
            Intent intent = fileChooserParams.createIntent();
            try {
                // Returning true tells WebView that the stored callback will receive the result;
                // 5174 is the request code tied to that result.
                activity.startActivityForResult(intent, 5174);
                return true;
            } catch (ActivityNotFoundException e) {
                // If no app can take the intent, the callback is cleared and false tells WebView
                // the request was not handled.
                WebViewHolder.filePathCallback = null;
                return false;
            }
        }
        // Without an Activity host the chooser cannot be started, so the request is declined.
        return false;
    }
}
