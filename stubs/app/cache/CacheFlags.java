// Stand-in for the video downloader library's debug switch (not on Maven Central).
package app.cache;

/** The downloader's debug flag; ApiCallback turns it on. */
public final class CacheFlags {
  public static volatile boolean enabled;

  private CacheFlags() {
  }
}
