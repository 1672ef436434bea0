/*
 * Stand-in for the app's PHP web service, which cannot be had here (README, "Stand-ins").
 * One HTTP server on 127.0.0.1:80 and one HTTPS server on 127.0.0.1:443 answer every host name the
 * app calls (the test JVM's hosts file maps them here). A call is routed on the last segment of its
 * path (".../webservice/<name>"); each answer is read from, or written to, the Store.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInServer {

    /** Answers one call: a Map/List/JsonElement sent as JSON, or byte[] sent as a file. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    /** One call: its path, its form fields (query, url-encoded or multipart) and its uploaded files. */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final List<String> names = new ArrayList<>();

        Request(String path) {
            this.path = path;
        }

        /** The field's value, "" when it was not sent. */
        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        void put(String name, String value) {
            fields.put(name, value);
            names.add(name);
        }
    }

    private static StandInServer instance;

    public final Store store = new Store(Paths.get("stubs/server/data"));
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final List<String> failing = new ArrayList<>();

    private StandInServer() {
        AccountRoutes.register(this);
        InvitationRoutes.register(this);
        TravelRoutes.register(this);
        ContentRoutes.register(this);
    }

    /** Starts the server once per JVM and returns it; the store starts from the data file. */
    public static synchronized StandInServer start() throws Exception {
        if (instance == null) {
            StandInServer server = new StandInServer();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(
                    serverContext(Paths.get(System.getProperty("standin.keystore")), "changeit".toCharArray())));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", server::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
            instance = server;
        }
        return instance;
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The store back to the data file, no calls answered yet, and none failing. */
    public synchronized void reset() {
        store.reset();
        calls.clear();
        failing.clear();
    }

    /** Until the next reset, the named call answers with an error status and no JSON body. */
    public synchronized void fail(String name) {
        failing.add(name);
    }

    /** The names of the calls answered so far, oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Robolectric makes Conscrypt the JVM's first provider, so TLS takes a private Conscrypt. */
    private static SSLContext serverContext(Path keyStore, char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(ks);
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx;
    }

    private void handle(HttpExchange exchange) {
        try {
            Request request = read(exchange);
            String name = request.path.substring(request.path.lastIndexOf('/') + 1);
            Object answer;
            if (request.path.startsWith("/files/")) {
                answer = store.file(name);
            } else {
                Route route = routes.get(name);
                boolean fails;
                synchronized (this) {
                    calls.add(name);
                    fails = failing.contains(name);
                }
                answer = route == null || fails ? null : route.answer(request);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no " + request.path).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) answer);
            } else {
                send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                exchange.close();
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(HttpExchange exchange) throws Exception {
        Request request = new Request(exchange.getRequestURI().getPath());
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        byte[] body = buffer.toByteArray();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Charset charset = type.contains("charset=")
                ? Charset.forName(type.substring(type.indexOf("charset=") + 8).split(";")[0].trim()) : StandardCharsets.UTF_8;
        decodeForm(request, exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) {
            readMultipart(request, body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""));
        } else {
            decodeForm(request, new String(body, charset), charset);
        }
        return request;
    }

    private static void decodeForm(Request request, String form, Charset charset) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset.name());
            request.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset.name()));
        }
    }

    private static void readMultipart(Request request, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            if (headerParam(headers, "filename") != null) {
                request.files.put(name, content);
            } else {
                request.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerParam(String headers, String param) {
        String key = " " + param + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) {
            key = ";" + param + "=\"";
            at = headers.indexOf(key);
        }
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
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
