/*
 * Lets the user choose a wallpaper image either from a gallery chooser or from the camera, and
 * returns it to the caller as a file Uri. Both sources end up in the one cache file held in
 * picked. That file is set up in onCreate, before any button or result can use it. Request codes 1
 * and 2 link each launch to its branch in onActivityResult. The other buttons first pass through
 * AdController.showInterstitial, and the real action (finish, open a screen, or show the
 * coming-soon dialog) runs only in that call's onDone callback.
 */
package com.soldeto.dynamicIsland.lockscreen.activites;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_MoreAppsActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

import ads.launch.AdController;
import ads.launch.Callback;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CIDL_SetWallpaper extends BaseActivity {

    public TextView titlebar;
    public ImageView navigationbtn;
    public RelativeLayout homebtn;
    /** The image handed back to the settings: the camera's photo, or a copy of the gallery's pick. */
    public File picked;

    /**
     * Builds a fresh dialog on each call, with a native ad placed into the dialog's own
     * native_container.
     */
    public void showComingSoonDialog(int tile) {
        final Dialog dialog = new Dialog(this, R.style.AppAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cidl_comming_soon);
        // Back presses and outside taps do not close the dialog, so the ivCancle listener below is
        // the only dismissal this code sets up.
        dialog.setCancelable(false);
        final ImageView backbtn = (ImageView) dialog.findViewById(R.id.ivCancle);
        TextView text = (TextView) dialog.findViewById(R.id.title);
        // Only 0 gives the "Themes" title; any other value, such as 1 from lockbtn, shows "Lock
        // Screen".
        if (tile == 0)
            text.setText("Themes");
        else
            text.setText("Lock Screen");

        AdController.getInstance(this).showNative((ViewGroup) dialog.findViewById(R.id.native_container), "EFEBEB", "1", AdController.nativeAdUnits[1], "", 0);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on the finish call
        // inside onDone.
        AdController.getInstance(this).showInterstitial(R.mipmap.ad_ic_launcher, this, new Callback() {
            @Override
            public void onDone() {
                finish();
            }
        }, "", AdController.backAdTag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery's pick (request 1), copied into picked, or the photo the camera wrote there
        // (request 2) goes back to the settings as a file, which they blur and store.
        if (resultCode == RESULT_OK && (requestCode == 2 || data != null && data.getData() != null)) {
            if (requestCode == 1) {
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(picked)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1. FileOutputStream truncates
                    // picked first, so an earlier image never leaves stale bytes behind.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failed copy no result is set and the activity stays open, so the caller
                    // receives nothing yet.
                    return;
                }
            }
            // The package keeps the result, and the file Uri in it, within this app.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(picked)).setPackage(getPackageName()));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cidl_activity_set_wallpaper);
        titlebar = (TextView) findViewById(R.id.titlebar);
        navigationbtn = (ImageView) findViewById(R.id.navigationbtn);
        homebtn = (RelativeLayout) findViewById(R.id.homebtn);
        // One fixed name in the cache directory, so each new pick or photo overwrites the last.
        // Because onCreate rebuilds the same path after the activity is recreated, a result that
        // arrives later still finds the file.
        picked = new File(getCacheDir(), "picked.jpg");
        titlebar.setText("Set Wallpaper");
        navigationbtn.setImageResource(R.drawable.cidl_backbtn);
        AdController.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container), "EFEBEB", "1", AdController.nativeAdUnits[1], "", 0);
        AdController.getInstance(this).showNativeBanner((ViewGroup) findViewById(R.id.native_container1), AdController.orNativeBannerLayouts[1], "");
        // Reuses onBackPressed so the toolbar button goes through the same
        // interstitial-then-finish path.
        navigationbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdController.getInstance(CIDL_SetWallpaper.this).showInterstitial(R.mipmap.ad_ic_launcher, CIDL_SetWallpaper.this, new Callback() {
                    @Override
                    public void onDone() {
                        // Opens the home screen on top without finishing this one, so Back from
                        // there returns here.
                        Intent intent = new Intent(CIDL_SetWallpaper.this, CIDL_HomeActivity.class);
                        startActivity(intent);
                    }
                }, "", AdController.clickAdTag);
            }
        });

        // themebtn and lockbtn differ only in the tile value passed to showComingSoonDialog.
        findViewById(R.id.themebtn).setOnClickListener(v -> {
            AdController.getInstance(CIDL_SetWallpaper.this).showInterstitial(R.mipmap.ad_ic_launcher, CIDL_SetWallpaper.this, new Callback() {
                @Override
                public void onDone() {
                    showComingSoonDialog(0);
                }
            }, "", AdController.clickAdTag);
        });

        findViewById(R.id.lockbtn).setOnClickListener(v -> {
            AdController.getInstance(CIDL_SetWallpaper.this).showInterstitial(R.mipmap.ad_ic_launcher, CIDL_SetWallpaper.this, new Callback() {
                @Override
                public void onDone() {
                    showComingSoonDialog(1);
                }
            }, "", AdController.clickAdTag);

        });

        findViewById(R.id.appsbtn).setOnClickListener(v -> {
            AdController.getInstance(CIDL_SetWallpaper.this).showInterstitial(R.mipmap.ad_ic_launcher, CIDL_SetWallpaper.this, new Callback() {
                @Override
                public void onDone() {
                    Intent i = new Intent(CIDL_SetWallpaper.this, CIDL_Init_MoreAppsActivity.class);
                    startActivity(i);
                }
            }, "", AdController.clickAdTag);

        });

        findViewById(R.id.choosegallery).setOnClickListener(v -> {
            Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getIntent.setType("image/*");

            // Offered as an extra chooser entry alongside the ACTION_GET_CONTENT apps, both
            // limited to image types.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(getIntent, "Select Image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });

            // Request code 1 selects the copy branch in onActivityResult.
            startActivityForResult(chooserIntent, 1);
        });

        findViewById(R.id.choosecamera).setOnClickListener(v -> {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the photo into picked, shared with it through the file provider.
            i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", picked));
            // Request code 2 skips the copy, since the camera has already written into picked.
            startActivityForResult(i, 2);
        });

    }
}
