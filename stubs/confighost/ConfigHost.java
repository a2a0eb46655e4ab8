package confighost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the config host of BuildConfig.JSONURL (https://config.example), which cannot be had
 * here. It serves the files under {@link #root} (stubs/: app/data.json, the config, and demo.m3u,
 * the demo playlist) over HTTPS on 127.0.0.1:443 with the certificate that build/android.sh makes,
 * and over plain HTTP on a free port of 127.0.0.1 for typed playlist URLs. The surefire argLine
 * points config.example at 127.0.0.1 and trusts the certificate; the app's code is unchanged.
 */
public final class ConfigHost {

    /** The folder served; a test may point it at another. */
    public static Path root = Paths.get("stubs");
    private static HttpServer http;

    private ConfigHost() {
    }

    /** Starts both servers once; call it before Robolectric starts (e.g. in @BeforeClass). */
    public static synchronized void start() throws Exception {
        if (http != null) return;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/stub/host.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        ssl.createSSLEngine();

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", ConfigHost::serve);
        https.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ConfigHost::serve);
        http.start();
    }

    /** The plain HTTP address of a served path, such as "/demo.m3u". */
    public static String httpUrl(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
        boolean found = Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
