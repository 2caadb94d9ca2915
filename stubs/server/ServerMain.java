/*
 * Stand-in for the app's server (not the real service, which can't be had here): a small HTTPS server
 * on the JDK's com.sun.net.httpserver that answers every endpoint of the app's Retrofit interfaces
 * that the app calls, from an in-memory store that starts from data.json (see Db). One server serves
 * every host the app's clients name; a hosts file and a trust store made by setup.sh point them here.
 * Payment is a billing service and is not rebuilt: paid orders stay unpaid. The image files that
 * data.json names are answered with a plain picture of one colour (no art is kept here).
 *
 * Run on its own, from the project root (port 443 needs root):
 *   stubs/server/setup.sh
 *   G=~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar
 *   javac -d target/server/classes -cp $G stubs/server/*.java
 *   java -cp target/server/classes:$G server.ServerMain [port]
 * Clients reach it through -Djdk.net.hosts.file=target/server/hosts and the trust store
 * target/server/truststore.p12 (password changeit). In tests: ServerMain.start() in @Before,
 * ServerMain.stop() in @After; smsCode(phone) and rows(table) read what the server holds.
 * Properties: server.port, server.keystore, server.storepass, server.data, server.uploads, server.log.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ServerMain {
    /** A route: the request in, the reply's content (or a Reply) out. */
    interface H {
        Object run(Req q) throws Exception;
    }

    /** A reply with another status than 200 (its message shown by the app). */
    static final class Fail extends Exception {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A whole envelope, for replies that carry fields beside content. */
    static final class Reply {
        final Map<String, Object> map;

        Reply(Object content, Object... extra) {
            map = Db.m("status", 200, "message", "成功", "content", content);
            map.putAll(Db.m(extra));
        }
    }

    /** A request: its JSON (or multipart text) fields, uploaded files and the session's user. */
    static final class Req {
        final Map<String, Object> b;
        final Map<String, Upload> files;
        final Map<String, Object> user;
        final String base;

        Req(Map<String, Object> b, Map<String, Upload> files, Map<String, Object> user, String base) {
            this.b = b;
            this.files = files;
            this.user = user;
            this.base = base;
        }

        String s(String k) {
            return Db.str(b.get(k));
        }

        long l(String k) {
            return Db.n(b.get(k));
        }

        int i(String k, int def) {
            return b.get(k) == null || !Db.isNum(b.get(k)) ? def : (int) Db.n(b.get(k));
        }

        double d(String k) {
            return Db.d(b.get(k));
        }

        boolean has(String k) {
            return b.get(k) != null && !"".equals(Db.str(b.get(k)));
        }

        long uid() {
            return user == null ? 0 : Db.n(user.get("id"));
        }

        /** The logged-in user, or the app's "not logged in" reply. */
        Map<String, Object> me() throws Fail {
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }

        /** Page of items as asked by pageNo|currentPage and pageSize. */
        Map<String, Object> page(List<?> items) {
            return Db.page(i("pageNo", i("currentPage", 1)), i("pageSize", 10), items);
        }
    }

    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, H> ROUTES = new HashMap<>();
    /** Last SMS code "sent" to each phone. */
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static Db db;
    /** One request at a time works on the store. */
    private static final Object LOCK = new Object();
    private static HttpsServer server;
    private static ExecutorService pool;

    static void on(String path, H h) {
        ROUTES.put(path, h);
    }

    static {
        Accounts.routes();
        Courses.routes();
        Shop.routes();
        Circle.routes();
    }

    // ---- lifecycle ----

    /** Starts on -Dserver.port (443 when unset) with a fresh store; no-op when already running. */
    public static synchronized void start() throws Exception {
        start(Integer.getInteger("server.port", 443));
    }

    public static synchronized void start(int port) throws Exception {
        if (server != null) {
            return;
        }
        db = new Db();
        SMS.clear();
        String ks = System.getProperty("server.keystore", "target/server/keystore.p12");
        char[] pass = System.getProperty("server.storepass", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(ks))) {
            store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        // "TLS", not "TLSv1.3" or the JDK's provider by name: inside Robolectric Conscrypt comes first.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("server.address", "127.0.0.1"), port), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", ServerMain::handle);
        pool = Executors.newFixedThreadPool(4);
        s.setExecutor(pool);
        s.start();
        server = s;
        System.out.println("[server] stand-in listening on https://127.0.0.1:" + port);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** The last SMS code the server "sent" to a phone (null if none). */
    public static String smsCode(String cellphone) {
        return SMS.get(cellphone);
    }

    /** A copy of a table's rows as the server holds them now (users, orders, posts, ...). */
    public static List<Map<String, Object>> rows(String table) {
        synchronized (LOCK) {
            List<Map<String, Object>> l = new ArrayList<>();
            if (db != null) {
                for (Map<String, Object> r : db.rows(table)) {
                    l.add(new LinkedHashMap<>(r));
                }
            }
            return l;
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 443));
    }

    // ---- requests ----

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "https://" + (host == null ? "127.0.0.1" : host) + "/";
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                sendFile(ex, path.substring(6));
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, Object> body = new LinkedHashMap<>();
            Map<String, Upload> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(raw, type, body, files);
            } else if (raw.length > 0) {
                Object o = Db.toJava(new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)));
                if (o instanceof Map) {
                    body.putAll(Db.map(o));
                }
            }
            Map<String, Object> out;
            synchronized (LOCK) {
                String token = ex.getRequestHeaders().getFirst("token");
                if (token == null || token.isEmpty()) {
                    token = Db.str(body.get("token"));
                }
                Map<String, Object> user = token.isEmpty() ? null : db.first("users", "token", token);
                H h = ROUTES.get(path);
                if (h == null) {
                    out = Db.m("status", 404, "message", "no such endpoint: " + path);
                } else {
                    try {
                        Object c = h.run(new Req(body, files, user, base));
                        out = c instanceof Reply ? ((Reply) c).map : Db.m("status", 200, "message", "成功", "content", c);
                    } catch (Fail f) {
                        out = Db.m("status", f.status, "message", f.getMessage());
                    }
                }
            }
            if (Boolean.getBoolean("server.log")) {
                System.out.println("[server] " + path + " -> " + out.get("status"));
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 200, "application/json;charset=utf-8",
                        GSON.toJson(Db.m("status", 500, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- uploaded files ----

    static Path uploadDir() throws Exception {
        Path dir = Paths.get(System.getProperty("server.uploads", "target/server/uploads"));
        Files.createDirectories(dir);
        return dir;
    }

    private static void sendFile(HttpExchange ex, String name) throws Exception {
        Path f = uploadDir().resolve(Paths.get(name).getFileName().toString());
        if (!Files.exists(f)) {
            if (db.images.contains(name)) {
                send(ex, 200, "image/png", placeholder());
                return;
            }
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private static byte[] placeholder;

    /** A plain picture of one colour, for the images that the data names (no art is kept here). */
    private static synchronized byte[] placeholder() throws Exception {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), 0xD8D8D8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    /** Splits a multipart/form-data body: text parts into body, parts with a filename into files. */
    private static void parseMultipart(byte[] raw, String type, Map<String, Object> body, Map<String, Upload> files) {
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(raw, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.matches("(?is).*filename=\".*")) {
                files.put(name, new Upload(head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1"), content.toByteArray()));
            } else {
                body.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
