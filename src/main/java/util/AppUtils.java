/*
 * Static helpers with no state, reading the JVM default locale and the app's resources.
 */
package util;

import android.content.Context;

import java.util.Locale;

/**
 * Language and text helpers shared by the screens.
 */
public final class AppUtils {

  private AppUtils() {
  }

  /** The device's two-letter language code, used when the user picked no language. */
  public static String getDefaultLanguage() {
    return Locale.getDefault().getLanguage();
  }

  /**
   * The app's translation of a content value: the string resource named prefix + "_" + the value
   * in lower case with spaces as "_" (e.g. focus "Full Body" is R.string.focus_full_body), or the
   * value itself when the app has no such string.
   */
  public static String getLocalizedValue(Context context, String prefix, String value) {
    // A null value gives an empty string, not the prefix.
    if (value == null) {
      return "";
    }
    // Anything outside a-z, 0-9 and "_" becomes "_"; for example, "Hip-Opener" under prefix "pose"
    // becomes "pose_hip_opener".
    String name = (prefix + "_" + value).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
    // getIdentifier returns 0 when no such string exists, so the raw value is shown.
    return resId == 0 ? value : context.getString(resId);
  }
}
