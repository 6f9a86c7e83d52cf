/*
 * Stand-in for the web host www.applet-host.example and its arrayw.cgi. Not part of the product.
 * Run from the project's root as `java stubs/arrayw.java`; it listens on 127.0.0.1:8001, where
 * the JVM proxy setting (http.proxyHost/http.proxyPort) sends the fixed host name.
 *   GET  /array/applet/NAME        serves src/main/webapp/NAME (your_animation.html from target/)
 *   POST /array/applet/arrayw.cgi  keeps the request body as target/your_animation.html
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class arrayw {
  static final Path SAVED = Path.of("target", "your_animation.html");

  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8001), 0);
    server.createContext("/array/applet/", arrayw::handle);
    server.start();
    System.out.println("web host stand-in on 127.0.0.1:8001");
  }

  static void handle(HttpExchange ex) throws java.io.IOException {
    String name = ex.getRequestURI().getPath().substring("/array/applet/".length());
    byte[] body;
    int status = 200;
    if (ex.getRequestMethod().equals("POST") && name.equals("arrayw.cgi")) {
      Files.createDirectories(SAVED.getParent());
      Files.write(SAVED, ex.getRequestBody().readAllBytes());
      body = "saved".getBytes();
    } else {
      Path file = name.equals("your_animation.html") ? SAVED : Path.of("src", "main", "webapp", name);
      if (!name.contains("..") && Files.isRegularFile(file)) {
        body = Files.readAllBytes(file);
      } else {
        body = "not found".getBytes();
        status = 404;
      }
    }
    System.out.println(ex.getRequestMethod() + " " + name + " " + status);
    ex.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html" : "text/plain");
    ex.sendResponseHeaders(status, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
