/*
 * Plays a self-driven tutorial in a loop. The upper image strip runs its swipe actions and a tap
 * animation that earns a tick, then the lower strip does the same, and after that a next button
 * animates in and is tapped. HelpBuilder runs each swipe list and reports back through
 * onHelpActionChanged, which updates the caption, and through onHelpActionsFinished, which picks
 * the tap step by the strip's id. Each step starts the next from an animation end or a delayed
 * post, and the last step calls help again, so the loop keeps running while the fragment has an
 * activity.
 */
package welvodex.mindster.screeeenshot.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import welvodex.mindster.screeeenshot.R;
import welvodex.mindster.screeeenshot.utils.help.HelpAction;
import welvodex.mindster.screeeenshot.utils.help.HelpBuilder;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

public class Help1Fragment extends BaseFragment implements HelpBuilder.HelpEvents{

    @Bind(R.id.hsv_upper_image)
    HorizontalScrollView hsv_upper_image;
    @Bind(R.id.hsv_below_image)
    HorizontalScrollView hsv_below_image;

    @Bind(R.id.hand_upper_image_select)
    ImageView hand_upper_image_select;
    @Bind(R.id.hand_upper_image)
    ImageView hand_upper_image;

    @Bind(R.id.tick_upper_image)
    ImageView tick_upper_image;

    @Bind(R.id.hand_below_image_select)
    ImageView hand_below_image_select;
    @Bind(R.id.hand_below_image)
    ImageView hand_below_image;
    @Bind(R.id.tick_below_image)
    ImageView tick_below_image;

    @Bind(R.id.img_next)
    ImageView img_next;

    @Bind(R.id.txt_caption)
    TextView txt_caption;

