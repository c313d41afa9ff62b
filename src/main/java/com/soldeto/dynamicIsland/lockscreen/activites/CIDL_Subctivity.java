/*
 * Offers a single row that asks for notification access with request code 10.
 */
package com.soldeto.dynamicIsland.lockscreen.activites;

import android.os.Bundle;

import com.soldeto.dynamicIsland.lockscreen.R;

import app.rating.PermissionUtils;
import base.BaseActivity;

/**
 * The settings the island needs from the phone: its row opens the notification access settings
 * unless the app has it.
 */
public class CIDL_Subctivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cidl_activity_sub);
        // No fragment is set here, so the request 10 result reaches only the activity's own
        // onActivityResult.
        findViewById(R.id.notification_access_rl).setOnClickListener(v -> PermissionUtils.requestNotificationAccess(this, 10));
    }
}
