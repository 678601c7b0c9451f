/*
 * Entry activity that builds its screen from wrappers: a RootLayout filling the width holds a
 * WebViewHolder, which loads a fixed address. createContentView returns the root wrapper, and
 * onContentReady shows a welcome toast.
 */
package com.bralato;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class MainActivity extends ActivityBase {

    private WebViewHolder webViewHolder;

    @Override
    public final void onContentReady() {
        super.onContentReady();
        Toast.makeText(this, "你好，欢迎你玩保卫灵魂！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final InteractiveView createContentView() {

        RootLayout rootLayout = new RootLayout(this);
        rootLayout.setWidth(-1);
        rootLayout.update();

        webViewHolder = new WebViewHolder(this);
        InteractiveView interactiveView;
        // WebViewHolder is used as an InteractiveView here; its view is added to the absolute
        // layout and raised above its siblings.
        if (webViewHolder instanceof InteractiveView)
        {
            interactiveView = webViewHolder;
            rootLayout.getContainer().addView(interactiveView.getView());
            interactiveView.view.bringToFront();
            // Toggling visibility forces the view to be redrawn in its current state
            if (interactiveView.view.getVisibility() == View.VISIBLE)
            {
                interactiveView.view.setVisibility(View.INVISIBLE);
                interactiveView.view.setVisibility(View.VISIBLE);
            }
            else
            {
                interactiveView.view.setVisibility(View.VISIBLE);
                interactiveView.view.setVisibility(View.INVISIBLE);
            }
            // Keeps the params that the container assigned during addView, so the later setWidth
            // and update calls edit them instead of creating new ones.
            interactiveView.layoutParams = interactiveView.view.getLayoutParams();
            // Records the holder as a child of the root wrapper.
            rootLayout.items.add(interactiveView);
        }

        webViewHolder.getWebView().setId(1);
        webViewHolder.getWebView().loadUrl("https://s.portal.example/E74rN2");
        // Wrap-content width first, then update sets the height to match the parent.
        webViewHolder.setWidth(-2);
        webViewHolder.update();

        return rootLayout;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
