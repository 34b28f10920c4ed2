/* Stand-in for Fast Android Networking with Rx2 (not served here under com.rx2androidnetworking):
   one HTTP request sent with okhttp, replies read with Gson, written from this app's callers. */
package com.rx2androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Request objects become fields through Gson (field names as declared, superclass fields too,
 * null/static/transient fields left out, values as Gson prints them): form fields for post(),
 * query parameters for get(). getObjectObservable is cold and sends on subscribe; the listener
 * calls run the request on an io thread and call back on the main thread.
 */
public class Rx2ANRequest {
    /**
     * Each builder gathers its fields into a map, and build() passes a method tag to the private
     * constructor; execute() turns that tag into a GET with query parameters, a form POST or a
     * multipart POST, and fetchString or download reads the reply it returns.
     */
    private static final Gson GSON = new Gson();

    private final String method;
    private final String url;
    private final Map<String, String> params;
    private final Map<String, File> files;
    private final OkHttpClient client;
    private final String dirPath;
    private final String fileName;
    private DownloadProgressListener progressListener;

    private Rx2ANRequest(String method, String url, Map<String, String> params,
                         Map<String, File> files, OkHttpClient client, String dirPath,
                         String fileName) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.files = files;
        this.client = client;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** Emits the reply parsed into cls, then completes; or fails with an ANError. */
    public <T> Observable<T> getObjectObservable(final Class<T> cls) {
        return Observable.fromCallable(() -> {
            String body = fetchString();
            T result;
            try {
                result = GSON.fromJson(body, cls);
            } catch (RuntimeException e) {
                throw new ANError("parseError: " + e.getMessage(), e);
            }
            if (result == null) {
                throw new ANError("parseError: empty reply");
            }
            return result;
        });
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        Schedulers.io().scheduleDirect(() -> {
            try {
                final JSONObject json;
                try {
                    json = new JSONObject(fetchString());
                } catch (org.json.JSONException e) {
                    throw new ANError("parseError: " + e.getMessage(), e);
                }
                main().post(() -> listener.onResponse(json));
            } catch (final ANError e) {
                main().post(() -> listener.onError(e));
            }
        });
    }

    public Rx2ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Streams the reply to dirPath/fileName (the directory is created, the file overwritten). */
    public void startDownload(final DownloadListener listener) {
        Schedulers.io().scheduleDirect(() -> {
            try {
                download();
                main().post(listener::onDownloadComplete);
            } catch (final ANError e) {
                main().post(() -> listener.onError(e));
            }
        });
    }

    private void download() throws ANError {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ANError("cannot create " + dirPath);
        }
        try (Response response = execute()) {
            ResponseBody body = response.body();
            final long total = body.contentLength();
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final DownloadProgressListener progress = progressListener;
                    final long sofar = done;
                    if (progress != null) {
                        main().post(() -> progress.onProgress(sofar, total));
                    }
                }
            }
        } catch (IOException e) {
            throw new ANError(e.toString(), e);
        }
    }

    private String fetchString() throws ANError {
        try (Response response = execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new ANError(e.toString(), e);
        }
    }

    /** Sends the request; a status of 400 or more becomes an ANError. */
    private Response execute() throws ANError {
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method)) {
            // Query parameters are appended even when the URL already ends with '?'.
            String base = url;
            while (base.endsWith("?") || base.endsWith("&")) {
                base = base.substring(0, base.length() - 1);
            }
            HttpUrl parsed = HttpUrl.parse(base);
            if (parsed == null) {
                throw new ANError("bad url: " + url);
            }
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            builder.url(url).post(form.build());
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File file = e.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(
                        MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
            builder.url(url).post(multipart.build());
        }
        Response response;
        try {
            OkHttpClient c = client == null ? AndroidNetworking.getClient() : client;
            response = c.newCall(builder.build()).execute();
        } catch (IOException | IllegalArgumentException e) {
            throw new ANError(e.toString(), e);
        }
        if (response.code() >= 400) {
            response.close();
            // Here the error carries only a message, while the library's ANError for an error
            // status also holds the status code and the reply body.
            throw new ANError("HTTP " + response.code() + " " + response.message());
        }
        return response;
    }

    /** The request object's fields as Gson writes them, in declaration order. */
    static Map<String, String> toFields(Object bean) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (bean == null) {
            return fields;
        }
        JsonElement tree = GSON.toJsonTree(bean);
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (!value.isJsonNull()) {
                    fields.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return fields;
    }

    public static class PostRequestBuilder {
        private final String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(Object object) {
            params.putAll(toFields(object));
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest("POST", url, params, null, null, null, null);
        }
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addQueryParameter(Object object) {
            params.putAll(toFields(object));
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest("GET", url, params, null, null, null, null);
        }
    }

    public static class MultiPartBuilder {
        private final String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        private OkHttpClient client;

        MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.client = okHttpClient;
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            files.put(key, file);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * The priority is ignored here, unlike Fast Android Networking, which uses it to order
         * queued requests.
         */
        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest("MULTIPART", url, params, files, client, null, null);
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /**
         * The tag is dropped, so the request cannot be cancelled by tag as it can in the library.
         */
        public DownloadBuilder setTag(Object tag) {
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest("GET", url, new LinkedHashMap<>(), null, null, dirPath, fileName);
        }
    }
}
