/*
 * Binding to port 0 lets the OS pick a free port, which url() reads back from the bound address;
 * stop(0) closes the server without waiting.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the gym backend: answers each GET with the JSON file of its data folder named after
 * the path (404 without one), and records each class booking POSTed to /book_class.
 */
public class GymBackend {
    public final List<String> bookings = new CopyOnWriteArrayList<>();
    private final File data;
    private final HttpServer server;

    public GymBackend(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new GymBackend(new File("stubs/data"), 8080);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        File file = new File(data, path + ".json");
        String body = null;
        if ("book_class".equals(path)) {
            String name = new String(exchange.getRequestBody().readAllBytes()).replaceAll(".*\"class_name\":\"([^\"]*)\".*", "$1");
            bookings.add(name);
            body = "{\"message\": \"Booked " + name + "\"}";
        } else if (file.isFile())
            body = new String(Files.readAllBytes(file.toPath()));
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.getBytes().length);
        if (body != null)
            exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
