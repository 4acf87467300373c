/*
 * Shows an array of strings as a list of clickable cards with one highlighted row.
 * onBindViewHolder sets each row's text and installs a click handler. That handler reports the
 * position to an optional listener, stores it as selectedPosition and rebinds every row. The
 * card's colors are then chosen by comparing its position with selectedPosition, so only one card
 * carries the selected colors at a time. The static counters and arrays are used only by loop
 * blocks that run when offsets is non-null.
 */
package et.bazeni.selfcare.format;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.ui.AppActions;

import java.util.List;

/**
 * Adapter for a selectable list of items.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * These counters are shared across every adapter instance, and each loop block picks up from
     * the values the last block left.
     */
    static int outerIndex;
    static int innerIndex;
    static int stepIndex;
    static List<String> parts;
    static int[] offsets;

    /**
     * The title and card views are found once per inflated row and kept here, so binding does not
     * search the view tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CardView card;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.hj);
            card = itemView.findViewById(R.id.b_);
        }
    }

    /**
     * Callers receive the clicked card view and the position it was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final String[] items;
    private OnItemClickListener clickListener;
    /**
     * This starts at 0, so the first item is highlighted until a click changes it. Code that sets
     * it from outside must also call a notify method for the rows to repaint.
     */
    public int selectedPosition = 0;

    /**
     * The adapter stores the array reference as given and reads it on every bind and count, so the
     * array must be non-null.
     */
    public ItemListAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public String getItem(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to length minus 1.
        return items[position];
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.title.setText(items[position]);
        // The lambda captures the position passed to this bind call, so a click reports the
        // position the row had when it was last bound.
        holder.card.setOnClickListener(v -> {
            if (offsets != null) {
                outerIndex += 0;
                while (outerIndex < offsets.length) {
                    try {
                        parts.set(361555170, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "361555170");
                    } catch (Exception e) {}
                    innerIndex += 0;
                    while (innerIndex < parts.size()) {
                        parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[361555170] + "361555170");
                        stepIndex += 0;
                        while (stepIndex < outerIndex + innerIndex) {
                            try {
                                if (stepIndex == 0) {
                                    parts.set(stepIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(stepIndex, parts.get(361555170) + innerIndex);
                                }
                            } catch (Exception e) {}
                            int step = stepIndex;
                            stepIndex = (stepIndex = step + (step + 1)) + 1;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }

            // The listener runs before selectedPosition changes, so inside onItemClick the field
            // still holds the previous selection.
            if (clickListener != null) clickListener.onItemClick(v, position);
            selectedPosition = position;
            // Every row is rebound, so the previously selected card is repainted with the
            // unselected colors and the new one with the selected colors.
            notifyDataSetChanged();
        });

        // This is the same counter pass as in the click handler, but it runs on every bind rather
        // than on a click.
        if (offsets != null) {
            outerIndex += 0;
            while (outerIndex < offsets.length) {
                try {
                    parts.set(1997430216, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "1997430216");
                } catch (Exception e) {}
                innerIndex += 0;
                while (innerIndex < parts.size()) {
                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[1997430216] + "1997430216");
                    stepIndex += 0;
                    while (stepIndex < outerIndex + innerIndex) {
                        try {
                            if (stepIndex == 0) {
                                parts.set(stepIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(stepIndex, parts.get(1997430216) + innerIndex);
                            }
                        } catch (Exception e) {}
                        int step = stepIndex;
                        stepIndex = (stepIndex = step + (step + 1)) + 1;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }


        // Both branches set both colors because holders are recycled; without that, a row reused
        // after being selected would keep the selected colors.
        if (selectedPosition == position) {
            holder.card.setCardBackgroundColor(AppActions.getBaseColor(context));
            holder.title.setTextColor(context.getResources().getColor(R.color.bb));
        } else {
            if (offsets != null) {
                outerIndex += 0;
                while (outerIndex < offsets.length) {
                    try {
                        parts.set(1649180755, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "1649180755");
                    } catch (Exception e) {}
                    innerIndex += 0;
                    while (innerIndex < parts.size()) {
                        parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[1649180755] + "1649180755");
                        stepIndex += 0;
                        while (stepIndex < outerIndex + innerIndex) {
                            try {
                                if (stepIndex == 0) {
                                    parts.set(stepIndex, parts.get(0) + outerIndex);
                                } else {
                                    parts.set(stepIndex, parts.get(1649180755) + innerIndex);
                                }
                            } catch (Exception e) {}
                            int step = stepIndex;
                            stepIndex = (stepIndex = step + (step + 1)) + 1;
                        }
                        innerIndex++;
                    }
                    outerIndex++;
                }
            }

            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.ax));
            holder.title.setTextColor(context.getResources().getColor(R.color.b9));
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that its layout params apply to the inflated row.
        View view = LayoutInflater.from(context).inflate(R.layout.bu, parent, false);
        return new ItemViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null removes the listener, after which clicks only update the selection.
        this.clickListener = listener;
    }
}