    @Bind(R.id.hand_next_image)
    ImageView hand_next_image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_help1,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The base class binds the fields before this line, so the views are non-null when the
        // tutorial starts.
        super.onActivityCreated(savedInstanceState);
        help();
    }
    public void help(){
        // Stops a delayed re-run that arrives after the fragment has been detached, and the
        // methods that follow repeat this check, which ends the loop.
        if (getActivity() == null)
            return;
        try {
            // Puts every indicator back to the start state, because help is also re-entered after
            // a full pass that left the ticks and the next button showing.
            hand_upper_image.setVisibility(View.VISIBLE);
            hand_upper_image_select.setVisibility(View.GONE);
            tick_below_image.setVisibility(View.GONE);
            tick_upper_image.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the next button and its hand in the layout, so their
            // space stays reserved before they appear.
            hand_next_image.setVisibility(View.INVISIBLE);
            img_next.setVisibility(View.INVISIBLE);
            hand_below_image.setVisibility(View.GONE);
            hand_below_image_select.setVisibility(View.GONE);
            // Starts the upper strip's swipe list. The switch in onHelpActionsFinished expects
            // this same strip back, by its id.
            new HelpBuilder(hsv_upper_image,getUpperHelpAction()).
                    setHelpEvents(this).
                    startHelp();

        }catch (Exception e){
            // The exception is only logged and nothing further is scheduled, so the tutorial stops
            // here.
            e.printStackTrace();
        }
    }

    private List<HelpAction> getUpperHelpAction(){
        List<HelpAction> helpActions = new ArrayList<>();
        // Four alternating swipes, each given 600 as its second argument. Only the first has a
        // caption, so "Select Image 1" stays shown through the whole list.
        helpActions.add(HelpAction.build(HelpAction.ACTION_SWIPE_LEFT, 600).setCaption("Select Image 1"));
        helpActions.add(HelpAction.build(HelpAction.ACTION_SWIPE_RIGHT, 600));
        helpActions.add(HelpAction.build(HelpAction.ACTION_SWIPE_LEFT, 600));
        helpActions.add(HelpAction.build(HelpAction.ACTION_SWIPE_RIGHT, 600));
        return helpActions;
    }
    private List<HelpAction> getLowerHelpAction(){
        List<HelpAction> helpActions = new ArrayList<>();
        // A shorter list of two swipes for the lower strip, whose first caption replaces "Select
        // Image 1".
        helpActions.add(HelpAction.build(HelpAction.ACTION_SWIPE_LEFT, 600).setCaption("Select Image 2"));
        helpActions.add(HelpAction.build(HelpAction.ACTION_SWIPE_RIGHT, 600));
        return helpActions;
    }

    @Override
    public void initUi() {
        super.initUi();
        // Returning false leaves each touch unconsumed, so the strip's own scrolling still handles
        // it.
        hsv_upper_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        hsv_below_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onHelpActionsFinished(HorizontalScrollView hsv) {
        if (getActivity() == null)
            return;
        // The upper strip leads to the upper tap, and the lower strip to the lower tap. Any other
        // id is ignored.
        switch (hsv.getId()){
            case R.id.hsv_upper_image:{
                hand_upper_image.setVisibility(View.GONE);
                // Swaps the idle hand for the selecting hand, which clickOnUpperImage then
                // animates.
                hand_upper_image_select.setVisibility(View.VISIBLE);
                clickOnUpperImage();
                break;
            }
            case R.id.hsv_below_image:{
                hand_below_image.setVisibility(View.GONE);
                hand_below_image_select.setVisibility(View.VISIBLE);
                clickOnBelowImage();
                break;
            }
        }
    }

    @Override
    public void onHelpActionChanged(HelpAction action) {
        if (getActivity() == null)
            return;
        // An action without a caption leaves the current text in place.
        if (action.getCaption()!= null)
            txt_caption.setText(action.getCaption());
    }
    private void clickOnBelowImage(){
        if (getActivity() == null)
            return;
        // The end callback of this animation, not a timer, drives the next step.
        Animation clickAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.click_animaton);
        clickAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                tick_below_image.setVisibility(View.VISIBLE);
                hand_below_image_select.setVisibility(View.GONE);
                hand_below_image.setVisibility(View.GONE);
                // The lower tick completes both selections, so the next button is introduced from
                // here.
                showNextImage();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hand_below_image_select.startAnimation(clickAnimation);
    }
    private void showNextImage(){
        if (getActivity() == null)
            return;
        img_next.setVisibility(View.VISIBLE);
        Animation next_intro_anim = AnimationUtils.loadAnimation(getActivity(), R.anim.next_btn_intro);
        next_intro_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Waits 1000 ms after the button's intro before the tap on it. Handler() uses the
                // looper of the calling thread, the one that delivers the animation callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickOnNextHand();
                    }
                }, 1000);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        img_next.startAnimation(next_intro_anim);
    }

    private void clickOnNextHand(){
        if (getActivity() == null)
            return;
        try {
            hand_next_image.setVisibility(View.VISIBLE);
            Animation clickAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.click_animaton);
            clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    hand_next_image.setVisibility(View.INVISIBLE);
                    // After a 2000 ms pause the tutorial restarts from help, which resets the
                    // indicators.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            help();
                        }
                    }, 2000);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            hand_next_image.startAnimation(clickAnimation);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void clickOnUpperImage(){
        if (getActivity() == null)
            return;
        try {
            Animation clickAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.click_animaton);
            clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    tick_upper_image.setVisibility(View.VISIBLE);
                    hand_upper_image_select.setVisibility(View.GONE);
                    // Shows the lower hand and starts the lower strip's list, so the chain
                    // continues through onHelpActionsFinished for hsv_below_image.
                    hand_below_image.setVisibility(View.VISIBLE);
                    new HelpBuilder(hsv_below_image,getLowerHelpAction()).
                            setHelpEvents(Help1Fragment.this).
                            startHelp();

                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            hand_upper_image_select.startAnimation(clickAnimation);
        }catch (Exception e){
            // Only logged, so the lower strip's sequence never starts and the loop ends.
            e.printStackTrace();
        }
    }
}
