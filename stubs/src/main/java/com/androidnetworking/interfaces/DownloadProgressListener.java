/* Stand-in for Fast Android Networking (not served here under com.androidnetworking): progress
   listener of a download, written from this app's callers. Called on the main thread. */
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    /** totalBytes is -1 when the server sends no length. */
    void onProgress(long bytesDownloaded, long totalBytes);
}
