// Stand-in for the video downloader library's configuration (not on Maven Central).
package app.download;

import android.content.Context;

/** Where the downloader saves files, how often it retries and how many files it fetches at once. */
public final class DownloadConfig {
  public final String directory;
  public final int maxRetries;
  public final int parallelTasks;

  private DownloadConfig(Builder builder) {
    directory = builder.directory;
    maxRetries = builder.maxRetries;
    parallelTasks = builder.parallelTasks;
  }

  public static final class Builder {
    private String directory;
    private int maxRetries = 0;
    private int parallelTasks = 2;
    /** Debug mode. */
    public boolean enabled;

    public Builder(Context context) {
      directory = context.getFilesDir().getAbsolutePath() + "/file_downloader";
    }

    public Builder setDirectory(String directory) {
      this.directory = directory;
      return this;
    }

    public Builder setMaxRetries(int maxRetries) {
      this.maxRetries = maxRetries;
      return this;
    }

    public Builder setParallelTasks(int parallelTasks) {
      this.parallelTasks = parallelTasks;
      return this;
    }

    public DownloadConfig build() {
      return new DownloadConfig(this);
    }
  }
}
