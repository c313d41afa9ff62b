package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import android.os.Bundle;

import com.soldeto.dynamicIsland.lockscreen.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown over the overlay settings: how to let the app draw over other apps. Its button closes it.
 */
public class CIDL_Init_PermissionGuidelinesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cidl_init_activity_permission_guidelines);
        findViewById(R.id.btn_got_it).setOnClickListener(v -> finish());
    }
}
