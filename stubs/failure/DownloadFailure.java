// Stand-in for the video downloader library's failure types (not on Maven Central).
package failure;

/** Why a download failed. */
public final class DownloadFailure {
  private DownloadFailure() {
  }

  public static class Reason extends Exception {
    /** The server has no such file (HTTP 404). */
    public static final String TYPE_NOT_FOUND = "TYPE_NOT_FOUND";
    /** The server answered with another error code. */
    public static final String TYPE_SERVER_ERROR = "TYPE_SERVER_ERROR";

    private final String type;

    public Reason(String message, Throwable cause, String type) {
      super(message, cause);
      this.type = type;
    }

    public String getType() {
      return type;
    }
  }
}
