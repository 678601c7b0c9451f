/*
 * Turns WebView download requests into system DownloadManager jobs, saved under the public
 * Downloads folder with a name taken from the response headers or the URL.
 */
package com.bralato;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;

final class DownloadHandler implements DownloadListener {

    private Context context;

    DownloadHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String prefix = "filename=\"";
        // The default name is the last URL path segment; a quoted filename in Content-Disposition
        // replaces it.
        String fileName = Uri.parse(url).getLastPathSegment();
        if (contentDisposition != null) {
            int index = contentDisposition.indexOf(prefix);
            if (index != -1) {
                int nameStart = index + prefix.length();
                int nameEnd = contentDisposition.indexOf('"', nameStart);
                // For attachment; filename="a.pdf" the name is a.pdf; an empty quoted name or a
                // missing closing quote keeps the URL-derived name.
                if (nameEnd > nameStart) {
                    fileName = contentDisposition.substring(nameStart, nameEnd);
                }
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
