/*
 * Reacts to health-sync and permission results on behalf of a DoneActivity. A successful sync
 * saves the activity's history before a toast reports the outcome. A permission result is stored
 * in preferences and mirrored on the activity's switch.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import android.widget.Toast;

import com.altevan.yoga.yogaforbeginners.R;
import helper.HealthConnectCallback;

public final class DoneCallback implements HealthConnectCallback {
    public final DoneActivity activity;

    public DoneCallback(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSyncResult(boolean success) {
        // Starts as the success message and is replaced only on failure; either message is
        // formatted with the health_connect string as its single argument.
        int resId = R.string.health_connect_synced;

        if(success) {
            DoneActivity activity = this.activity;
            activity.saveHistory();
        } else {
            resId = R.string.health_connect_sync_failed;
        }

        int healthConnectResId = R.string.health_connect;
        Toast.makeText(this.activity, this.activity.getString(resId, this.activity.getString(healthConnectResId)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPermissionResult(boolean enabled) {
        DoneActivity activity = this.activity;
        activity.getPrefs().setHealthConnectEnabled(enabled);
        activity.mSWHealthConnect.setChecked(enabled);
    }
}
