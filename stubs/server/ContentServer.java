// Stand-in for the app's content server (not available): a static file server over a data folder
// (stubs/content), answering what remote.SOService and the video downloader ask for:
// yoga/data_yoga_{lang}.json, yoga/all_exercise_de_{lang}.json, diet/diet_{option}_{lang}.json and
// videos/<name>.mp4. A data file the folder has only in English is served in English.
// Run alone: java -cp target/classes server.ContentServer [folder] [port] (defaults stubs/content 8089).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

public final class ContentServer {
  private final HttpServer server;
  private final File root;

  /** Starts serving root on the loopback address; port 0 picks a free port. */
  public ContentServer(File root, int port) throws IOException {
    this.root = root.getCanonicalFile();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::serve);
    server.setExecutor(Executors.newFixedThreadPool(4));
    server.start();
  }

  /** The URL to give the app as the "yoga.server" setting. */
  public String getBaseUrl() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    File file = new File(root, path).getCanonicalFile();
    if (!file.isFile() && path.matches(".*_[a-z]{2}\\.json")) {
      file = new File(root, path.replaceAll("_[a-z]{2}\\.json$", "_en.json")).getCanonicalFile();
    }
    if (!file.isFile()) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    exchange.getResponseHeaders().set("Content-Type",
        path.endsWith(".json") ? "application/json; charset=utf-8" : "video/mp4");
    exchange.sendResponseHeaders(200, file.length());
    try (OutputStream out = exchange.getResponseBody()) {
      Files.copy(file.toPath(), out);
    }
  }

  public static void main(String[] args) throws IOException {
    File folder = new File(args.length > 0 ? args[0] : "stubs/content");
    ContentServer server = new ContentServer(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8089);
    System.out.println("Serving " + folder + " at " + server.getBaseUrl());
  }
}
