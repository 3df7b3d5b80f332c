// Stand-in for the app's HTTP backend, which cannot be had: a small server on 127.0.0.1 that the
// app's JVM reaches through the proxy and trust-store settings only. A raw-socket front on the
// proxy port tunnels CONNECT to a TLS listener and pipes everything else to a plain listener;
// both answer from the in-memory State, routed by path.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    private static Backend instance;
    private static final List<String> console = new ArrayList<String>();

    final State state;
    final Router router = new Router();
    /** The proxy port the app's JVM is pointed at. */
    public final int port;

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });

    /** Starts the server once per JVM and points this JVM's HTTP(S) at it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start: " + e, e);
            }
        }
        return instance;
    }

    /** The console lines (SMS codes and the like) printed since the last call. */
    public static List<String> drainConsole() {
        synchronized (console) {
            List<String> out = new ArrayList<String>(console);
            console.clear();
            return out;
        }
    }

    static void say(String line) {
        synchronized (console) {
            console.add(line);
        }
        System.out.println("[backend] " + line);
    }

    private Backend() throws Exception {
        File root = new File(System.getProperty("user.dir"));
        File keyFile = new File(System.getProperty("backend.keystore", new File(root, "target/backend.p12").getPath())).getAbsoluteFile();
        // TLS is set up first, before a test host can put another security provider first. With
        // such a provider first, the JDK's TLS fails to make x25519/x448 keys, so its key exchange
        // keeps to the NIST curves.
        if (System.getProperty("jdk.tls.namedGroups") == null) {
            System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,secp521r1");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();

        state = new State(new File(root, "stubs/backend/seed.json"));
        AccountRoutes.register(router, state);
        ProfileRoutes.register(router, state);
        HomeRoutes.register(router, state);
        PersonRoutes.register(router, state);
        OrderRoutes.register(router, state);
        QuestionRoutes.register(router, state);
        ThemeRoutes.register(router, state);
        IncomeRoutes.register(router, state);

        InetAddress lo = InetAddress.getByName("127.0.0.1");
        HttpServer http = HttpServer.create(new InetSocketAddress(lo, 0), 50);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.setExecutor(pool);
        // started from a daemon thread, whose daemon state their dispatcher threads take on, so
        // the servers never keep the JVM alive
        Thread starter = new Thread(() -> {
            http.start();
            https.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        ServerSocket front = new ServerSocket(0, 50, lo);
        int httpPort = http.getAddress().getPort();
        int httpsPort = https.getAddress().getPort();
        pool.execute(() -> {
            while (true) {
                try {
                    Socket s = front.accept();
                    pool.execute(() -> tunnel(s, httpPort, httpsPort));
                } catch (IOException e) {
                    return;
                }
            }
        });
        port = front.getLocalPort();

        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        System.setProperty("javax.net.ssl.trustStore", keyFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    // The proxy front: CONNECT gets "200 Connection established" and a pipe to the TLS listener;
    // any other request (absolute-form) is piped, as read, to the plain listener.
    private void tunnel(Socket client, int httpPort, int httpsPort) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) >= 0) {
                head.write(c);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String text = new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
            Socket server;
            if (text.startsWith("CONNECT ")) {
                server = new Socket(InetAddress.getByName("127.0.0.1"), httpsPort);
                client.getOutputStream().write(
                        "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
            } else {
                server = new Socket(InetAddress.getByName("127.0.0.1"), httpPort);
                server.getOutputStream().write(head.toByteArray());
            }
            pool.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            close(from);
            close(to);
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        String cookie = null;
        try {
            byte[] body = readAll(ex.getRequestBody());
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath();
            String raw = uri.toString();
            if (raw.startsWith("//")) { // origin-form "//path" reads as an authority
                path = raw.split("\\?")[0];
            }
            Req r = new Req(ex.getRequestMethod(), path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body,
                    ex.getRequestHeaders().getFirst("Cookie"));
            Object res;
            synchronized (state) {
                res = dispatch(r);
            }
            if (res instanceof Router.Raw) {
                Router.Raw rr = (Router.Raw) res;
                code = rr.code;
                type = rr.type;
                out = rr.body;
            } else {
                out = Json.write(res).getBytes(StandardCharsets.UTF_8);
            }
            if (r.newSession != null) {
                cookie = Req.COOKIE + "=" + r.newSession + "; path=/; HttpOnly";
            }
        } catch (Exception e) {
            say("error: " + e);
            e.printStackTrace();
            code = 500;
            out = Json.write(Json.obj("status", "false", "msg", "服务器错误"))
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) {
            ex.getResponseHeaders().set("Set-Cookie", cookie);
        }
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        r.user = state.sessionUser(r.sessionId);
        Router.Handler h = router.find(r);
        if (h == null) {
            if (r.method.equals("GET") && !r.path.startsWith(Router.API)) {
                return state.file(r.path);
            }
            return new Router.Raw(404, "application/json; charset=utf-8", Json.write(
                    Json.obj("status", "false", "msg", "接口不存在")).getBytes(StandardCharsets.UTF_8));
        }
        try {
            return h.handle(r);
        } catch (Json.Fail f) {
            JSONObject o = Json.obj("status", f.status, "msg", f.getMessage());
            if (f.extra != null) {
                o.putAll(f.extra);
            }
            return o;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
