// Stand-in for the college website: a small static HTTP server on 127.0.0.1 that serves the pages
// in stubs/site (shaped as the app's parsers read them) and the remote-config JSON pointing at it.
package college.site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CollegeSite {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path root;

    private CollegeSite(Path root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "college-site");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving the folder named by system property college.site.root (default stubs/site). */
    public static CollegeSite start() {
        Path root = Paths.get(System.getProperty("college.site.root", "stubs/site")).toAbsolutePath().normalize();
        try {
            return new CollegeSite(root);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the college site stand-in", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String remoteConfigUrl() {
        return baseUrl() + "/remoteconfig.json";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        CollegeSite site = start();
        System.out.println(site.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            boolean head = method.equalsIgnoreCase("HEAD");
            if (!head && !method.equalsIgnoreCase("GET")) {
                send(ex, 405, "text/html; charset=utf-8", page("405 Method Not Allowed"), head);
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path == null || path.isEmpty()) path = "/";
            if (path.contains("..")) {
                send(ex, 400, "text/html; charset=utf-8", page("400 Bad Request"), head);
                return;
            }
            String status = path.replaceAll("/+$", "");
            if (status.equals("/status/403") || status.equals("/status/404") || status.equals("/status/502")) {
                int code = Integer.parseInt(status.substring("/status/".length()));
                send(ex, code, "text/html; charset=utf-8", page("Status " + code), head);
                return;
            }
            if (path.equals("/remoteconfig.json")) {
                Path file = root.resolve("remoteconfig.json");
                if (!Files.isRegularFile(file)) {
                    notFound(ex, head);
                    return;
                }
                String json = Files.readString(file, StandardCharsets.UTF_8).replace("{{base}}", baseUrl());
                send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8), head);
                return;
            }

            Path file = null;
            String v = queryParam(ex.getRequestURI().getRawQuery(), "v");
            if (v != null && v.matches("[A-Za-z0-9_-]+")) {
                Path variant = resolve(path.endsWith("/") ? path + "index.v-" + v + ".html"
                                                         : path + "/index.v-" + v + ".html");
                if (variant != null && Files.isRegularFile(variant)) file = variant;
            }
            if (file == null) {
                file = resolve(path);
                if (file != null && Files.isDirectory(file)) file = file.resolve("index.html");
            }
            if (file == null || !Files.isRegularFile(file)) {
                notFound(ex, head);
                return;
            }
            send(ex, 200, contentType(file), Files.readAllBytes(file), head);
        }
    }

    /** Maps a URL path to a file under the root; null if it would leave the root. */
    private Path resolve(String urlPath) {
        Path p = root.resolve(urlPath.replaceFirst("^/+", "")).normalize();
        return p.startsWith(root) ? p : null;
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
        }
        return null;
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".html") || name.endsWith(".htm")) return "text/html; charset=utf-8";
        if (name.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    private static byte[] page(String title) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void notFound(HttpExchange ex, boolean head) throws IOException {
        send(ex, 404, "text/html; charset=utf-8", page("404 Not Found"), head);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
