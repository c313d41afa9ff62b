/*
 * Builds the lockscreen settings screen and writes each choice made on it to shared preferences,
 * directly or through CameraSettings and DimensionUtils. onViewCreated sets the context and
 * CameraSettings fields and wires every control. Nearly every toggle and navigation tap first runs
 * an interstitial, and the action happens only in its onDone callback. Images handed back by other
 * screens arrive in onActivityResult. There they are either blurred into a private background file
 * or copied into the public pictures folder. Plus/minus buttons step the camera Y position and
 * height within fixed bounds, and a dialog with a colour wheel sets the tile colour.
 */
package lockscreen.settings;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.skydoves.colorpickerview.ColorHsvPalette;
import com.skydoves.colorpickerview.ColorPickerView;
import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_MoreAppsActivity;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_SetWallpaper;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_Subctivity;

import ads.launch.AdController;
import ads.launch.Callback;
import ads.launch.ViewUtils;


import com.bumptech.glide.request.target.CustomTarget;

import base.BaseActivity;
import base.BaseFragment;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.blurry.Blurry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.util.Executors;

import config.CameraSettings;
import config.ImageTaskCallback;

import androidx.palette.graphics.Palette;

import utils.DimensionUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings fragment; it also handles its own privacy and tile-colour clicks through the
 * View.OnClickListener interface, which onViewCreated registers for exactly those two views.
 */
public class LockscreenSettingsFragment extends BaseFragment implements View.OnClickListener {

    public ToggleButton enableIslandToggle;

    /**
     * The host activity, assigned in onViewCreated; the preference setters and all click handlers
     * dereference it, so none may run before the view is created.
     */
    public Context context;
    public TextView backgroundGalleryText;
    public View cardBackgroundGallery;

    public ToggleButton showOnLockToggle;
    public ToggleButton hideInFullScreenToggle;
    /**
     * Created in onViewCreated from the host activity; its preferences hold CAM_COUNT and CAM_POS,
     * and it stores Y position, height and default colour.
     */
    public CameraSettings cameraSettings;
    public Typeface typeface;
    public View rootView;


    /**
     * Delegates the write to DimensionUtils, so the key that stores this flag is decided there
     * rather than in this class.
     */
    public void setIslandEnabled(boolean isEnabled) {
        DimensionUtils.setIslandEnabled(this.context, isEnabled);
    }


    /**
     * apply() writes to disk in the background, but the new value is visible at once to any reader
     * of the same default preferences.
     */
    public void setShowInLock(boolean isEnabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_IN_LOCK", isEnabled).apply();
    }



    /**
     * Same asynchronous apply() pattern as setShowInLock, under the SHOW_IN_FULL_SCREEN key.
     */
    public void setShowInFullScreen(boolean isEnabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("SHOW_IN_FULL_SCREEN", isEnabled).apply();
    }




