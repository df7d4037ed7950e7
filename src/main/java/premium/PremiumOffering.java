/*
 * Static entry point that starts PremiumActivity with a plain intent. Source and theme are not put
 * in the intent, so every caller opens the same screen.
 */
package premium;

import android.app.Activity;
import android.content.Intent;

import com.altevan.yoga.yogaforbeginners.activity.PremiumActivity;

/** Where the app offers premium ("remove ads"): opens the premium screen. */
public final class PremiumOffering {
    private PremiumOffering() {
    }

    /** source names the place of the offer and theme its look (-1: the app's); the screen has one look. */
    public static void show(Activity activity, String source, int theme) {
        activity.startActivity(new Intent(activity, PremiumActivity.class));
    }
}
