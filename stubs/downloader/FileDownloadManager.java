// Stand-in for the video downloader library's listener registry (not on Maven Central).
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.DownloadStatusListener;

/** Holds the listeners told about every download (app.download.DownloadManager does the work). */
public final class FileDownloadManager {
  private static final List<DownloadStatusListener> listeners = new CopyOnWriteArrayList<>();

  private FileDownloadManager() {
  }

  public static void registerListener(DownloadStatusListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public static void unregisterListener(DownloadStatusListener listener) {
    listeners.remove(listener);
  }

  /** Tells every listener of an event, on the main thread. */
  public static void notifyListeners(Event event) {
    new Handler(Looper.getMainLooper()).post(() -> {
      for (DownloadStatusListener listener : listeners) {
        event.send(listener);
      }
    });
  }

  public interface Event {
    void send(DownloadStatusListener listener);
  }
}