    /**
     * Two independent stages: the blur-and-store block below runs for any request code whose
     * result carries a data Uri naming an existing file, and the request-code branches after it
     * run regardless of whether that block ran.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // Uri.getPath() is used directly as a file path, so a Uri whose path is not a real
                // file on disk fails the exists() check and nothing is loaded.
                String path = data.getPath();
                if (new File(path).exists()) {
                    // Blur the picked image and store it as the background image
                    final RequestBuilder load = Glide.with(this.context).asBitmap().load(path);
                    load.into(new CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // Images 300 pixels wide or narrower are dropped with nothing saved
                            // and no palette built; for example a width of 300 is skipped while
                            // 301 is processed.
                            if (bitmap.getWidth() > 300) {
                                Context activity = LockscreenSettingsFragment.this.requireActivity();
                                // Palette generation runs asynchronously and reports to an
                                // ImageTaskCallback bound to the activity, independent of whether
                                // the blur below succeeds.
                                new Palette.Builder(bitmap).generate(new ImageTaskCallback(activity));

                                // The directory sits in app-private storage. A fixed file name
                                // means each new pick overwrites the previous background.
                                File file = new File(activity.getDir("imageDir", Context.MODE_PRIVATE), activity.getString(R.string.backgroundImageName));
                                try {
                                    ImageView imageView = new ImageView(activity);
                                    // Sampling 4 shrinks the bitmap by four before a radius-25
                                    // blur, and the colour overlays a translucent grey (alpha 66
                                    // of 255); the next line reads the result back from the
                                    // ImageView, so it depends on into() having set a
                                    // BitmapDrawable already.
                                    Blurry.with(activity).radius(25).sampling(4).color(Color.argb(66, 150, 150, 150)).from(bitmap).into(imageView);
                                    Bitmap blurred = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                                    // The file is opened only once the blurred image is there, so a
                                    // failed blur leaves the previous background whole, and it is
                                    // closed however compress ends.
                                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                        // Quality 100 is the JPEG maximum, keeping the stored
                                        // background as close to the blurred bitmap as the format
                                        // allows.
                                        blurred.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    }
                                    // Set only after the file write returned without throwing, so
                                    // a failed blur or write leaves the flag untouched.
                                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("WALLPAPER_UPDATED", true).apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                file.getAbsolutePath();
                            }
                        }

                        // Empty, so a failed Glide load writes nothing and leaves any earlier
                        // background file in place.
                        @Override
                        public void onLoadFailed(Drawable drawable) {
                        }
                    }, null, load, Executors.directExecutor());
                }
            }
        }
        // Request code 1133 resolves the picked Uri through the content resolver's "_data" column
        // instead of Uri.getPath(), so content Uris backed by a file can be read.
        if (requestCode == 1133) {
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String[] projection = {"_data"};
                    String path = null;
                    try {
                        // The path comes from the "_data" column. If the cursor is empty or has no
                        // such column, the read throws, the catch sets the path to null, and
                        // nothing is copied; the cursor is closed either way.
                        try (Cursor cursor = this.context.getContentResolver().query(data, projection, null, null, null)) {
                            if (cursor != null) {
                                cursor.moveToFirst();
                                path = cursor.getString(cursor.getColumnIndex(projection[0]));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        path = null;
                    }
                    // Loading only starts when a path was found and the file exists; a null path
                    // from the catch above ends the branch quietly.
                    if (path != null && new File(path).exists()) {
                        // Copy the picked image into the public pictures folder
                        final RequestBuilder load = Glide.with(this.context).asBitmap().load(path);
                        load.into(new CustomTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                Bitmap bitmap = (Bitmap) resource;
                                // A fixed file name in the shared pictures directory, so every
                                // copy replaces the previous one; any write error is caught and
                                // only printed.
                                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/complockwallpaper.jpg");
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                file.getPath();
                            }

                            // Empty, so a failed load leaves the pictures folder unchanged.
                            @Override
                            public void onLoadFailed(Drawable drawable) {
                            }
                        }, null, load, Executors.directExecutor());
                    }
                }
            }
        } else if (requestCode == 9) {
            // Result of the overlay permission request
            if (Settings.canDrawOverlays(this.context)) {
                // commit() writes synchronously, so the "Lockscreen" flag reflects the overlay
                // permission state before onActivityResult returns; the early return keeps the
                // false write below from overwriting it.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                edit.putBoolean("Lockscreen", true);
                edit.commit();
                return;
            }
            // Reached only when overlay drawing is still not allowed after the settings screen
            // returns, so the flag is forced to false.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            edit.putBoolean("Lockscreen", false);
            edit.commit();
        }
    }


    /**
     * Order matters here: context and cameraSettings are assigned before any listener is attached,
     * because every listener reads them when it fires.
     */
    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        ViewGroup banner = (ViewGroup) view.findViewById(R.id.native_container);
        AdController.getInstance(requireActivity())
                .showBanner(banner,
                        "EFEBEB",
                        "6",
                        AdController.AD_SIZES[1],
                        "",0);
        this.context = requireActivity();
        // The host must be a BaseActivity; any other host makes this cast throw ClassCastException
        // and the screen is never wired.
        BaseActivity baseActivity = (BaseActivity) this.context;
        this.cameraSettings = new CameraSettings(baseActivity);
        this.backgroundGalleryText = (TextView) view.findViewById(R.id.textViewBackgroundGallery);
        this.rootView = view;
        // Loaded once and shared by every label styled below; a missing asset file makes
        // createFromAsset throw.
        this.typeface = Typeface.createFromAsset(this.context.getAssets(), "roboto_medium.ttf");
        // These two views use the fragment itself as listener, so their handling lives in onClick
        // further down.
        view.findViewById(R.id.privacy_rl).setOnClickListener(this);

