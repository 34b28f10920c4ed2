/* Stand-in for the app's API server (not available here): a small working HTTP server on the JDK's
   com.sun.net.httpserver that answers every path of network/ApiEndPoint and WeChat's two sign-in
   endpoints, keeping its data in memory (Store). This file holds the core: start/stop, the router,
   request parsing (query, form-urlencoded, multipart), the {code, msg, data} envelope and the
   /files/ path that serves uploads (and generated one-colour PNGs) back. */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Start it with {@link #main} (port, default 8080) or, inside tests, {@link #start(int)} with 0 for
 * a free loopback port. Every reply is HTTP 200 with {"code": 1 | 0 | 9999, "msg", "data"}; only an
 * unknown path gives 404. Verification codes are printed to stdout ("code for +86 138...: 123456")
 * and can be read back with {@link #lastCode(String)}.
 */
public final class ApiServer {

    /** One route: computes the reply's data from the request, or throws {@link Fail}. */
    interface Handler {
        Object handle(Call c);
    }

    /** A refused request, answered as {"code": code, "msg": msg, "data": data}. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(String msg) {
            this(0, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A successful reply with its own message and, for a few Reps, keys beside data (total_num). */
    static final class Ok {
        final String msg;
        final Object data;
        final Map<String, Object> extra = new LinkedHashMap<>();

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }

        Ok with(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    /** The request as a handler sees it: parameters, uploaded parts, the store and the base URL. */
    static final class Call {
        final Store s;
        final String base;
        final Map<String, String> p;
        final Map<String, Store.Upload> files;

        Call(Store s, String base, Map<String, String> p, Map<String, Store.Upload> files) {
            this.s = s;
            this.base = base;
            this.p = p;
            this.files = files;
        }

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String msg) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new Fail(msg);
            }
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dec(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The caller named by the openid parameter. */
        Store.User me() {
            String id = str("openid");
            Store.User u = s.users.get(id);
            if (u == null) {
                throw new Fail(id.isEmpty() ? "请先登录" : "用户不存在，请重新登录");
            }
            return u;
        }

        Store.User meOrNull() {
            return s.users.get(str("openid"));
        }

        /** A server path ("/files/x.png") as an absolute URL for this request's host. */
        String url(String path) {
            if (path == null) {
                return "";
            }
            return path.startsWith("/") ? base + path : path;
        }

        /** One page of a list, after page (from 1) and per_page (default 10). */
        <T> List<T> page(List<T> all) {
            int per = num("per_page", 10);
            if (per <= 0) {
                per = 10;
            }
            int from = Math.min(all.size(), (Math.max(1, num("page", 1)) - 1) * per);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern GENERATED = Pattern.compile("gen_([0-9a-fA-F]{6})\\.png");
    private static final String JSON = "application/json; charset=utf-8";

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> plain = new HashSet<>();
    private HttpServer server;
    private ExecutorService executor;

    private ApiServer() {
        AccountApi.routes(this);
        ContentApi.routes(this);
        SocialApi.routes(this);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A route whose result is written as-is, without the envelope (the WeChat endpoints). */
    void plainRoute(String path, Handler handler) {
        routes.put(path, handler);
        plain.add(path);
    }

    /** Builds a JSON object from key, value pairs; a null value becomes "". */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return map;
    }

    static void log(String line) {
        System.out.println("[api] " + line);
        System.out.flush();
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on " + s.baseUrl());
        System.out.println("Run the app with -Dstudyabroad.api=" + s.baseUrl());
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) {
        ApiServer s = new ApiServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The last verification code issued for a target: a phone as "+86 13800000000" (also
     * "8613800000000" or just "13800000000") or an email address. Null when none is pending.
     */
    public String lastCode(String target) {
        synchronized (store) {
            return store.lastCode(target);
        }
    }

    /** The feedback received so far, oldest first: openid, content, type, imgs, wx_account, add_time. */
    public List<Map<String, Object>> feedback() {
        synchronized (store) {
            return new ArrayList<>(store.advice);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, JSON, envelope(0, "no such path: " + path, null, null));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Store.Upload> files = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Call call = new Call(store, "http://" + (host == null ? "127.0.0.1:" + server.getAddress().getPort() : host),
                    params, files);
            String out;
            String result;
            synchronized (store) {
                try {
                    Object r = handler.handle(call);
                    if (plain.contains(path)) {
                        out = GSON.toJson(r);
                        result = "ok";
                    } else if (r instanceof Ok) {
                        Ok ok = (Ok) r;
                        out = envelope(1, ok.msg, ok.data, ok.extra);
                        result = "1 " + ok.msg;
                    } else {
                        out = envelope(1, "操作成功", r, null);
                        result = "1";
                    }
                } catch (Fail f) {
                    out = envelope(f.code, f.getMessage(), f.data, null);
                    result = f.code + " " + f.getMessage();
                }
            }
            log(ex.getRequestMethod() + " " + path + " -> " + result);
            send(ex, 200, JSON, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, envelope(0, "server error: " + e, null, null));
        } finally {
            ex.close();
        }
    }

    private static String envelope(int code, String msg, Object data, Map<String, Object> extra) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        if (data != null) {
            env.put("data", data);
        }
        if (extra != null) {
            env.putAll(extra);
        }
        return GSON.toJson(env);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Upload file;
        synchronized (store) {
            file = store.files.get(name);
        }
        Matcher m = GENERATED.matcher(name);
        if (file == null && m.matches()) {
            file = new Store.Upload(name, "image/png", png(Integer.parseInt(m.group(1), 16)));
        }
        if (file == null) {
            send(ex, 404, "text/plain", "not found");
        } else {
            send(ex, 200, file.type, file.bytes);
        }
    }

    /** A 64x64 PNG of one colour: the seeded school logos, the banner and WeChat avatars. */
    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static void parseQuery(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become uploads. */
    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params,
                                       Map<String, Store.Upload> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return;
        }
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start > body.length) {
                break;
            }
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd >= 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                if (name != null && filename != null) {
                    Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    files.put(name, new Store.Upload(filename, t.find() ? t.group(1).trim() : "application/octet-stream", content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
