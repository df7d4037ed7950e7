/*
 * Checks the first-run profile form: fill() types a weight, picks pounds or kilograms, types a
 * height and presses start, and the tests then read what reached PreferenceHelper, the weight
 * records and the next started activity.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reporting.WorkoutRecords;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

  /**
   * Returns the activity after the start button has been pressed, so its effects are already
   * applied.
   */
  private SetupActivity fill(String weight, boolean pounds, String height) {
    SetupActivity activity = Robolectric.buildActivity(SetupActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.et_weight)).setText(weight);
    activity.findViewById(pounds ? R.id.rb_lb : R.id.rb_kg).performClick();
    ((EditText) activity.findViewById(R.id.et_height)).setText(height);
    activity.findViewById(R.id.btn_setup_start).performClick();
    return activity;
  }

  @Test
  public void storesProfileInKgAndOpensMainScreen() {
    SetupActivity activity = fill("154", true, "180");
    PreferenceHelper prefs = new PreferenceHelper(activity);
    // 154 lb ÷ 2.20462 ≈ 69.85 kg is stored as the weight and as the first weight-record point,
    // while currentWeight keeps the typed 154 and the unit stays "lb".
    assertEquals(69.85f, prefs.getWeight(), 0.01f);
    assertEquals("lb", prefs.weightUnit());
    assertFalse(prefs.isMetric());
    assertEquals(154f, prefs.currentWeight(), 0.01f);
    assertEquals(180f, prefs.preferences.getFloat("CURRENT_HEIGHT", 0f), 0f);
    assertEquals(69.85f, new WorkoutRecords(activity).loadWeights().get(0).getY(), 0.01f);
    assertEquals(YogaActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void missingHeightStoresNothing() {
    // An empty height puts an error on that field, writes no weight and starts no activity.
    SetupActivity activity = fill("60", false, "");
    assertNotNull(((EditText) activity.findViewById(R.id.et_height)).getError());
    assertFalse(new PreferenceHelper(activity).preferences.contains("CURRENT_WEIGHT"));
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