        view.findViewById(R.id.cv_tile_color).setOnClickListener(this);


        // The background picker opens only after the interstitial finishes; request code 1 reaches
        // onActivityResult, which handles it only through the generic blur block because no branch
        // there matches 1.
        view.findViewById(R.id.custom_backgroung_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdController.getInstance(context).showInterstitial(R.mipmap.ad_ic_launcher, context, new Callback() {
                    @Override
                    public void onDone() {
                        // For a result: the wallpaper screen hands back the image picked there,
                        // which onActivityResult blurs and stores.
                        Intent intent = new Intent(requireActivity(), CIDL_SetWallpaper.class);
                        startActivityForResult(intent, 1);
                    }
                }, "", AdController.clickAdTag);
            }
        });

        view.findViewById(R.id.tv_remove_ads).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdController.getInstance(context).showInterstitial(R.mipmap.ad_ic_launcher, context, new Callback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(requireActivity(), CIDL_Init_MoreAppsActivity.class);
                        startActivity(intent);
                    }
                }, "", AdController.clickAdTag);
            }
        });

        this.enableIslandToggle = (ToggleButton) view.findViewById(R.id.enable_island);
        // The stored state (default true) is applied before the listener is attached, so restoring
        // it neither shows an interstitial nor writes the value back.
        this.enableIslandToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("CONTROL_GESTURE", true));
        this.enableIslandToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isChecked is captured when the toggle flips, but it is saved only when the
                // interstitial flow calls onDone.
                AdController.getInstance(context).showInterstitial(R.mipmap.ad_ic_launcher, context, new Callback() {
                    @Override
                    public void onDone() {
                        setIslandEnabled(isChecked);
                    }
                }, "", AdController.clickAdTag);
            }

        });

        this.showOnLockToggle = (ToggleButton) view.findViewById(R.id.toggle_show_on_lock);
        // As with the first toggle, the checked state is restored before the listener is attached,
        // so startup does not trigger a save.
        this.showOnLockToggle.setChecked(DimensionUtils.isShowOnLock(this.context));
        this.showOnLockToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AdController.getInstance(context).showInterstitial(R.mipmap.ad_ic_launcher, context, new Callback() {
                    @Override
                    public void onDone() {
                        setShowInLock(isChecked);
                    }
                }, "", AdController.clickAdTag);
            }

        });

        this.hideInFullScreenToggle = (ToggleButton) view.findViewById(R.id.toggle_hide_in_full_screen);
        // Reads through DimensionUtils.isHideInFullScreen while the listener saves through
        // setShowInFullScreen, so the two must agree on the stored key and meaning.
        this.hideInFullScreenToggle.setChecked(DimensionUtils.isHideInFullScreen(this.context));
        this.hideInFullScreenToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AdController.getInstance(context).showInterstitial(R.mipmap.ad_ic_launcher, context, new Callback() {
                    @Override
                    public void onDone() {
                        setShowInFullScreen(isChecked);
                    }
                }, "", AdController.clickAdTag);
            }
        });

        this.cardBackgroundGallery = view.findViewById(R.id.card_view_BackgroundGallery);
        ((TextView) view.findViewById(R.id.textViewEnableCC)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.tv_show_on_lock)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.tv_hide_in_full_screen)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.camera_count_text)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.camera_pos_text)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.top_margin_tv)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.top_height_tv)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.y_pos_text)).setTypeface(this.typeface);
        ((TextView) view.findViewById(R.id.y_height_text)).setTypeface(this.typeface);
        // Opens this app's own store listing, built from the running package name.
        view.findViewById(R.id.rateus_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The market scheme needs an installed store app to handle it; without one the
                // store's web page opens.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append(context.getPackageName()).toString())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString())));
                }
            }
        });
        // Opens the developer page named by the accountName string resource.
        view.findViewById(R.id.more_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + context.getString(R.string.accountName))));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/developer?id=").append(context.getString(R.string.accountName)).toString())));
                }
            }
        });
        // Navigation to the sub-settings screen is gated behind the same interstitial flow as the
        // other taps.
        view.findViewById(R.id.settng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdController.getInstance(context).showInterstitial(R.mipmap.ad_ic_launcher, context, new Callback() {
                    @Override
                    public void onDone() {
                        Intent intent = new Intent(requireActivity(), CIDL_Subctivity.class);
                        startActivity(intent);
                    }
                }, "", AdController.clickAdTag);
            }
        });




        this.backgroundGalleryText.setTypeface(this.typeface);
        this.enableIslandToggle.postDelayed(() -> {
            this.context.getSharedPreferences("ads", 0).getBoolean("isAdRemoved", false);
        }, 100);
        // The flag is read first and then cleared, so only the very first creation of this view
        // sees true; later creations skip the colour default.
        boolean isFirstTime = PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("IS_FIRST_TIME", true);
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("IS_FIRST_TIME", false).apply();
        if (isFirstTime) {
            // On first run the wallpaper colour is seeded from the default_wallpaper_color
            // resource, giving readers a value before the user picks one.
            PreferenceManager.getDefaultSharedPreferences(this.context).edit().putInt("WALLPAPER_COLOR", this.context.getResources().getColor(R.color.default_wallpaper_color)).apply();
        }
        // Default 1; a stored value outside 1 to 3 leaves every radio button unchecked. Buttons
        // are checked before the group listener is attached, so restoring does not write back.
        int camCount = this.cameraSettings.preferences.getInt("CAM_COUNT", 1);
        if (camCount == 1) {
            ((RadioButton) view.findViewById(R.id.one_camera)).setChecked(true);
        }
        if (camCount == 2) {
            ((RadioButton) view.findViewById(R.id.two_camera)).setChecked(true);
        }
        if (camCount == 3) {
            ((RadioButton) view.findViewById(R.id.three_camera)).setChecked(true);
        }
        ((RadioGroup) view.findViewById(R.id.cam_count_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The group reports the checked button id, which setCameraCount maps to a number.
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                setCameraCount(i);
            }
        });
        // Default 2 selects the centre button; like the count, it is restored before the listener
        // exists.
        int camPosition = this.cameraSettings.preferences.getInt("CAM_POS", 2);
        if (camPosition == 1) {
            ((RadioButton) view.findViewById(R.id.left_camera)).setChecked(true);
        }
        if (camPosition == 2) {
            ((RadioButton) view.findViewById(R.id.center_camera)).setChecked(true);
        }
        if (camPosition == 3) {
            ((RadioButton) view.findViewById(R.id.right_camera)).setChecked(true);
        }
        ((RadioGroup) view.findViewById(R.id.cam_pos_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                setCameraPosition(i);
            }
        });
        ((TextView) view.findViewById(R.id.y_pos_text)).setText("" + this.cameraSettings.getYPosition());
        // The outer view is captured because the click argument is the button itself, and the step
        // methods need the root to find the value label.
        view.findViewById(R.id.y_plus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                increaseYPosition(view);
            }
        });
        view.findViewById(R.id.y_minus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                decreaseYPosition(view);
            }
        });
        ((TextView) view.findViewById(R.id.y_height_text)).setText("" + this.cameraSettings.getHeight());
        view.findViewById(R.id.y_height_plus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                increaseHeight(view);
            }
        });
        view.findViewById(R.id.y_height_minus_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                decreaseHeight(view);
            }
        });

    }

    /**
     * Maps the checked radio id to a count of 1, 2 or 3. Any other id, such as -1 when the group
     * is cleared, changes nothing.
     */
    public void setCameraCount(int i) {
        if (i == R.id.one_camera) {
            this.cameraSettings.setCameraCount(1);
        } else  if (i == R.id.two_camera) {
            this.cameraSettings.setCameraCount(2);
            return;
        } else if (i != R.id.three_camera) {
            return;
        } else {
            this.cameraSettings.setCameraCount(3);
        } 
    }


    /**
     * Same mapping for position: left 1, centre 2, right 3; unrecognised ids leave the stored
     * position unchanged.
     */
    public void setCameraPosition(int i) {
        if (i == R.id.left_camera) {
            this.cameraSettings.setCameraPosition(1);
        } else if (i == R.id.center_camera) {
            this.cameraSettings.setCameraPosition(2);
            return;
        } else if (i != R.id.right_camera) {
            return;
        } else {
            this.cameraSettings.setCameraPosition(3);
        }
    }

    /**
     * The current value is parsed from the label rather than read from CameraSettings, so label
     * and stored value must stay in step. With a limit of 20, 19 becomes 20, while 20 stays 20.
     */
    public void increaseYPosition(View view) {
        String charSequence = ((TextView) view.findViewById(R.id.y_pos_text)).getText().toString();
        if (Integer.parseInt(charSequence) < 20) {
            int parseInt = Integer.parseInt(charSequence) + 1;
            ((TextView) view.findViewById(R.id.y_pos_text)).setText("" + parseInt);
            this.cameraSettings.setYPosition(parseInt);
        }
    }

    /**
     * The check is >= 1, so 1 steps down to 0, and 0 stays put; together with the increase,
     * buttons keep the Y position within 0 to 20. A stored 30 can only step down.
     */
    public void decreaseYPosition(View view) {
        String charSequence = ((TextView) view.findViewById(R.id.y_pos_text)).getText().toString();
        if (Integer.parseInt(charSequence) >= 1) {
            int parseInt = Integer.parseInt(charSequence) - 1;
            ((TextView) view.findViewById(R.id.y_pos_text)).setText("" + parseInt);
            this.cameraSettings.setYPosition(parseInt);
        }
    }

    /**
     * Height rises one step at a time up to 40; for example 39 becomes 40 and 40 stays.
     */
    public void increaseHeight(View view) {
        String charSequence = ((TextView) view.findViewById(R.id.y_height_text)).getText().toString();
        if (Integer.parseInt(charSequence) < 40) {
            int parseInt = Integer.parseInt(charSequence) + 1;
            ((TextView) view.findViewById(R.id.y_height_text)).setText("" + parseInt);
            this.cameraSettings.setHeight(parseInt);
        }
    }

    /**
     * The check is >= 25, so 25 steps down to 24 and 24 stays; the buttons therefore keep the
     * height within 24 to 40.
     */
    public void decreaseHeight(View view) {
        String charSequence = ((TextView) view.findViewById(R.id.y_height_text)).getText().toString();
        if (Integer.parseInt(charSequence) >= 25) {
            int parseInt = Integer.parseInt(charSequence) - 1;
            ((TextView) view.findViewById(R.id.y_height_text)).setText("" + parseInt);
            this.cameraSettings.setHeight(parseInt);
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cidl_fragment_settings2, container, false);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.privacy_rl) {
            // The privacy_url string is a format string; the package name fills its placeholder to
            // build the page address.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.privacy_url, context.getPackageName()))));
        } else if (view.getId() == R.id.cv_tile_color) {
            // The tile-colour picker is a dialog shown over this screen; its choice goes straight
            // to CameraSettings.
            showTileColorPicker();
        }
    }

    /** The tile colour: a touch on the hue/saturation wheel saves its colour as default_color. */
    public void showTileColorPicker() {
        Dialog dialog = new Dialog(this.context, R.style.AppAlertDialog);
        ColorPickerView picker = new ColorPickerView(this.context);
        // One pixel size, 240 dp converted for this screen, is used for both the palette drawable
        // and the dialog's layout, so the wheel fills the picker view.
        int size = ViewUtils.dpToPx(this.context, 240);
        picker.palette.setImageDrawable(new ColorHsvPalette(getResources(), size));
        // Returning true consumes every touch event, so ColorPickerView's own touch handling does
        // not run; only the finger lift picks a colour.
        picker.setOnTouchListener((touched, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The raw touch coordinates are truncated to whole pixels and passed through
                // ViewUtils.clampToWheel before the bitmap is sampled.
                Point point = ViewUtils.clampToWheel(picker, new Point((int) event.getX(), (int) event.getY()));
                // The sampled colour is saved immediately and the dialog closes, so one release is
                // one choice, with no confirm step.
                this.cameraSettings.setDefaultColor(picker.getColorFromBitmap(point.x, point.y));
                dialog.dismiss();
            }
            return true;
        });
        dialog.setContentView(picker, new ViewGroup.LayoutParams(size, size));
        dialog.show();
    }
}
