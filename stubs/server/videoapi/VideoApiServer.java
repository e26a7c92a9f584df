package videoapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the five video APIs that ApiService calls, which can't be reached from here: an HTTP
 * server on 127.0.0.1 that answers each path of its catalogue with the JSON that VideoResponse reads,
 * its data being the path's next link (empty when the path has none). Other paths answer 404.
 * A catalogue line is a path and its links, split by spaces; lines starting with # are comments.
 */
public class VideoApiServer {

    private final Map<String, List<String>> links = new HashMap<>();
    private final Map<String, Integer> requests = new HashMap<>();
    private final HttpServer server;

    public VideoApiServer(List<String> catalogue) throws IOException {
        for (String line : catalogue) {
            String[] words = line.trim().split("\\s+");
            if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                links.put("/" + words[0], Arrays.asList(words).subList(1, words.length));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many requests a path (such as "/long1") has had, answered or not. */
    public synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        List<String> list = links.get(path);
        int count;
        synchronized (this) {
            count = requests.merge(path, 1, Integer::sum);
        }
        if (list == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 200);
        answer.put("title", path.substring(1));
        answer.put("tips", "");
        answer.put("data", list.isEmpty() ? "" : list.get((count - 1) % list.size()));
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
