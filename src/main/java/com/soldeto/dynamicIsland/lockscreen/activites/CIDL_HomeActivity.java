/*
 * Shows the settings fragment in the home layout and asks for the overlay permission with request
 * code 9. Back opens the exit screen on top of this one instead of closing it.
 */
package com.soldeto.dynamicIsland.lockscreen.activites;

import android.content.Intent;
import android.os.Bundle;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

import app.rating.PermissionUtils;
import base.BaseActivity;
import lockscreen.settings.LockscreenSettingsFragment;

/**
 * The home screen: the island settings. Without the overlay permission it opens the overlay
 * settings (request 9, which the settings record) with the guidelines on top. Back leads to the
 * exit screen.
 */
public class CIDL_HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cidl_activity_home);
        // Setting the fragment also makes it the receiver of the request 9 result through
        // BaseActivity.
        setFragment(R.id.fragment_container, new LockscreenSettingsFragment());
        PermissionUtils.requestOverlayPermission(this, 9);
    }

    @Override
    public void onBackPressed() {
        // This screen stays in the task under the exit screen; the exit screen's finishAffinity
        // closes both.
        startActivity(new Intent(this, CIDL_Init_ExitActivity.class));
    }
}
