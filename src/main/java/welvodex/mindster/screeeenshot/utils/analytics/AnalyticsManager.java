package welvodex.mindster.screeeenshot.utils.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not part of this build: each event is only
 * written to the log.
 */
public class AnalyticsManager {

    private static final String TAG = AnalyticsManager.class.getSimpleName();

    /**
     * Counts one event. The label may be null.
     */
    public static void countAnalytics(String category, String action, String label) {
        Log.v(TAG, category + " / " + action + " / " + label);
    }
}
