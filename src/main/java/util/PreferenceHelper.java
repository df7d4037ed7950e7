/*
 * Typed getters and setters over fixed keys. One shared instance per application context comes
 * from getInstance; every setter writes through the single editor and applies at once.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings and progress, kept in the default SharedPreferences (the settings screen
 * writes the same file).
 */
public class PreferenceHelper {

  /**
   * Replaced whenever a different application context asks, so one instance serves each
   * application context.
   */
  private static PreferenceHelper instance;

  public final SharedPreferences preferences;
  /**
   * One editor shared by all setters; each setter calls apply right away, so no edits are left
   * pending.
   */
  public final SharedPreferences.Editor editor;
  private final Context context;

  public PreferenceHelper(Context context) {
    // Keeps only the application context, so holding the instance in a static field keeps no
    // activity alive.
    this.context = context.getApplicationContext();
    preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    editor = preferences.edit();
  }

  public static synchronized PreferenceHelper getInstance(Context context) {
    if (instance == null || instance.context != context.getApplicationContext()) {
      instance = new PreferenceHelper(context);
    }
    return instance;
  }

  public static void initialize(Context context) {
    getInstance(context);
  }

  /** The language picked by the user, "" when none was picked. */
  public String getLanguage() {
    // An empty string tells callers to fall back to AppUtils.getDefaultLanguage.
    return preferences.getString("ST_LANGUAGE", "");
  }

  public boolean isHealthConnectEnabled() {
    return preferences.getBoolean("HEALTH_CONNECT_ENABLED", false);
  }

  public void setHealthConnectEnabled(boolean enabled) {
    editor.putBoolean("HEALTH_CONNECT_ENABLED", enabled).apply();
  }

  /** The body weight in kg (65 when unset). */
  public float getWeight() {
    // Always kept in kg; currentWeight does the conversion for display.
    return preferences.getFloat("CURRENT_WEIGHT", 65.0F);
  }

  /** "kg" or "lb", as picked at setup. */
  public String weightUnit() {
    return preferences.getString("WEIGHT_UNIT", "kg");
  }

  public boolean isMetric() {
    return "kg".equals(weightUnit());
  }

  /** The body weight in the unit the user picked. */
  public float currentWeight() {
    // Converts to lb only when the unit is not "kg"; for example, the default 65 kg shows as 143.3
    // lb.
    return isMetric() ? getWeight() : getWeight() * 2.20462F;
  }

  /** Days of a program done so far. */
  public int getProgramProgress(int programId) {
    // One key per program; for example, program 7 uses "PROGRAM_PROGRESS_7". An unset key reads as
    // 0 days.
    return preferences.getInt("PROGRAM_PROGRESS_" + programId, 0);
  }

  public void setProgramProgress(int programId, int days) {
    editor.putInt("PROGRAM_PROGRESS_" + programId, days).apply();
  }

  /** Days of the diet plan marked done so far. */
  public int getCompletedDietDays() {
    return preferences.getInt("DIET_COMPLETED_DAYS", 0);
  }

  public void setCompletedDietDays(int days) {
    editor.putInt("DIET_COMPLETED_DAYS", days).apply();
  }
}
