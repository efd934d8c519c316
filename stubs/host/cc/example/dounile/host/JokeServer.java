package cc.example.dounile.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the joke API server (japi.juhe.cn) and the picture host, out of reach from here:
 * pages the rows of stubs/server/jokes.txt and pictures.txt (a JSON object a line) and serves the
 * PNG files there. It becomes the JVM's HTTP proxy on 127.0.0.1, so the app's urls stay.
 */
public class JokeServer {
    static final File DATA = new File("stubs/server");
    private final HttpServer server;

    public JokeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher query = Pattern.compile("page=(\\d+)&pagesize=(\\d+)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
        File file = new File(DATA, path.substring(path.lastIndexOf('/') + 1));
        byte[] body;
        if (path.matches("/joke/(content|img)/text.from") && query.find()) {
            List<String> rows = Files.readAllLines(new File(DATA, path.contains("img") ? "pictures.txt" : "jokes.txt").toPath());
            int size = Integer.parseInt(query.group(2));
            int from = Math.min((Integer.parseInt(query.group(1)) - 1) * size, rows.size());
            String data = String.join(",", rows.subList(from, Math.min(from + size, rows.size())));
            body = ("{\"error_code\":0,\"reason\":\"Success\",\"result\":{\"data\":[" + data + "]}}").getBytes("UTF-8");
        } else if (path.endsWith(".png") && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
