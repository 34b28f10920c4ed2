/* Stand-in for Fast Android Networking (not served here under com.androidnetworking): keeps the
   OkHttpClient that requests use, written from this app's callers. */
package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static volatile OkHttpClient sClient;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        initialize(context, new OkHttpClient());
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        sClient = okHttpClient;
    }

    /** The client given to initialize, or a default one when initialize has not run. */
    public static OkHttpClient getClient() {
        if (sClient == null) {
            synchronized (AndroidNetworking.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient();
                }
            }
        }
        return sClient;
    }
}
