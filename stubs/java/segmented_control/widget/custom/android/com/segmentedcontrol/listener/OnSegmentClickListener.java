/*
 * Stand-in for the segmented-control library's click listener (the library is not served here):
 * told which segment was tapped.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol.listener;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;

public interface OnSegmentClickListener {
    void onSegmentClick(SegmentViewHolder segmentViewHolder);
}
