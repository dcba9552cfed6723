package welvodex.mindster.screeeenshot.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial ad, which is not part of this build. It never has an
 * ad to show: show() reports the ad closed at once, so what waits for the ad goes on.
 */
public class InterstitialAd {

    public interface AdListener {
        void onAdClosed();
    }

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
