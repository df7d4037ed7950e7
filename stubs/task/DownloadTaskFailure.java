// Stand-in for the video downloader library's task failure types (not on Maven Central).
package task;

import failure.DownloadFailure;

/** A download that failed on this side: the connection or the file could not be used. */
public final class DownloadTaskFailure extends DownloadFailure.Reason {
  public static final String TYPE_EXCEPTION = "TYPE_EXCEPTION";
  public static final String TYPE_IO_ERROR = "TYPE_IO_ERROR";

  public DownloadTaskFailure(String message, Throwable cause, String type) {
    super(message, cause, type);
  }
}
