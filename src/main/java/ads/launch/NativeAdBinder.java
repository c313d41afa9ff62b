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

    public NativeAdBinder(AdController home, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd n_t_v_ad) {
        @SuppressLint("InflateParams") View unifiedNativeLayoutView = AdController.currentActivity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        try {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.height = (AdController.currentActivity.getResources().getDisplayMetrics().heightPixels) * 40 / 100; // 40 % of the screen height
            container.setLayoutParams(params);
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor(AdController.primaryColor));
            ((CardView) unifiedNativeLayoutView.findViewById(R.id.mainAdsCard)).setCardBackgroundColor(Color.parseColor(AdController.cardColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor(AdController.textColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor(AdController.textColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor(AdController.accentTextColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.tvAD)).setTextColor(Color.parseColor(AdController.accentTextColor));
            ((TextView) unifiedNativeLayoutView.findViewById(R.id.tvAD)).setBackgroundColor(Color.parseColor(AdController.primaryColor));

            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);
            container.removeAllViews();
            container.addView(unifiedNativeLayoutView);
            adView.setVisibility(View.INVISIBLE);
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
            adView.getMediaView().setMediaContent(n_t_v_ad.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(n_t_v_ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(n_t_v_ad.getBody());
            ((TextView) adView.getCallToActionView()).setText(n_t_v_ad.getCallToAction());

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (n_t_v_ad.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        n_t_v_ad.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (n_t_v_ad.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.GONE);
                ((TextView) adView.getPriceView()).setText(n_t_v_ad.getPrice());
            }

            if (n_t_v_ad.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.GONE);
                ((TextView) adView.getStoreView()).setText(n_t_v_ad.getStore());
            }

            if (n_t_v_ad.getStarRating() != null) {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(n_t_v_ad.getStarRating().floatValue());
            }

            adView.getStarRatingView().setVisibility(View.GONE);


            if (n_t_v_ad.getAdvertiser() != null) {
                ((TextView) adView.getAdvertiserView()).setText(n_t_v_ad.getAdvertiser());
            }

            adView.getAdvertiserView().setVisibility(View.GONE);

            adView.setNativeAd(n_t_v_ad);
            adView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ((CardView) unifiedNativeLayoutView.findViewById(R.id.mainAdsCard)).setVisibility(View.GONE);
            ((LinearLayout)  unifiedNativeLayoutView.findViewById(R.id.ll_space)).setVisibility(View.VISIBLE);
            AdController.fallbackEnabled.equals("1");
        }
    }
}
