// Stand-in for the keyboard-theme API server the app calls (no outside host is ever called):
// GET all-keyboards answers the catalogue held in stubs/themeserver/all-keyboards.json when the
// Authorization header carries the app's token (R.string.themeListbaseUrl), else 401; GET
// files/NAME serves the placeholder theme images of stubs/themeserver/files.
// Start: java stubs/themeserver/ThemeServer.java [port] (default 8089, loopback only).
package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ThemeServer {
    public static final int DEFAULT_PORT = 8089;
    /** The value of R.string.themeListbaseUrl, which the app sends as its Authorization header. */
    public static final String TOKEN = "local-theme-token";

    public final HttpServer server;
    public final File folder;

    private ThemeServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Serves the folder holding all-keyboards.json and files/ on 127.0.0.1:port (0 picks a free port). */
    public static ThemeServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ThemeServer themeServer = new ThemeServer(server, folder);
        server.createContext("/", themeServer::handle);
        server.start();
        return themeServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/all-keyboards")) {
            if (!TOKEN.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "application/json", "{\"status\":\"error\",\"message\":\"unauthorized\",\"data\":[]}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // The catalogue names its files under {base}, the address this server answers on.
            String catalogue = new String(Files.readAllBytes(new File(folder, "all-keyboards.json").toPath()), StandardCharsets.UTF_8);
            send(exchange, 200, "application/json", catalogue.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/files/") && !path.contains("..") && new File(folder, path.substring(1)).isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, path.substring(1)).toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ThemeServer themeServer = start(new File("stubs/themeserver"), port);
        System.out.println("Theme server stand-in on " + themeServer.baseUrl());
    }
}
