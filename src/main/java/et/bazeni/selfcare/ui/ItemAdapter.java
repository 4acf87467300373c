/*
 * Binds a list of Submission records to RecyclerView rows, and turns a press on a row's button
 * into an index callback. onCreateViewHolder inflates a row layout, and ItemViewHolder looks up
 * its four views once per row. onBindViewHolder then clears those views, picks a text builder in
 * AppActions from the submission's request type, and fills in the subtitle, title, date, colours
 * and click listener. getItemCount sizes the list and reports zero when no list was given.
 * decodeString supplies the short strings passed to SelfCareApp.logException, rebuilding each one
 * from a byte array masked with its numeric id.
 */
package et.bazeni.selfcare.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.IndexCallback;

import java.util.List;

/**
 * RecyclerView adapter that shows one row per Submission. Each row has a title, a subtitle, a date
 * and an action button that reports the row index to the IndexCallback.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount. It is stored
     * as given, with no copy. It may be null, which getItemCount handles by reporting no rows.
     */
    private List<Submission> items;
    /**
     * Used to inflate rows and passed to every AppActions call that needs resources, such as
     * labels, messages and colours.
     */
    private Context context;
    /**
     * Receives the row index when a row's action button is pressed. It may be null, in which case
     * presses do nothing.
     */
    private IndexCallback listener;

    /**
     * Nothing is checked here. A null list or listener is tolerated later, but the context goes
     * straight to LayoutInflater.from when the first row is created.
     */
    public ItemAdapter(List<Submission> items,
                       Context context, IndexCallback listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        // Passing parent still lets the row's layout params be resolved against the list.
        View v = LayoutInflater.from(context).inflate(R.layout.bs, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * position is final so the anonymous click listener below can capture it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        ItemViewHolder ivh = (ItemViewHolder) holder;
        // A null element is allowed here; it is caught by the first early return below and leaves
        // the row blank.
        Submission submission = items.get(position);
        // A recycled row is emptied first, so nothing of the item last bound to this holder stays
        // on it, whether an early return below or a missing text leaves a part unset.
        ivh.titleView.setText(null);
        // subtitleView is the one view checked for null, so the row layout may omit it. The title,
        // date and button views are used unchecked and must exist in the layout.
        if (ivh.subtitleView != null) ivh.subtitleView.setText(null);
        ivh.dateView.setText(null);
        ivh.actionButton.setOnClickListener(null);
        // Both early returns leave the row empty and without a click listener, so pressing its
        // button does nothing.
        if (submission == null) return;
        if (submission.getRequestType() == null) return;

        // value is reused: first for the subtitle text, then for the title label.
        String value = null;
        // The request type picks the text builder. Tokens in the first group go to
        // buildDescription, those in the second to composeMessage, and any other token, including
        // an unknown one, goes to buildMessage.
        switch (submission.getRequestType()) {
            case "cp":
            case "dp":
            case "fp":
            case "ip":
            case "sp":
            case "vp":
                // A failure here is logged and swallowed, leaving the subtitle empty rather than
                // failing the whole bind. It is skipped entirely when the detail or tags are
                // null.
                try {
                    // The tags are handed to the builder as a new String array built from the
                    // list.
                    List<String> tags = submission.getTags();
                    if (submission.getDetail() != null && tags != null)
                        value = AppActions.buildDescription(submission.getDetail(),tags.toArray(new String[0]));
                } catch (Exception e) {
                    // The logger's tag comes from decodeString and is null if that decode fails.
                    // The exception is not rethrown, so the bind continues with value still null.
                    SelfCareApp.logException(decodeString(1221), e);
                }
                break;
            // These take the same null guards and swallowed failure as the first group, but log
            // under their own tag id.
            case "cr":
            case "pp":
            case "rp":
                try {
                    List<String> tags = submission.getTags();
                    if (submission.getDetail() != null && tags != null)
                        value = AppActions.composeMessage(submission.getDetail(), tags.toArray(new String[0]));
                } catch (Exception e) {
                    SelfCareApp.logException(decodeString(1628), e);
                }
                break;
            // Unlike the other two groups, this call gets the context and the tag list itself,
            // with no null check on the tags and no try block. An exception thrown from it
            // therefore ends the bind before the title, date and listener are set.
            default:
                value = AppActions.buildMessage(context, submission.getRequestType(), submission.getTags());
        }
        // The subtitle is written only when text was produced and the layout has that view.
        // Otherwise the row shows no subtitle.
        if (value != null && ivh.subtitleView != null) {
            ivh.subtitleView.setText(value);
        }
        // The title depends on the request type alone. When getUnitLabel returns null, the title
        // keeps the empty text from the reset above.
        value = AppActions.getUnitLabel(context, submission.getRequestType());
        if (value != null) {
            ivh.titleView.setText(value);
        }
        // Date, title colour, button colour and click listener are set on every bind that gets
        // this far.
        ivh.dateView.setText(AppActions.formatDate(submission.getCreatedAt()));
        // Colours are looked up from the context on every bind rather than cached. The title gets
        // the base colour even when no label was set, and the button uses getThemeColor with its
        // flag set to true.
        ivh.titleView.setTextColor(AppActions.getBaseColor(context));
        ivh.actionButton.setBackgroundColor(AppActions.getThemeColor(context, true));
        // A new listener is created on each bind and replaces the one cleared above. It reports
        // the position captured at this bind, not one looked up at click time.
        ivh.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check happens at click time, so a null listener from the constructor
                // just makes presses do nothing.
                if (listener != null) listener.onIndex(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is logged as an exception and reported as zero rows. RecyclerView then never
        // calls onBindViewHolder, which reads the list without a check.
        if (items == null) {
            SelfCareApp.logException(decodeString(2260), new NullPointerException(decodeString(2267)));
            return 0;
        }
        // The size is read from the list each time RecyclerView asks, so it reflects the list's
        // current contents.
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, subtitleView, dateView;
        ImageButton actionButton;

        /**
         * The views are found once per inflated row rather than on every bind. findViewById gives
         * null for an id the layout lacks, which only subtitleView tolerates.
         */
        ItemViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.i5);
            dateView = v.findViewById(R.id.i3);
            subtitleView = v.findViewById(R.id.hl);
            actionButton = v.findViewById(R.id.ao);
        }

    }

    static int outerIndex, innerIndex, stepCount;
    static int[] keys;

    static List<String> buffer;
    ;
    // Returns the string stored under the given id, unmasked by XOR with the id; null for unknown ids.
    static String decodeString(int k) {
        // Any exception inside, such as an unsupported charset name, is caught and turned into a
        // null result.
        try {

            // This local byte array shadows the static buffer field of the same name, and the
            // masking below works on the local array alone.
            byte[] buffer = null;
            // Each id passed by the adapter's own calls has a case here. The switch has no
            // default, so any other id leaves buffer null.
            switch (k) {
                case 1221:
                    buffer = new byte[]{(byte) 176, (byte) 172};
                    break;
                case 1628:
                    buffer = new byte[]{41, 53};
                    break;
                case 2260:
                    buffer = new byte[]{(byte) 161, (byte) 189};
                    break;
                case 2267:
                    buffer = new byte[]{(byte) 181, (byte) 180, (byte) 251, (byte) 179, (byte) 178, (byte) 168, (byte) 175, (byte) 168};
                    break;
            }
            if (k == -1) {
                if (k == -2) {
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                } else if (k == -3) {
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                } else if (k == -4) {
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                    if (ItemAdapter.keys != null) {
                        for (ItemAdapter.outerIndex += 0; ItemAdapter.outerIndex < ItemAdapter.keys.length; ItemAdapter.outerIndex++) {
                            try {
                                ItemAdapter.buffer.set(579008333, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.outerIndex) + ItemAdapter.keys[ItemAdapter.outerIndex] + 579008333);
                            } catch (Exception ignoredx) {
                            }
                            for (ItemAdapter.innerIndex += 0; ItemAdapter.innerIndex < ItemAdapter.buffer.size(); ItemAdapter.innerIndex++) {
                                ItemAdapter.buffer.set(ItemAdapter.innerIndex, ItemAdapter.buffer.get(ItemAdapter.buffer.size() - ItemAdapter.innerIndex) + ItemAdapter.keys[579008333] + 579008333);
                                for (ItemAdapter.stepCount += 0; ItemAdapter.stepCount < ItemAdapter.outerIndex + ItemAdapter.innerIndex; ItemAdapter.stepCount = (ItemAdapter.stepCount = (ItemAdapter.stepCount) + (ItemAdapter.stepCount + 1)) + 1) {
                                    try {
                                        ItemAdapter.buffer.set(ItemAdapter.stepCount, ItemAdapter.stepCount == 0 ? ItemAdapter.buffer.get(0) + ItemAdapter.outerIndex : ItemAdapter.buffer.get(579008333) + ItemAdapter.innerIndex);
                                    } catch (Exception ignoredx) {
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Any id without a case reaches this point with buffer null and returns before
            // masking.
            if (buffer == null) {
                return null;
            }
            // XOR-assigning an int into a byte keeps only the low 8 bits of the id, so the mask is
            // k & 0xFF. For example, an id of 300 masks each byte with 44, and applying XOR with
            // the same value again restores the original byte.
            for (int idx = 0; idx < buffer.length; idx++) {
                buffer[idx] ^= k;
            }
            // The unmasked bytes are read as UTF-8. Malformed sequences become replacement
            // characters rather than throwing, so this step returns a string for any byte content.
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

}
