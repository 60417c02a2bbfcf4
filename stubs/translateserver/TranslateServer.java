// Stands in for the translation service that com.galnemex.core.Trans.Translator talks to.
package translateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP server on 127.0.0.1: POST /translate {"q", "target"} answers
 * {"translatedText": "[target] q"}; an empty or missing q answers 400 {"error"}.
 */
public class TranslateServer {

    private final HttpServer server;

    public TranslateServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate", this::handle);
    }

    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String error = null;
        String translated = null;
        try {
            JSONObject request = new JSONObject(read(exchange.getRequestBody()));
            String q = request.optString("q");
            if (q.isEmpty()) {
                error = "Invalid request: missing q parameter";
            } else {
                translated = "[" + request.optString("target") + "] " + q;
            }
        } catch (JSONException e) {
            error = "Invalid request";
        }
        String answer = error != null ? "{\"error\":" + JSONObject.quote(error) + "}"
                : "{\"translatedText\":" + JSONObject.quote(translated) + "}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(error != null ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        TranslateServer server = new TranslateServer(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
        System.out.println(server.start());
    }
}
