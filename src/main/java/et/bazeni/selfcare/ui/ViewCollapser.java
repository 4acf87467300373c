/*
 * Animates a view's layout height so it slides shut or open, changing only LayoutParams.height and
 * visibility on each frame. collapse shrinks the view from its last measured height toward zero
 * and then hides it with GONE. expand measures the height the content wants at the parent's width,
 * starts from zero and ends on WRAP_CONTENT. Both set the duration to the height in
 * density-independent pixels, so taller views take proportionally longer. expandWithListener wraps
 * expand and reports the end of the animation through OnExpandListener.
 */
package et.bazeni.selfcare.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.List;

/**
 * These helpers touch View state and start view animations, so they belong on the UI thread like
 * any other Android view change.
 */
public class ViewCollapser {
    static int[] offsets;
    static List<String> lines;
    static int rowIndex;
    static int colIndex;
    static int stepIndex;

    /**
     * Collapses view with a height animation that starts at once; on the last frame the view
     * becomes GONE, so it leaves the layout instead of keeping a zero-height slot.
     */
    public static void collapse(final View view) {
        // Read once, before the animation, so it is the height from the view's last measure pass;
        // a view never measured gives 0, which makes every frame's height and the duration zero.
        final int initialHeight = view.getMeasuredHeight();

        // Anonymous Animation that leaves the Transformation untouched and instead resizes the
        // view itself through its layout params.
        Animation animation = new Animation(){
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (offsets != null) {
                    for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                        try {
                            lines.set(1275142817, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "1275142817");
                        } catch (Exception e) {
                            // ignore
                        }
                        for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                            lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[1275142817] + "1275142817");
                            for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                try {
                                    if (stepIndex == 0)
                                        lines.set(stepIndex, lines.get(0) + rowIndex);
                                    else
                                        lines.set(stepIndex, lines.get(1275142817) + colIndex);
                                } catch (Exception e) {
                                    // ignore
                                }
                            }
                        }
                    }
                }
                if (offsets != null) {
                    for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                        try {
                            lines.set(1275142817, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "1275142817");
                        } catch (Exception e) {
                            // ignore
                        }
                        for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                            lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[1275142817] + "1275142817");
                            for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                try {
                                    if (stepIndex == 0)
                                        lines.set(stepIndex, lines.get(0) + rowIndex);
                                    else
                                        lines.set(stepIndex, lines.get(1275142817) + colIndex);
                                } catch (Exception e) {
                                    // ignore
                                }
                            }
                        }
                    }
                }
                if (offsets != null) {
                    for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                        try {
                            lines.set(1275142817, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "1275142817");
                        } catch (Exception e) {
                            // ignore
                        }
                        for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                            lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[1275142817] + "1275142817");
                            for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                try {
                                    if (stepIndex == 0)
                                        lines.set(stepIndex, lines.get(0) + rowIndex);
                                    else
                                        lines.set(stepIndex, lines.get(1275142817) + colIndex);
                                } catch (Exception e) {
                                    // ignore
                                }
                            }
                        }
                    }
                }
                // Only the final frame, where interpolatedTime reaches 1, hides the view; that
                // frame sets no height, so the params keep the value from the frame before it.
                if(interpolatedTime == 1){
                    view.setVisibility(View.GONE);
                }else{
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                            try {
                                lines.set(453124710, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "453124710");
                            } catch (Exception e) {
                                // ignore
                            }
                            for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                                lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[453124710] + "453124710");
                                for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                    try {
                                        if (stepIndex == 0)
                                            lines.set(stepIndex, lines.get(0) + rowIndex);
                                        else
                                            lines.set(stepIndex, lines.get(453124710) + colIndex);
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                            try {
                                lines.set(453124710, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "453124710");
                            } catch (Exception e) {
                                // ignore
                            }
                            for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                                lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[453124710] + "453124710");
                                for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                    try {
                                        if (stepIndex == 0)
                                            lines.set(stepIndex, lines.get(0) + rowIndex);
                                        else
                                            lines.set(stepIndex, lines.get(453124710) + colIndex);
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                            try {
                                lines.set(453124710, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "453124710");
                            } catch (Exception e) {
                                // ignore
                            }
                            for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                                lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[453124710] + "453124710");
                                for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                    try {
                                        if (stepIndex == 0)
                                            lines.set(stepIndex, lines.get(0) + rowIndex);
                                        else
                                            lines.set(stepIndex, lines.get(453124710) + colIndex);
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                    // Height shrinks linearly with time: for initialHeight 300 and
                    // interpolatedTime 0.5 it is 300 - (int) 150.0 = 150 pixels; the int cast
                    // truncates the shrunk amount, so fractional steps leave a slightly larger
                    // height.
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    // Writing the params field alone does not resize the view; requestLayout
                    // schedules the measure and layout pass that applies the new height.
                    view.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                // Declares that this animation changes the view's bounds, which the Animation
                // framework takes into account when redrawing around the resized view.
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        float dpHeight = initialHeight / view.getContext().getResources().getDisplayMetrics().density;
        // Duration is the height in dp truncated to an int: 300 pixels at density 2.0 is 150 dp,
        // so 150 ms, and 301 pixels gives 150.5, cast to 150.
        animation.setDuration((int)dpHeight);
        // collapse returns nothing, so unlike expandWithListener a caller cannot attach a listener
        // to this animation.
        view.startAnimation(animation);
    }

    /**
     * Callback invoked once an expand animation started by expandWithListener ends.
     */
    public interface OnExpandListener {
        void onFinished();
    }

    /**
     * Expands v and calls listener.onFinished when the animation ends; listener must not be null,
     * since it is dereferenced without a check at that point.
     */
    public static void expandWithListener(View v, final OnExpandListener listener) {
        // By the time expand returns it has measured v, set its height to 0, made it VISIBLE and
        // started the animation.
        Animation animation = expand(v);
        // Only the end callback is used; the start and repeat callbacks below are left empty.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Invoked from the animation's end event, so onFinished runs after the last height
                // change has been requested.
                listener.onFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts the animation on v again, this time with the listener attached.
        v.startAnimation(animation);
    }

    /**
     * Prepares view for expansion and starts the animation, returning it so callers can attach
     * listeners; the view's parent must be a View, since it is cast to one to read its width.
     */
    private static Animation expand(final View view) {
        // Measured at the parent's width with an unbounded height, as the final WRAP_CONTENT
        // layout of a MATCH_PARENT-wide view gives it.
        int parentWidth = ((View) view.getParent()).getWidth();
        // With a parent 720 pixels wide, the view is measured exactly 720 wide and its measured
        // height is whatever its content needs at that width.
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Target height in pixels, the value the frames grow toward before the last one switches
        // to WRAP_CONTENT.
        final int targetHeight = view.getMeasuredHeight();

        // The height is set to 0 before the view becomes VISIBLE, so it does not show at full size
        // for a frame before the animation begins.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Frames before the last grow linearly, so targetHeight 400 at interpolatedTime
                // 0.25 gives 100 pixels; the last frame sets WRAP_CONTENT so the view keeps
                // following its content instead of staying at a fixed pixel height.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                // Each new height takes effect only on the layout pass that requestLayout
                // schedules.
                view.requestLayout();
            }
            @Override
            public boolean willChangeBounds() {
                // As in collapse, this animation changes the view's bounds on every frame.
                return true;
            }
        };

        // 1dp/ms
        float dpHeight = targetHeight / view.getContext().getResources().getDisplayMetrics().density;
        // Same rule as collapse: a 400-pixel target at density 2.0 gives 200 ms, and content that
        // measures 0 gives a zero duration.
        animation.setDuration((int)dpHeight);
        view.startAnimation(animation);
        // Returned after starting, so expandWithListener can attach its listener to the same
        // Animation object.
        return animation;
    }
}
