// Stand-in for the video downloader library's file record (not on Maven Central).
package downloader;

/** One download: the URL it comes from and the file it goes to. */
public final class DownloadFileInfo {
  private final String url;
  private final String filePath;

  public DownloadFileInfo(String url, String filePath) {
    this.url = url;
    this.filePath = filePath;
  }

  public String getUrl() {
    return url;
  }

  public String getFilePath() {
    return filePath;
  }
}
