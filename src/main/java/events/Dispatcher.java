/*
 * Only a marker interface; the private constructor stops the class from being instantiated.
 */
package events;

/**
 * Download events of the onboarding video pre-download.
 */
public final class Dispatcher {
  private Dispatcher() {
  }

  /** Marks a screen that starts downloads; the downloader reports through its own listeners. */
  public interface Listener {
  }
}
