/*
 * Shows banner and interstitial ads for an activity, choosing a custom image banner, Facebook
 * Audience Network or AppLovin MAX from ConstantValues settings. showBannerView fills a
 * RelativeLayout, creates each network's banner view once and keeps it in a field, so later calls
 * only reattach it; destroyBanner detaches the view and clears the container before each add.
 * showInterstitial counts calls in TinyDB, with separate counters for home and other screens, and
 * only loads an interstitial on every Nth call. Callers continue through adFinishedListener, which
 * is called directly when no ad is due, or from the ad callbacks on close or failure.
 */
package com.brivirix.apkzep.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.brivirix.apkzep.R;

public class AdsController {
    private static final String TAG = "AdsController";
    /**
     * Banner views kept across calls, so a banner that has already been built is reattached rather
     * than built and loaded again.
     */
    public MaxAdView adViewMax;
    public AdView adViewFb;

    /**
     * When ads are off the container is made INVISIBLE, which keeps its layout space. A bannerAd
     * value matching none of the three names, compared case-insensitively, adds nothing.
     */
    public void showBannerView(Activity activity, RelativeLayout relativeLayout) {
        if (ConstantValues.showAds) {
            relativeLayout.setVisibility(View.VISIBLE);
            if (ConstantValues.bannerAd.equalsIgnoreCase("cpa")) {
                setCustomBanner(activity, relativeLayout);
            } else if (ConstantValues.bannerAd.equalsIgnoreCase("facebook")) {
                if (adViewFb == null) {
                    // The listener captures the container from this first call, so when the load
                    // finishes the banner is added there.
                    adViewFb = new AdView(activity, ConstantValues.fbBanner, AdSize.BANNER_HEIGHT_50);
                    AdListener adListener = new AdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Log.e(TAG, "onError: banner " + adError.getErrorMessage());
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Clearing first matters: adding a view that still has a parent throws
                            // IllegalStateException, and other children would otherwise stack up
                            // in the container.
                            destroyBanner(adViewFb, relativeLayout);
                            relativeLayout.addView(adViewFb);
                            // Ad loaded successfully, display it.
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    };
                    // Initiate a request to load an ad.
                    adViewFb.loadAd(adViewFb.buildLoadAdConfig().withAdListener(adListener).build());
                } else {
                    // The view already exists, so it is moved into this container at once, even if
                    // its first load has not finished yet.
                    destroyBanner(adViewFb, relativeLayout);
                    relativeLayout.addView(adViewFb);
                }

            } else if (ConstantValues.bannerAd.equalsIgnoreCase("max")) {
                if (adViewMax == null) {
                    adViewMax = new MaxAdView(ConstantValues.applovinBnr, activity);
                    adViewMax.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            // Height comes from the banner_height dimension and width fills the
                            // parent. The layout params are set only after loading, just before
                            // the view is attached.
                            final int heightPx = adViewMax.getResources().getDimensionPixelSize(R.dimen.banner_height);
                            adViewMax.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx));
                            adViewMax.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                            destroyBanner(adViewMax, relativeLayout);
                            relativeLayout.addView(adViewMax);
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {

                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {

                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }
                    });

