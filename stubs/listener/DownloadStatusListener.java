// Stand-in for the video downloader library's status listener (not on Maven Central).
package listener;

import downloader.DownloadFileInfo;
import failure.DownloadFailure;

/** Told, on the main thread, how each download goes. */
public interface DownloadStatusListener {
  void onDownloadQueued(DownloadFileInfo info);

  /** status: the attempt about to start again after a failed one (1 for the first retry). */
  void onDownloadStatusChanged(DownloadFileInfo info, int status);

  void onDownloadCancelled(DownloadFileInfo info);

  void onDownloadRemoved(DownloadFileInfo info);

  void onDownloadProgress(DownloadFileInfo info, float downloadSpeed, long remainingTime);

  void onDownloadPaused(DownloadFileInfo info);

  void onDownloadCompleted(DownloadFileInfo info);

  void onDownloadFailed(String url, DownloadFileInfo info, DownloadFailure.Reason reason);
}
