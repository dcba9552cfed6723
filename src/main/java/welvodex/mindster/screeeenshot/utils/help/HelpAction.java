package welvodex.mindster.screeeenshot.utils.help;

/**
 * One step of a tutorial: a swipe of a strip over a duration, with an optional caption.
 */
public class HelpAction {

    /**
     * Moves the strip's content to the left.
     */
    public static final int ACTION_SWIPE_LEFT = 1;

    /**
     * Moves the strip's content back to the right.
     */
    public static final int ACTION_SWIPE_RIGHT = 2;

    private final int action;
    private final long duration;
    private String caption;

    private HelpAction(int action, long duration) {
        this.action = action;
        this.duration = duration;
    }

    public static HelpAction build(int action, long duration) {
        return new HelpAction(action, duration);
    }

    public HelpAction setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public String getCaption() {
        return caption;
    }

    int getAction() {
        return action;
    }

    long getDuration() {
        return duration;
    }
}
