/*
 * Stand-in for the segmented-control library's SegmentedControl view (the library is not served
 * here). A row of buttons, one per entry of the string array given in the layout as
 * app:segments="@array/..." (styleable SegmentedControl in res/values/stubs_attrs.xml). A tap
 * selects that segment and calls every OnSegmentClickListener; setSelectedSegment only selects.
 * The selected button is drawn in another colour than the rest.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import et.bazeni.selfcare.R;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listener.OnSegmentClickListener;

public class SegmentedControl extends LinearLayout {
    private static final int SELECTED_BACKGROUND = Color.rgb(0x1E, 0x88, 0xE5);
    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int NORMAL_BACKGROUND = Color.rgb(0xE0, 0xE0, 0xE0);
    private static final int NORMAL_TEXT = Color.BLACK;

    private final List<OnSegmentClickListener> clickListeners = new ArrayList<>();
    private final List<Button> buttons = new ArrayList<>();

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedControl);
        CharSequence[] segments = a.getTextArray(R.styleable.SegmentedControl_segments);
        a.recycle();
        if (segments != null) {
            for (int i = 0; i < segments.length; i++) {
                addSegment(segments[i], i);
            }
        }
    }

    private void addSegment(CharSequence text, final int position) {
        final Button button = new Button(getContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setBackgroundColor(NORMAL_BACKGROUND);
        button.setTextColor(NORMAL_TEXT);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedSegment(position);
                SegmentViewHolder holder = new SegmentViewHolder(position);
                for (OnSegmentClickListener listener : new ArrayList<>(clickListeners)) {
                    listener.onSegmentClick(holder);
                }
            }
        });
        buttons.add(button);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Marks the segment at the index as selected and the others as not. */
    public void setSelectedSegment(int position) {
        for (int i = 0; i < buttons.size(); i++) {
            Button button = buttons.get(i);
            boolean selected = i == position;
            button.setSelected(selected);
            button.setBackgroundColor(selected ? SELECTED_BACKGROUND : NORMAL_BACKGROUND);
            button.setTextColor(selected ? SELECTED_TEXT : NORMAL_TEXT);
        }
    }

    public void addOnSegmentClickListener(OnSegmentClickListener listener) {
        clickListeners.add(listener);
    }
}
