// Stand-in for the video downloader library (not on Maven Central): fetches files over HTTP with
// OkHttp into the configured directory, retrying on I/O errors, and tells the listeners of
// downloader.FileDownloadManager how each download goes.
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import downloader.DownloadFileInfo;
import downloader.FileDownloadManager;
import failure.DownloadFailure;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import task.DownloadTaskFailure;

public final class DownloadManager {
  private static final OkHttpClient client = new OkHttpClient();
  /** URLs queued or running, so that one file is not fetched twice at once. */
  private static final Set<String> active = ConcurrentHashMap.newKeySet();
  private static DownloadConfig config;
  private static ExecutorService executor;

  private DownloadManager() {
  }

  public static synchronized void init(DownloadConfig configuration) {
    if (executor != null) {
      executor.shutdown();
    }
    config = configuration;
    executor = Executors.newFixedThreadPool(Math.max(1, configuration.parallelTasks));
  }

  /** Queues the file at url; it is saved under its own name in the configured directory. */
  public static synchronized void download(String url) {
    if (!active.add(url)) {
      return;
    }
    DownloadConfig cfg = config;
    String name = url.substring(url.lastIndexOf('/') + 1);
    DownloadFileInfo info = new DownloadFileInfo(url, new File(cfg.directory, name).getPath());
    FileDownloadManager.notifyListeners(listener -> listener.onDownloadQueued(info));
    executor.execute(() -> run(cfg, info));
  }

  private static void run(DownloadConfig cfg, DownloadFileInfo info) {
    DownloadFailure.Reason failure = fetch(info);
    for (int retry = 1; failure instanceof DownloadTaskFailure && retry <= cfg.maxRetries; retry++) {
      int attempt = retry;
      FileDownloadManager.notifyListeners(listener -> listener.onDownloadStatusChanged(info, attempt));
      failure = fetch(info);
    }
    active.remove(info.getUrl());
    DownloadFailure.Reason reason = failure;
    FileDownloadManager.notifyListeners(listener -> {
      if (reason == null) {
        listener.onDownloadCompleted(info);
      } else {
        listener.onDownloadFailed(info.getUrl(), info, reason);
      }
    });
  }

  /** Fetches one file; null when it was saved. */
  private static DownloadFailure.Reason fetch(DownloadFileInfo info) {
    File target = new File(info.getFilePath());
    File part = new File(target.getPath() + ".part");
    try (Response response = client.newCall(new Request.Builder().url(info.getUrl()).build()).execute()) {
      if (response.code() == 404) {
        return new DownloadFailure.Reason("Not found: " + info.getUrl(), null, DownloadFailure.Reason.TYPE_NOT_FOUND);
      }
      if (!response.isSuccessful()) {
        return new DownloadFailure.Reason("HTTP " + response.code(), null, DownloadFailure.Reason.TYPE_SERVER_ERROR);
      }
      target.getParentFile().mkdirs();
      ResponseBody body = response.body();
      long total = body.contentLength();
      long start = System.nanoTime();
      long done = 0;
      long lastReport = start;
      try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
        byte[] buffer = new byte[16384];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
          out.write(buffer, 0, n);
          done += n;
          long now = System.nanoTime();
          if (now - lastReport > 500_000_000L) {
            lastReport = now;
            float speed = done / 1024f / Math.max(1e-3f, (now - start) / 1e9f);
            long remaining = total > 0 ? (long) ((total - done) / 1024f / speed) : -1;
            FileDownloadManager.notifyListeners(listener -> listener.onDownloadProgress(info, speed, remaining));
          }
        }
      }
      if (!part.renameTo(target)) {
        throw new IOException("Cannot write " + target);
      }
      return null;
    } catch (IOException e) {
      part.delete();
      return new DownloadTaskFailure(e.getMessage(), e, DownloadTaskFailure.TYPE_IO_ERROR);
    } catch (RuntimeException e) {
      return new DownloadTaskFailure(e.getMessage(), e, DownloadTaskFailure.TYPE_EXCEPTION);
    }
  }
}
