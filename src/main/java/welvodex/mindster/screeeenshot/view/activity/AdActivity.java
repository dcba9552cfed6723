package welvodex.mindster.screeeenshot.view.activity;

import android.os.Bundle;

import welvodex.mindster.screeeenshot.ads.InterstitialAd;

/**
 * A screen that can show an interstitial ad. onAdClosed() runs once the ad is dismissed.
 */
public class AdActivity extends BaseActivity {

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new InterstitialAd.AdListener() {
            @Override
            public void onAdClosed() {
                AdActivity.this.onAdClosed();
            }
        });
    }

    public void showAd() {
        interstitialAd.show();
    }

    public void onAdClosed() {

    }
}
