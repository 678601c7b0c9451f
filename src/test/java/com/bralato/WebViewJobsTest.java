/*
 * Calls the WebView's callbacks directly and reads each effect back from Robolectric shadows.
 * These record loaded URLs, activities started for a result and queued download requests. Each
 * test starts its own MainActivity and reaches the holder through the WebView's parent.
 */
package com.bralato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

/** The jobs of the started app's WebView, through the clients and listener that it holds. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobsTest {

    private Activity activity;
    private WebView webView;
    private WebViewHolder holder;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(1);
        // The test relies on the holder's FrameLayout carrying its WebViewHolder as the view tag.
        holder = (WebViewHolder) ((View) webView.getParent()).getTag();
    }

    @Test
    public void linksLoadByScheme() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A true return means the client took the link over and loaded it itself in the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://a.example/next"));
        assertEquals("http://a.example/next", shadowOf(webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(webView, "file:///sdcard/page.html");
        client.shouldOverrideUrlLoading(webView, "intent://scan#Intent;end");
        // While an http page is current, file and intent links are not loaded, so the last URL
        // stays the http one.
        assertEquals("http://a.example/next", shadowOf(webView).getLastLoadedUrl());

        webView.loadUrl("file:///sdcard/start.html");
        // Once a file page is current, a file link does load, so the choice depends on the current
        // page's scheme as well as the link's.
        client.shouldOverrideUrlLoading(webView, "file:///sdcard/page.html");
        assertEquals("file:///sdcard/page.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void sslErrorCancelsTheLoad() {
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public void proceed() {
                fail("a page with a certificate error loaded");
            }
        };
        // The error argument is null, so the client has to cancel without reading it.
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void progressBarShowsUntilThePageHasLoaded() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Any value below 100 shows the bar and sets it to that percent, and 100 hides it.
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, holder.progressBar.getVisibility());
        assertEquals(40, holder.progressBar.getProgress());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, holder.progressBar.getVisibility());
        // A new load that starts after completion must show the bar again.
        chrome.onProgressChanged(webView, 10);
        assertEquals(View.VISIBLE, holder.progressBar.getVisibility());
        assertEquals(10, holder.progressBar.getProgress());
    }

    @Test
    public void videoGoesFullScreenAndBack() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The flags and orientation are read before going full screen so the test can check they
        // come back exactly.
        int flags = decor.getSystemUiVisibility();
        int orientation = activity.getRequestedOrientation();
        int[] hidden = {0};
        View video = new View(activity);

        // The video view is added straight to the window's decor view, over the whole activity.
        chrome.onShowCustomView(video, () -> hidden[0]++);
        assertSame(decor, video.getParent());
        assertEquals(0, activity.getRequestedOrientation());
        assertEquals(3846, decor.getSystemUiVisibility());

        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertEquals(flags, decor.getSystemUiVisibility());
        assertEquals(orientation, activity.getRequestedOrientation());
        // Hiding calls the page's callback exactly once.
        assertEquals(1, hidden[0]);

        chrome.onShowCustomView(video, () -> hidden[0]++);
        View second = new View(activity);
        // A second request while a view is shown ends the first one and calls its callback, but
        // never shows or answers the second.
        chrome.onShowCustomView(second, () -> fail("the second view was shown"));
        assertNull(video.getParent());
        assertNull(second.getParent());
        assertEquals(2, hidden[0]);
    }

    @Test
    public void chosenFileReachesThePage() {
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // The chooser intent comes from the params, so the test can check that this same object is
        // started.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return pick; }
        };
        List<Uri[]> first = new ArrayList<>();
        List<Uri[]> second = new ArrayList<>();
        List<Uri[]> cancelled = new ArrayList<>();

        assertTrue(chrome.onShowFileChooser(webView, first::add, params));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The request code must match the one that onActivityResult checks, or the result would
        // never reach the page.
        assertEquals(5174, started.requestCode);
        assertSame(pick, started.intent);

        // Opening a second chooser while one is pending answers the first with null, so every page
        // callback gets exactly one value.
        chrome.onShowFileChooser(webView, second::add, params);
        assertEquals(1, first.size());
        assertNull(first.get(0));
        Uri file = Uri.parse("content://media/external/images/7");
        // receiveResult calls onActivityResult with the chooser's request code, so the picked URI
        // reaches the second callback as a one-element array.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, second.get(0));

        chrome.onShowFileChooser(webView, cancelled::add, params);
        // A cancelled result with no intent gives null only to the current callback; the second
        // one is not called again because it was cleared.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(1, cancelled.size());
        assertNull(cancelled.get(0));
        assertEquals(1, second.size());
    }

    @Test
    public void downloadIsSavedUnderItsName() {
        String url = "https://files.example/get/report.pdf?v=2";
        DownloadListener listener = shadowOf(webView).getDownloadListener();
        // The four downloads share one URL and differ only in the Content-Disposition header: a
        // quoted filename, no header, no filename part, and an empty filename.
        listener.onDownloadStart(url, "agent", "attachment; filename=\"annual.pdf\"", "application/pdf", 10);
        listener.onDownloadStart(url, "agent", null, "application/pdf", 10);
        listener.onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
        listener.onDownloadStart(url, "agent", "attachment; filename=\"\"", "application/pdf", 10);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(4, downloads.getRequestCount());
        // A non-empty filename from the header is used; otherwise the name is the URL's last path
        // segment without its query, report.pdf.
        String[] names = {"annual.pdf", "report.pdf", "report.pdf", "report.pdf"};
        for (int i = 0; i < names.length; i++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(i));
            assertEquals(url, request.getUri().toString());
            assertEquals("application/pdf", request.getMimeType());
            assertEquals(names[i], request.getDestination().getLastPathSegment());
            assertTrue(request.getDestination().getPath().contains("/Download/"));
        }
    }
}
