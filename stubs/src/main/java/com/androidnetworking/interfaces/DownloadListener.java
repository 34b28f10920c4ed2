/* Stand-in for Fast Android Networking (not served here under com.androidnetworking): result
   listener of startDownload, written from this app's callers. Called on the main thread. */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
