/*
 * Changes the language both for the whole JVM and for the context it returns.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app language to a context.
 */
public final class LocaleHelper {

  private LocaleHelper() {
  }

  /** Sets the language as the default locale and returns a context whose resources use it. */
  public static Context setLocale(Context context, String language) {
    Locale locale = new Locale(language);
    // Changes the JVM-wide default, so Locale.getDefault() elsewhere, such as
    // AppUtils.getDefaultLanguage, follows it.
    Locale.setDefault(locale);
    // A copy of the configuration, so the given context's resources keep their old language and
    // only the returned context uses the new one.
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(locale);
    return context.createConfigurationContext(configuration);
  }
}
