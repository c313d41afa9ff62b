/*
 * Inflates an AdMob native ad layout from AdController's current activity and sizes the container
 * to 40% of the screen height. It colors the layout from AdController's color strings and binds
 * the ad's assets to a NativeAdView. The view stays invisible until setNativeAd has run. Any
 * exception while binding, such as an unparsable color string, hides the ad card and shows the
 * ll_space view instead.
 */
package ads.launch;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soldeto.dynamicIsland.lockscreen.R;

public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener{
    public final ViewGroup container;

    /**
     * home is not kept; only the container is.
     */
    public NativeAdBinder(AdController home, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Needs AdController.currentActivity to be set; inflated with no parent because it is
        // added to the container below.
        @SuppressLint("InflateParams") View unifiedNativeLayoutView = AdController.currentActivity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        try {
            // Both sides start as match-parent; the height is replaced on the next line.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Example: a 2400 px tall screen gives 2400 * 40 / 100 = 960 px; multiplying before
            // dividing keeps integer precision.
            params.height = (AdController.currentActivity.getResources().getDisplayMetrics().heightPixels) * 40 / 100; // 40 % of the screen height
            // These are FrameLayout params, so the container's parent must be a FrameLayout for
            // them to apply.
            container.setLayoutParams(params);
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor(AdController.primaryColor));
            ((CardView) unifiedNativeLayoutView.findViewById(R.id.mainAdsCard)).setCardBackgroundColor(Color.parseColor(AdController.cardColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor(AdController.textColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor(AdController.textColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(AdController.accentTextColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.tvAD)).setTextColor(Color.parseColor(AdController.accentTextColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.tvAD)).setBackgroundColor(Color.parseColor(AdController.primaryColor));

            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);
            // Any earlier ad layout is removed, so the container holds only this one.
            container.removeAllViews();
            container.addView(unifiedNativeLayoutView);
            // Kept invisible while its asset views are registered and filled.
            adView.setVisibility(View.INVISIBLE);
            // Registering each child tells the NativeAdView which view shows which asset, which
            // the SDK uses for clicks and impressions.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            // Some assets are guaranteed to be in every NativeAd.
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (nativeAd.getIcon() == null) {
                // A missing icon collapses its view instead of leaving an empty slot.
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                // Set visible explicitly, in case the layout hides it.
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.GONE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.GONE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() != null) {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
            }

            adView.getStarRatingView().setVisibility(View.GONE);


            if (nativeAd.getAdvertiser() != null) {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            }

            adView.getAdvertiserView().setVisibility(View.GONE);

            // Must follow the asset bindings: it attaches the ad to the view that now holds its
            // assets.
            adView.setNativeAd(nativeAd);
            // Shown only once the ad is attached.
            adView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ((CardView) unifiedNativeLayoutView.findViewById(R.id.mainAdsCard)).setVisibility(View.GONE);
            ((LinearLayout)  unifiedNativeLayoutView.findViewById(R.id.ll_space)).setVisibility(View.VISIBLE);
            AdController.fallbackEnabled.equals("1");
        }
    }
}
