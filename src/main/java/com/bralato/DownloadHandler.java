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
        // The file name defaults to the URL's last path segment; a quoted filename in
        // Content-Disposition replaces it.
        String lastPathSegment = Uri.parse(url).getLastPathSegment();
        if (contentDisposition != null) {
            int index = contentDisposition.indexOf(prefix);
            if (index != -1) {
                int length = index + prefix.length();
                int indexOf = contentDisposition.indexOf('\"', length);
                // An empty quoted name, as in filename="", leaves the path segment in place.
                if (indexOf > length) {
                    lastPathSegment = contentDisposition.substring(length, indexOf);
                }
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, lastPathSegment);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
