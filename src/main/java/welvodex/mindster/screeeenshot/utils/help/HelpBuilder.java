package welvodex.mindster.screeeenshot.utils.help;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.HorizontalScrollView;

import java.util.List;

/**
 * Plays a list of HelpActions on a strip in turn, each a smooth scroll over its duration, and
 * reports each action as it starts and the strip when the last has ended.
 */
public class HelpBuilder {

    public interface HelpEvents {
        void onHelpActionChanged(HelpAction action);

        void onHelpActionsFinished(HorizontalScrollView hsv);
    }

    private final HorizontalScrollView hsv;
    private final List<HelpAction> helpActions;
    private HelpEvents helpEvents;

    public HelpBuilder(HorizontalScrollView hsv, List<HelpAction> helpActions) {
        this.hsv = hsv;
        this.helpActions = helpActions;
    }

    public HelpBuilder setHelpEvents(HelpEvents helpEvents) {
        this.helpEvents = helpEvents;
        return this;
    }

    /**
     * Starts once the strip is laid out, since a swipe's distance is its width.
     */
    public void startHelp() {
        hsv.post(new Runnable() {
            @Override
            public void run() {
                play(0);
            }
        });
    }

    private void play(final int index) {
        if (index == helpActions.size()) {
            if (helpEvents != null) {
                helpEvents.onHelpActionsFinished(hsv);
            }
            return;
        }
        HelpAction action = helpActions.get(index);
        if (helpEvents != null) {
            helpEvents.onHelpActionChanged(action);
        }
        // A left swipe scrolls by half the strip's width, a right swipe scrolls back.
        int distance = hsv.getWidth() / 2;
        int scrollX = hsv.getScrollX() + (action.getAction() == HelpAction.ACTION_SWIPE_LEFT ? distance : -distance);
        ObjectAnimator animator = ObjectAnimator.ofInt(hsv, "scrollX", scrollX).setDuration(action.getDuration());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                play(index + 1);
            }
        });
        animator.start();
    }
}