                    adViewMax.loadAd();
                } else {
                    // Reattaching here moves the existing MAX banner out of any earlier container.
                    destroyBanner(adViewMax, relativeLayout);
                    relativeLayout.addView(adViewMax);
                }
            }
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes adView from whichever parent holds it, which may be a different container, and then
     * empties adContainer so it receives only the next view.
     */
    private void destroyBanner(View adView, RelativeLayout adContainer) {
        if (adView != null) {
            ViewGroup parentView = (ViewGroup) adView.getParent();
            if (parentView != null) {
                parentView.removeView(adView);
            }
        }
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
    }

    /**
     * With an interval of 3, stored counts 0 and 3 load an ad, while 1 and 2 call onAdFinished at
     * once. A fresh counter starts at 0, so the first call shows an ad. Both intervals must be
     * non-zero, because a zero modulo throws ArithmeticException.
     */
    public void showInterstitial(Activity activity, boolean isHome, adFinishedListener adListener) {
        if (ConstantValues.showAds) {
            TinyDB tinyDB = new TinyDB(activity);
            // Only every Nth call shows an interstitial; the others continue right away.
            if (isHome) {
                // The home and other-screen counters use separate keys, so each cycle advances on
                // its own.
                int clickListAds = tinyDB.getInt("prefListAds", 0);
                if (clickListAds % ConstantValues.intersitial_click_list != 0) {
                    adListener.onAdFinished();
                    clickListAds++;
                    tinyDB.putInt("prefListAds", clickListAds);
                    return;
                }
                // The count is advanced before the ad loads, so a failed load still uses up this
                // slot.
                clickListAds++;
                tinyDB.putInt("prefListAds", clickListAds);
            } else {
                int clickActAds = tinyDB.getInt("prefActivityAds", 0);
                if (clickActAds % ConstantValues.intersitial_click_activites != 0) {
                    adListener.onAdFinished();
                    clickActAds++;
                    tinyDB.putInt("prefActivityAds", clickActAds);
                    return;
                }
                clickActAds++;
                tinyDB.putInt("prefActivityAds", clickActAds);
            }
            if (ConstantValues.interAd.equalsIgnoreCase("max")) {
                // A new interstitial is made on each call and shown as soon as it loads. The user
                // therefore waits for the network load before moving on.
                MaxInterstitialAd interstitialAd = new MaxInterstitialAd(ConstantValues.applovinInter, activity);
                interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        interstitialAd.showAd();
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        Log.e(TAG, "onAdLoadFailed: " + error);
                        // A failed load still continues the caller's flow, so the screen does not
                        // hang waiting for an ad.
                        adListener.onAdFinished();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        Log.e(TAG, "onAdDisplayFailed: " + error);
                        adListener.onAdFinished();
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }
                    //here it handles the ad being closed
                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // Closing the ad is the normal point at which the caller resumes.
                        adListener.onAdFinished();
                    }
                });
                interstitialAd.loadAd();
            } else if (ConstantValues.interAd.equalsIgnoreCase("facebook")) {
                // This is the same flow as the MAX branch. onError covers both load and show
                // failures here.
                InterstitialAd interstitialAd = new InterstitialAd(activity, ConstantValues.fbInter);
                InterstitialAdListener listener = new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        adListener.onAdFinished();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }
                    //here it handles the ad being closed
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        adListener.onAdFinished();
                    }
                };

                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
            } else {
                // An unknown interAd value continues at once, but the counter has already been
                // advanced.
                adListener.onAdFinished();
            }
        } else {
            // With ads off, nothing is counted and the caller continues right away.
            adListener.onAdFinished();
        }
    }

    /**
     * The image view is added even when cpa_img is empty, in which case it simply stays blank.
     */
    public void setCustomBanner(Activity activity, RelativeLayout bannerContainer) {
        ImageView adImageView = new ImageView(activity);
        bannerContainer.addView(adImageView);

        int width, height;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getSize gives the display size in pixels. The image is scaled to the full width and one
        // eighth of the height, so a 1080×2400 screen gives 1080×300.
        defaultDisplay.getSize(size);
        width = size.x;
        height = size.y;
        if (ConstantValues.cpa_img.length() > 0) {
            Glide.with(activity).load(ConstantValues.cpa_img).override(width, height / 8).into(adImageView);
        }

        adImageView.setOnClickListener(v -> {
            // A tap opens cpa_url in a viewer app, and does nothing when cpa_url is empty.
            if (ConstantValues.cpa_url.length() > 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantValues.cpa_url));
                // NEW_TASK lets the browser open as its own task, separate from this activity's
                // stack.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(browserIntent);
            }
        });
    }

    /**
     * Callback that tells the caller the ad step is over, whether or not an ad was shown.
     */
    public interface adFinishedListener {
        void onAdFinished();
    }
}
