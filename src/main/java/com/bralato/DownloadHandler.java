package com.bralato;

import android.net.Uri;
import android.webkit.DownloadListener;

final class DownloadHandler implements DownloadListener {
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
    }
}
