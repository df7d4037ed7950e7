/*
 * Reads and writes two flags in the private "purchases" preferences; apply saves in the
 * background, but a read right after a set in the same process already sees the new value.
 */
package app.yoga.core.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The purchase state kept on the device: premium, and whether ads show. */
public class PurchaseStore {
    private final SharedPreferences preferences;

    public PurchaseStore(Context context) {
        preferences = context.getSharedPreferences("purchases", Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        // False until setPremium has stored a value.
        return preferences.getBoolean("PREMIUM", false);
    }

    public void setPremium(boolean premium) {
        preferences.edit().putBoolean("PREMIUM", premium).apply();
    }

    public void setAdsEnabled(boolean enabled) {
        preferences.edit().putBoolean("ADS_ENABLED", enabled).apply();
    }
}
