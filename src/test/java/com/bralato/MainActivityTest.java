/*
 * Checks the app after a cold launch. It covers the manifest's application class and launcher
 * activity, the page the WebView loads with JavaScript on, a toast shown at start, and the layout
 * sizes of the root view and of the WebView's container.
 */
package com.bralato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a launcher would: the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityWhichLoadsThePage() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The class is resolved from the launch intent, so the test fails if the manifest's
        // launcher entry names another activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so the content is built
        // before any check runs.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertTrue(activity instanceof MainActivity);

        // The WebView is expected to carry view id 1.
        WebView webView = activity.findViewById(1);
        assertEquals("https://s.portal.example/E74rN2", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Only the presence of a toast is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());

        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof AbsoluteLayout);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().height);
        // The WebView's parent is the holder's FrameLayout, which wraps its content across and
        // fills the height.
        View holder = (View) webView.getParent();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, holder.getLayoutParams().height);
    }
}
