/*
 * Ends the rating path; its button opens the home screen and closes this screen.
 */
package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import android.content.Intent;
import android.os.Bundle;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_HomeActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Thanks the user for the rating; its button goes on to the home screen.
 */
public class CIDL_Init_ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cidl_init_activity_thankyou);
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            startActivity(new Intent(this, CIDL_HomeActivity.class));
            // Finishing keeps back from the home screen from returning to the thank-you screen.
            finish();
        });
    }
}
