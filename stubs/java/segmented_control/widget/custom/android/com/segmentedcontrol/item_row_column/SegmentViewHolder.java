/*
 * Stand-in for the segmented-control library's segment holder (the library is not served here):
 * the segment a tap came from, by its index in the control.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

public class SegmentViewHolder {
    private final int absolutePosition;

    public SegmentViewHolder(int absolutePosition) {
        this.absolutePosition = absolutePosition;
    }

    /** The segment's index, counted from 0 across the whole control. */
    public int getAbsolutePosition() {
        return absolutePosition;
    }
}
