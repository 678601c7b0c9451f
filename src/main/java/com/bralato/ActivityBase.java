/*
 * Builds an activity whose content is an InteractiveView. It also sends the file-chooser result
 * back to the web page through the callback that WebViewHolder holds in a static field.
 */
package com.bralato;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Shows the view that createContentView() builds, then calls onContentReady().
 */
public abstract class ActivityBase extends Activity {

    public abstract InteractiveView createContentView();

    public void onContentReady() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view has to be set before onContentReady runs, so that subclasses can look up their
        // views there.
        setContentView(createContentView().getView());
        onContentReady();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5174 is the request code that CustomWebChromeClient.onShowFileChooser starts the chooser with.
        if (requestCode == 5174 && WebViewHolder.filePathCallback != null) {
            // This stays null when the chooser is cancelled or returns no URI, and null tells the
            // page that no file was chosen.
            Uri[] result = null;
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                result = new Uri[] {data.getData()};
            }
            WebViewHolder.filePathCallback.onReceiveValue(result);
            // Clearing the callback means each pending chooser gets exactly one answer, and a
            // later result with this code is ignored.
            WebViewHolder.filePathCallback = null;
        }
    }
}
