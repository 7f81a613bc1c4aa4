/*
 * Stand-in for the app's backend server (HttpUrl.BASE_HTTP), written from this app's callers: an HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that answers the API paths (form-urlencoded or multipart POST, GET),
 * the placeholder images under images/, the H5 page pages/callForpages.html and the update package download/<apk>.
 * Seed data comes from stubs/server/data (system property stubserver.data overrides the folder).
 */
package com.dorvatra.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Api api;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private StubServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            Api api = new Api(new File(System.getProperty("stubserver.data", "stubs/server/data")));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            final StubServer server = new StubServer(http, api);
            http.createContext("/", server::handle);
            http.start();   // no executor: requests are handled one at a time on the server's thread
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The version api/version offers from now on (tests use it for the case of no update). */
    public void offerVersion(String latest) {
        api.offerVersion(latest);
    }

    /** A user's coins (tests check what a purchase took). */
    public int gold(String phone) {
        return api.gold(phone);
    }

    /** Adds copies of a work, named after it with a number (tests of lists longer than a page). */
    public void copyWork(String id, int copies) {
        api.copyWork(id, copies);
    }

    /** The feedback sent so far: uid, contact, content and time of each. */
    public List<Map<String, String>> feedback() {
        return api.feedbackList();
    }

    /** The API paths asked so far, in order (lets tests check that a request was or was not sent). */
    public List<String> calls() {
        return calls;
    }

    public void stop() {
        http.stop(1);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            api.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.startsWith("images/")) {
                byte[] b = api.image(path.substring(7));
                send(ex, b == null ? 404 : 200, contentType(path), b == null ? new byte[0] : b);
            } else if (path.equals("pages/callForpages.html")) {
                send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(new File(api.pagesDir(), "callForpages.html").toPath()));
            } else if (path.equals("download/" + api.apkName())) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else {
                calls.add(path);
                Map<String, String> p = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                Object reply;
                if (type != null && type.startsWith("multipart/form-data")) {
                    String[] fileName = new String[1];
                    byte[] file = multipart(body, type, p, fileName);
                    reply = path.equals("api/avatar/upload") ? api.upload(p, fileName[0], file) : api.call(path, p);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p);
                    reply = path.equals("api/avatar/upload") ? api.upload(p, null, null) : api.call(path, p);
                }
                if (reply == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Adds the pairs of a form-urlencoded text (query string or body) to p. */
    private static void form(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Puts the text parts of a multipart body into p; returns the file part's bytes (its name in fileName[0]). */
    private static byte[] multipart(byte[] body, String type, Map<String, String> p, String[] fileName) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);   // the part ends with CRLF before the delimiter
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (filename != null) {
                fileName[0] = filename;
                file = data;
            } else if (name != null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The update package: a small zip standing in for the APK. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Placeholder update package " + api.apkName() + " from the stand-in server.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
