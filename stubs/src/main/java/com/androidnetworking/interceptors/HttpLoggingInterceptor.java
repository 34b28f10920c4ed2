/* Stand-in for Fast Android Networking's HttpLoggingInterceptor (not served here under
   com.androidnetworking): an okhttp interceptor that logs requests, written from this app's
   callers. */
package com.androidnetworking.interceptors;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * BASIC logs the request line and the reply status; HEADERS and BODY add the headers (bodies are
 * not read, so large uploads are not buffered).
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "AndroidNetworking";
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        Log.d(TAG, "--> " + request.method() + " " + request.url()
                + (headers ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " ("
                + (System.nanoTime() - start) / 1000000 + "ms)"
                + (headers ? "\n" + response.headers() : ""));
        return response;
    }

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }
}
