/*
 * Shows a full-screen promotional ad for one app or web link taken from the static adData, which
 * launchAd fills before starting the activity. onCreate picks one of three layouts from the static
 * stage counter, binds the ad's images and text, runs that stage's entrance animation and advances
 * stage, so successive ads rotate through the layouts. A link containing "http" is treated as a
 * web page and anything else as a Play Store package name, and this decides the visible rows, the
 * button text and what the call-to-action opens. Closing goes through finishAndNotify, which ends
 * the screen and notifies the stored listener once.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldeto.dynamicIsland.lockscreen.R;

import ads.launch.AppItem;
import ads.SlideInAnimationListener;
import ads.launch.ZoomOutAnimationListener;
import ads.launch.Callback;
import ads.launch.AdController;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CustomIntAds_Activity extends AppCompatActivity {


    /**
     * Static so that the value set by launchAd is still there when the new activity instance runs
     * onCreate. A null value makes onCreate close the ad straight away.
     */
    public static AppItem adData;
    /**
     * Notified when the ad closes. finishAndNotify clears it after the call, so it fires at most
     * once per launch.
     */
    public static Callback adListener;
    /**
     * Cycles 0, 1, 2, 0 over successive shows. It selects the layout before onCreate changes it,
     * so a fresh process shows cust_int, then cust_int1, then cust_int2. launchAd never resets it.
     */
    public static int stage;
    public ImageView adMediaView;
    public TextView adTitleView, adSocialView, rateView, downloadView, ctaView;
    public RatingBar ratingBar;
    public LinearLayout closeButtonLayout, userCountLayout, playStoreLayout;
    /**
     * Holds adData.link. It is reassigned before each use, so it follows whatever ad is currently
     * in the static field.
     */
    public String appPackage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is chosen before stage is advanced below. Any value other than 1 or 2,
        // including the default 0, uses cust_int.
        if (stage == 2) {
            setContentView(R.layout.cust_int2);
        } else if (stage == 1) {
            setContentView(R.layout.cust_int1);
        } else {
            setContentView(R.layout.cust_int);
        }

        LinearLayout ll = findViewById(R.id.llPersonalAd);
        LinearLayout llPersonalAdCenter = findViewById(R.id.llPersonalAdCenter);

        // Without ad data the whole binding block is skipped and finishAndNotify closes the ad at
        // once.
        if (adData != null)
            try {
                adMediaView = findViewById(R.id.native_ad_media);

                adTitleView = findViewById(R.id.native_ad_title);
                adSocialView = findViewById(R.id.native_ad_social_context);

                rateView = findViewById(R.id.txt_rate);
                downloadView = findViewById(R.id.txt_download);

                ctaView = findViewById(R.id.native_ad_call_to_action);

                closeButtonLayout = findViewById(R.id.adPersonalCloseBtn);

                userCountLayout = findViewById(R.id.userCount);

                playStoreLayout = findViewById(R.id.adPersonalLlPlayStore);

                TextView txt = findViewById(R.id.querkaText);

                ratingBar = findViewById(R.id.ad_stars);

                RelativeLayout bgView = (RelativeLayout) findViewById(R.id.int_bg);

                // Glide loads the icon and banner asynchronously and caches both the source and
                // the transformed images on disk, so showing the same ad again can skip the
                // download.
                Glide.with(this).load(adData.icon).diskCacheStrategy(DiskCacheStrategy.ALL).into(((ImageView) findViewById(R.id.native_ad_icon)));
                Glide.with(this).load(adData.banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(((ImageView) adMediaView));

                // Only the text before the first slash is shown. "Puzzle Quest/Studio" becomes
                // "Puzzle Quest", and a name with no slash is shown whole.
                adTitleView.setText(adData.name.split("/")[0]);
                adSocialView.setText(adData.description);
                rateView.setText(adData.rating);
                // adData.rating must parse as a float. Otherwise the exception lands in the catch and
                // the ad closes at once, as does a null adData.link below.
                ratingBar.setRating(Float.parseFloat(adData.rating));
                downloadView.setText(adData.downloads);

                appPackage = adData.link;

                if (appPackage.contains("http")) {
                    userCountLayout.setVisibility(View.GONE);
                    closeButtonLayout.setVisibility(View.GONE);
                    playStoreLayout.setVisibility(View.GONE);

                    // The button wording depends on both the link type and the stage, which here
                    // still holds the value that chose the layout.
                    if (stage == 1)
                        ctaView.setText("Play Game");
                    else
                        ctaView.setText("Play Now");

                } else {
                    userCountLayout.setVisibility(View.VISIBLE);
                    closeButtonLayout.setVisibility(View.VISIBLE);
                    playStoreLayout.setVisibility(View.VISIBLE);

                    if (stage == 1)
                        ctaView.setText("Install");
                    else
                        ctaView.setText("Download");
                }


                // Third layout. stage returns to 0 so that the next ad starts the cycle again.
                if (stage == 2) {

                    stage = 0;


                    // llcus3 rises into place over 2000 ms while the fades below start at 1000 ms,
                    // so the content fades in during the second half of the slide.
                    slideUpView(findViewById(R.id.llcus3), 2000);


                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            FadeIn(findViewById(R.id.llPersonalAd));
                            FadeIn(findViewById(R.id.main));
                            FadeIn(findViewById(R.id.aa));
                            // Read again at run time because adData is a static field that
                            // launchAd can replace during the one-second delay.
                            appPackage = adData.link;
                            if (appPackage.contains("http")) {
                                // Web links fade in the querkaText row and store links fade in the
                                // store row. The other row keeps the visibility set above.
                                FadeIn(findViewById(R.id.querkaText));
                            } else {
                                FadeIn(findViewById(R.id.adPersonalLlPlayStore));

                            }
                            FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtns));
                        }
                    }, 1000);

                } else if (stage == 1) {

                    // Second layout. stage moves to 2.
                    stage = stage + 1;


                    final View img = findViewById(R.id.native_ad_icon);

                    final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
                    myAnim.setFillAfter(true);

                    img.startAnimation(myAnim);

                    // Only the Y values change. The icon starts 1.5 times its own height below its
                    // place and slides up to it over 2000 ms, and fill-after keeps it at the end
                    // point.
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.5f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(2000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new ZoomOutAnimationListener(this, img));//add listener
                    animation.setFillEnabled(true);

                    img.startAnimation(animation);


                    // The top ad card slides up over the same 2000 ms as the icon.
                    slideUpView(findViewById(R.id.cvTopAd), 2000);

                    appPackage = adData.link;
                    // In this layout querkaText is switched directly instead of faded, and it is
                    // shown only for web links.
                    if (appPackage.contains("http")) {

                        findViewById(R.id.querkaText).setVisibility(View.VISIBLE);
                    } else {

                        findViewById(R.id.querkaText).setVisibility(View.GONE);
                    }


                    // 2200 ms falls just after the 2000 ms slides end, so the buttons fade in once
                    // the motion has stopped.
                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FadeIn(findViewById(R.id.aa));

                            FadeIn(findViewById(R.id.adPersonalLlCloseInstallBtnsCenter));
                        }
                    }, 2200);

                } else {

                    // First layout, which is also taken for any unexpected stage value. stage
                    // moves to 1.
                    stage = stage + 1;


                    final View img = findViewById(R.id.native_ad_icon);

                    // The icon starts two of its own heights above its place and drops into it
                    // over 1000 ms.
                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, -2.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new SlideInAnimationListener(this, img));//add listener
                    animation.setFillEnabled(true);


                    img.startAnimation(animation);


                    // Use a Handler to delay the text view appearance
                    final Handler handler = new Handler();
                    // After 800 ms the parts start sliding together but with different durations,
                    // so they settle in a staggered order: the title at 600 ms, user count 800,
                    // querkaText 900, banner 1000, description 1200, store row 1400 and the
                    // buttons last at 1600.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            slideInView(findViewById(R.id.native_ad_title), 600);// title


                            slideInView(findViewById(R.id.banner), 1000);// banner

                            slideInView(findViewById(R.id.native_ad_social_context), 1200);  //app meta data
                            appPackage = adData.link;
                            if (appPackage.contains("http")) {
                                slideInView(findViewById(R.id.querkaText), 900);

                            } else {
                                slideInView(findViewById(R.id.userCount), 800);
                                slideInView(findViewById(R.id.adPersonalLlPlayStore), 1400);

                            }
                            slideInView(findViewById(R.id.adPersonalLlCloseInstallBtns), 1600);           //Close Install buttons
                        }
                    }, 800);
                }

                // adData.link is read again at click time, so the choice between URL and store
                // follows the current static ad.
                findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appPackage = adData.link;
                        if (appPackage.contains("http")) {
                            Globals.openUrl(CustomIntAds_Activity.this, adData.link);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(new StringBuilder().append("market://details?id=").append(appPackage).toString())));
                        }
                    }
                });

                // This icon and closeButtonLayout both close the ad. closeButtonLayout is hidden
                // for web links, so in that case this icon is the close control left.
                findViewById(R.id.ImgClose)
                        .setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                finishAndNotify();
                            }
                        });

                closeButtonLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finishAndNotify();
                    }
                });
                // Counted only once binding has succeeded. The return keeps finishAndNotify below
                // from closing the ad that was just set up.
                AdController.customAdShowCount++;
                return;
            } catch (Exception e2) {
                // Any failure while binding the ad closes it below
            }
        // Reached when adData is null or any step above threw, so the caller's listener still gets
        // onDone instead of waiting.
        finishAndNotify();
    }

    // Method to start the activity with custom data
    public static void launchAd(Activity activity, Callback listener, AppItem myCompelleteAppList) {
        // onCreate reads the ad and the listener from these static fields, so both are set before
        // the activity starts. A second call before the first ad closes replaces both.
        adData = myCompelleteAppList;
        adListener = listener;
        Intent intent = new Intent(activity, CustomIntAds_Activity.class);
        activity.startActivity(intent);
    }

    /**
     * The fade comes from R.anim.fade_in. The view is set VISIBLE only in onAnimationEnd, not when
     * the fade starts.
     */
    public void FadeIn(final View v) {

        //Fade In View
        final Animation fadeInAnimation = AnimationUtils.loadAnimation(CustomIntAds_Activity.this, R.anim.fade_in);

        v.startAnimation(fadeInAnimation);

        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                v.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Unlike FadeIn, this makes the view VISIBLE as soon as the slide starts. The view begins five
     * of its own heights below its place and rises to it over d milliseconds, and fill-after holds
     * it there.
     */
    public void slideInView(final View v, final int d) {

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 5.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(d);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);

            }
        });//add listener
        animation.setFillEnabled(true);
        v.startAnimation(animation);
    }

    /**
     * Method to slide-up the view
     */
    public void slideUpView(View v, int d) {

        // Same as slideInView but starting 1.5 heights below, which gives a shorter rise.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(d);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);

            }
        });//add listener
        animation.setFillEnabled(true);
        v.startAnimation(animation);
    }

        /**
         * Left empty so the system back action does nothing. The ad can only be left through the
         * close controls or the failure path in onCreate.
         */
        @Override
        public void onBackPressed() {
            // Prevent back press from dismissing the ad
        }

        /**
         * Finishes first, then calls onDone and nulls the listener. A second close tap, or both
         * close controls firing, therefore calls onDone only once, and with no listener set the
         * method just finishes.
         */
        public final void finishAndNotify() {
            finish();

            if (adListener != null) {
                adListener.onDone();
                adListener = null;
    }
    }
}
