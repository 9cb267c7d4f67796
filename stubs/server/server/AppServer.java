// A small working replacement of the app's server on a loopback port: Hprose RPC, multipart uploads, stored files, placeholder pictures and the stand-ins of outside services, started with start(port) and pointed at by the setting "bm.server".
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class AppServer {
    /** The app reads this system property and sends the requests for its server's hosts here. */
    public static final String SETTING = "bm.server";

    interface Handler {
        String handle(Request request);
    }

    final Store store;
    final Rpc rpc = new Rpc();
    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Accounts accounts;
    private final Outside outside;
    private HttpServer http;
    private ExecutorService executor;

    private AppServer() {
        String data = readData();
        store = new Store(data);
        // The pictures data.json names (adverts, news) are not rebuilt: each is a plain placeholder, one solid square.
        byte[] placeholder = placeholderPicture();
        Matcher picture = Pattern.compile("\"(/[^\"]+\\.png)\"").matcher(data);
        while (picture.find()) {
            files.put(picture.group(1), placeholder);
        }
        accounts = new Accounts(this);
        Catalogue catalogue = new Catalogue(this);
        new Contacts(this);
        new Records(this);
        outside = new Outside(this, accounts, new Orders(this, accounts, catalogue));
    }

    /** Starts a server on the given loopback port (0 picks a free one) and sets the app's setting to it. */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::exchange);
        server.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "app-server");
            thread.setDaemon(true);
            return thread;
        });
        server.http.setExecutor(server.executor);
        server.http.start();
        System.setProperty(SETTING, server.url());
        System.out.println("[server] listening on " + server.url());
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
        System.clearProperty(SETTING);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The last SMS or voice code the server sent to a phone, or null. */
    public String sentCode(String phone) {
        synchronized (store) {
            return accounts.sentCode(phone);
        }
    }

    /** The out_trade_no of the last WeChat Pay order the server took, or null. */
    public String lastTrade() {
        synchronized (store) {
            return outside.lastTrade();
        }
    }

    /** When a user's session was last kept alive (the app's heartbeat), or "" if never. */
    public String lastActive(String uid) {
        synchronized (store) {
            Map<String, Object> user = accounts.user(uid);
            return user == null ? "" : Store.str(user.get("u_last_active"));
        }
    }

    /** The payment stand-in's only way to paid: the test says that a trade was paid. */
    public void markPaid(String outTradeNo) {
        synchronized (store) {
            outside.markPaid(outTradeNo);
        }
    }

    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] run the app with -D" + SETTING + "=" + server.url());
        Thread.currentThread().join();
    }

    void route(String pathPattern, Handler handler) {
        routes.put(Pattern.compile(pathPattern), handler);
    }

    /** Keeps an uploaded file under files/folder/its name; GET on that path serves it. */
    String saveFile(String folder, Part part) {
        String path = "files/" + folder + "/" + part.filename;
        files.put("/" + path, part.data);
        return path;
    }

    /** A plain page of the server's own: its title as heading, then the given HTML. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static byte[] placeholderPicture() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0xF08CA8));
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** data.json ships beside this package; tests and the start command run from the project root. */
    private static String readData() {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/data.json not found from " + Paths.get("").toAbsolutePath(), e);
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        String type = "application/json;charset=utf-8";
        try {
            Request request = new Request(exchange);
            synchronized (store) {
                if ("POST".equals(request.method) && rpc.handles(request.path)) {
                    reply = rpc.handle(request.path, request.body);
                    type = "application/hprose";
                } else if ("GET".equals(request.method) && files.containsKey(request.path)) {
                    reply = files.get(request.path);
                    type = "application/octet-stream";
                } else {
                    String text = null;
                    for (Map.Entry<Pattern, Handler> route : routes.entrySet()) {
                        if (route.getKey().matcher(request.path).matches()) {
                            text = route.getValue().handle(request);
                            break;
                        }
                    }
                    if (text == null) {
                        status = 404;
                        text = "no such path: " + request.path;
                    } else if (text.startsWith("<!DOCTYPE html>")) {
                        type = "text/html;charset=utf-8";
                    } else if (text.startsWith("<")) {
                        type = "application/xml;charset=utf-8";
                    }
                    System.out.println("[server] " + request.method + " " + request.path + " -> " + text);
                    reply = text.getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One HTTP request: its query values, its body, and its parts when it is a multipart upload. */
    static final class Request {
        final String method;
        final String path;
        final byte[] body;
        final Map<String, String> query = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int equals = pair.indexOf('=');
                    query.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
                }
            }
            body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")) {
                readParts(contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A query value, or else the text of a form part of that name. */
        String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            for (Part part : parts) {
                if (name.equals(part.name) && part.filename == null) {
                    return new String(part.data, StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        List<Part> files() {
            List<Part> list = new ArrayList<>();
            for (Part part : parts) {
                if (part.filename != null) {
                    list.add(part);
                }
            }
            return list;
        }

        private void readParts(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headersStart);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (headersEnd > 0 && headersEnd < next) {
                    Part part = new Part();
                    String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                    for (String header : headers.split("\r\n")) {
                        if (header.toLowerCase().startsWith("content-disposition")) {
                            part.name = attribute(header, "name");
                            part.filename = attribute(header, "filename");
                        }
                    }
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    data.write(body, headersEnd + 4, Math.max(0, next - 2 - headersEnd - 4));
                    part.data = data.toByteArray();
                    parts.add(part);
                }
                start = next;
            }
        }

        private static String attribute(String header, String name) {
            for (String piece : header.split(";")) {
                String trimmed = piece.trim();
                if (trimmed.startsWith(name + "=")) {
                    return trimmed.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    static final class Part {
        String name;
        String filename;
        byte[] data;
    }
}
