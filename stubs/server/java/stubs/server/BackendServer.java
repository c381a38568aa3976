/*
 * Stand-in for the app's business server: a small HTTP server on loopback that answers each API
 * method from a data folder (one "<method>.json" file per method, holding the result it returns),
 * answers an error for a method it has no file for, and records every request it receives.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One received request: the method name, the params object as sent, and the whole body. */
    public static class Recorded {
        public final String method;
        public final String params;
        public final String body;

        public Recorded(String method, String params, String body) {
            this.method = method;
            this.params = params;
            this.body = body;
        }
    }

    private static final String HOST = "127.0.0.1";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File dataDir;
    private final int port;
    private final List<Recorded> requests = new CopyOnWriteArrayList<Recorded>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(File dataDir) {
        this(dataDir, 0);
    }

    public BackendServer(File dataDir, int port) {
        this.dataDir = dataDir;
        this.port = port;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized String url() {
        return "http://" + HOST + ":" + server.getAddress().getPort() + "/";
    }

    public List<Recorded> requests() {
        return new ArrayList<Recorded>(requests);
    }

    public Recorded last(String method) {
        List<Recorded> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).method.equals(method)) {
                return all.get(i);
            }
        }
        return null;
    }

    public void clearRequests() {
        requests.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = new String(readAll(ex.getRequestBody()), UTF8);
            Map<String, String> fields = members(body);
            String method = fields == null ? null : fields.get("method");
            if (method != null && method.startsWith("\"")) {
                method = unquote(method);
            } else {
                String path = ex.getRequestURI().getPath();
                method = path.substring(path.lastIndexOf('/') + 1);
            }
            String params = fields != null && fields.containsKey("params") ? fields.get("params") : "{}";
            record(new Recorded(method, params, body));
            send(ex, 200, reply(method));
        } catch (RuntimeException e) {
            send(ex, 400, "");
        } finally {
            ex.close();
        }
    }

    /** The reply envelope for a method: its data file wrapped as the Result, or the file itself if it is an envelope. */
    private String reply(String method) throws IOException {
        File file = new File(dataDir, method + ".json");
        if (method.isEmpty() || method.contains("/") || method.contains("\\") || !file.isFile()) {
            return "{\"Code\":\"001\",\"Message\":" + quote("no data for " + method) + ",\"Result\":null,\"Total\":0}";
        }
        String content = new String(Files.readAllBytes(file.toPath()), UTF8);
        Map<String, String> top = members(content);
        if (top != null && (top.containsKey("Code") || top.containsKey("Result"))) {
            return content;
        }
        content = content.trim();
        return "{\"Code\":\"000\",\"Message\":\"OK\",\"Result\":" + (content.isEmpty() ? "null" : content) + ",\"Total\":0}";
    }

    private void record(Recorded r) throws IOException {
        requests.add(r);
        String log = System.getProperty("backend.log");
        if (log != null) {
            synchronized (BackendServer.class) {
                try (OutputStream out = new FileOutputStream(log, true)) {
                    out.write((r.method + "\t" + r.params + "\n").getBytes(UTF8));
                }
            }
        }
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Top-level members of a JSON object as raw value texts, or null if the text is not an object. */
    static Map<String, String> members(String s) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        int i = skipSpace(s, 0);
        if (i >= s.length() || s.charAt(i) != '{') {
            return null;
        }
        i = skipSpace(s, i + 1);
        if (i < s.length() && s.charAt(i) == '}') {
            return out;
        }
        while (i < s.length() && s.charAt(i) == '"') {
            int keyEnd = skipValue(s, i);
            int colon = skipSpace(s, keyEnd);
            if (colon >= s.length() || s.charAt(colon) != ':') {
                return null;
            }
            int start = skipSpace(s, colon + 1);
            int end = skipValue(s, start);
            if (end == start) {
                return null;
            }
            out.put(unquote(s.substring(i, keyEnd)), s.substring(start, end));
            i = skipSpace(s, end);
            if (i < s.length() && s.charAt(i) == '}') {
                return out;
            }
            if (i >= s.length() || s.charAt(i) != ',') {
                return null;
            }
            i = skipSpace(s, i + 1);
        }
        return null;
    }

    /** Index just past the JSON value (string, object, array or literal) starting at i. */
    private static int skipValue(String s, int i) {
        int depth = 0;
        boolean inString = false;
        for (; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0) {
                        return i + 1;
                    }
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (depth == 0) {
                    return i;
                }
                if (--depth == 0) {
                    return i + 1;
                }
            } else if (depth == 0 && (c == ',' || Character.isWhitespace(c))) {
                return i;
            }
        }
        return Math.min(i, s.length());
    }

    private static int skipSpace(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
            i++;
        }
        return i;
    }

    /** Decodes a quoted JSON string literal. */
    private static String unquote(String q) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i < q.length() - 1; i++) {
            char c = q.charAt(i);
            if (c != '\\') {
                b.append(c);
                continue;
            }
            c = q.charAt(++i);
            switch (c) {
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'n': b.append('\n'); break;
                case 'r': b.append('\r'); break;
                case 't': b.append('\t'); break;
                case 'u': b.append((char) Integer.parseInt(q.substring(i + 1, i + 5), 16)); i += 4; break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    private static String quote(String text) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
        }
        return b.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println(server.url());
    }
}
