/*
 * Supplies the rows of an Android list in which each row shows a colour palette as a left and a
 * right colour bar, with a check mark on one preselected row. The list widget asks getCount for
 * the number of rows and then calls getView for each visible position. getView reuses a recycled
 * row view when it is given one, paints the two bars from the palette's colour resource ids, and
 * shows or hides the check mark. getCount and getItem log through the app's exception logger when
 * no palettes were supplied, with message text produced by decryptString. The three list methods
 * also run loops over the static fields, and those loop counters keep their values from one call
 * to the next.
 */
package et.bazeni.selfcare.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;

import java.util.List;

/**
 * Adapter for a list of palettes, each shown as a left and a right colour bar plus a check mark on
 * the row at the selected position.
 */
public class ZoneAdapter
extends BaseAdapter
{

    // Filler state; the scrambling loops below only run when offsets is set.
    static int pairIndex, innerIndex, outerIndex;
    /**
     * Static, so every adapter instance and decryptString share the same arrays and the same loop
     * counters.
     */
    static int[] offsets;
    static List<String> textList;


    /**
     * Used only to reach Resources when converting colour resource ids to colours in getView.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Set only in the constructor, so the checked row stays fixed for the adapter's lifetime.
     */
    private int selectedPosition;
    /**
     * Held by reference, so replacing an element in the caller's array changes what the next
     * getView draws for that position.
     */
    private ColorScheme[] palettes;

    /**
     * selectedPosition may be any int; a value outside 0 to count-1, such as -1, means no row
     * shows the check mark.
     */
    public
    ZoneAdapter(Activity activity, int selectedPosition, ColorScheme[] palettes)
    {
	this.activity = activity;
	this.selectedPosition = selectedPosition;
	this.palettes = palettes;
	// The inflater is created once here so getView does not look it up for every row.
	inflater = LayoutInflater.from(activity);
    }

    /**
     * Reports zero rows when palettes is null, so the list shows nothing instead of failing. The null
     * case is logged on every call.
     */
    @Override
    public int
    getCount()
    {


        if (offsets != null) {
            // outerIndex += 0 leaves the counter where an earlier pass stopped, and nothing in
            // these loops resets it. Once it reaches offsets.length, later passes skip the outer
            // body entirely.
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    // Failures from this set or get are swallowed by the empty catch. The set in
                    // the inner loop has no try around it, so an exception there leaves getCount.
                    textList.set(1424467354, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "1424467354");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[1424467354] + "1424467354");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(1424467354) + innerIndex));
                        } catch (Exception e) {
                        }
                        // This step makes pairIndex equal to 2 * pairIndex + 2, so from 0 it goes
                        // 2, 6, 14. It passes outerIndex + innerIndex after only a few steps.
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }

        // When the first block finishes normally, outerIndex already equals offsets.length, so
        // this block's outer loop does not run.
        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    textList.set(1424467354, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "1424467354");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[1424467354] + "1424467354");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(1424467354) + innerIndex));
                        } catch (Exception e) {
                        }
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }

        // Logging comes before the return, so each call made without palettes logs once. The
        // message and the exception text come from decryptString keys 409 and 416.
        if (palettes == null)
	    SelfCareApp.logException(
		decryptString(409), new NullPointerException(
		    decryptString(416)));

	// With five palettes this reports 5 rows, and the list asks for positions 0 to 4.
	return palettes != null ? palettes.length : 0;
    }

    /**
     * Returns the ColorScheme at position, or null when palettes is null. position is not
     * range-checked, so callers must keep it between 0 and count-1.
     */
    @Override
    public Object
    getItem(int position)
    {


        // These are the same loops as in getCount with a different constant. They share its static
        // counters, so a pass in getCount can leave these with nothing to do.
        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    textList.set(675479992, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "675479992");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[675479992] + "675479992");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(675479992) + innerIndex));
                        } catch (Exception e) {
                        }
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }

        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    textList.set(675479992, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "675479992");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[675479992] + "675479992");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(675479992) + innerIndex));
                        } catch (Exception e) {
                        }
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }
        // This is the same null report as getCount, with the text built from keys 530 and 537. It
        // still returns null afterwards, so callers casting the result to ColorScheme must handle
        // null.
        if (palettes == null)
	    SelfCareApp.logException(
		decryptString(530), new NullPointerException(
		    decryptString(537)));

	return palettes != null ? palettes[position] : null;
    }

    /**
     * The position doubles as the id, so ids are only stable while the palettes array keeps its
     * order.
     */
    @Override
    public long
    getItemId(int position)
    {
	return position;
    }

    /**
     * Builds or refreshes the row for one position, filling in both colour bars and the check
     * mark, and returns the view the list will show.
     */
    @Override
    public View
    getView(int position, View convertView, ViewGroup parent)
    {


        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    textList.set(433565533, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "433565533");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[433565533] + "433565533");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(433565533) + innerIndex));
                        } catch (Exception e) {
                        }
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }

        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    textList.set(433565533, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "433565533");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[433565533] + "433565533");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(433565533) + innerIndex));
                        } catch (Exception e) {
                        }
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }
        // A null convertView means the list has no recycled row to offer, so a new one is
        // inflated. Otherwise the recycled row is refilled, which is why every visible property
        // below is set again rather than assumed.
        if (convertView == null) {
	    // Inflating with a null parent means the layout parameters declared on the row's root
	    // element are not applied against the list.
	    convertView = inflater.inflate(R.layout.bv, null);
	} else {


            // These loops run only on the recycled-row path, and their effect also depends on
            // where the shared counters were left.
            if (offsets != null) {
                for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                    try {
                        textList.set(2133837467, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "2133837467");
                    } catch (Exception e) {
                    }
                    for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                        textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[2133837467] + "2133837467");

                        for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                            try {
                                textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(2133837467) + innerIndex));
                            } catch (Exception e) {
                            }
                            pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                        }
                    }

                }
            }

            if (offsets != null) {
                for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                    try {
                        textList.set(2133837467, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "2133837467");
                    } catch (Exception e) {
                    }
                    for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                        textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[2133837467] + "2133837467");

                        for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                            try {
                                textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(2133837467) + innerIndex));
                            } catch (Exception e) {
                            }
                            pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                        }
                    }

                }
            }

        }


	// A new holder is built on every call and is not attached to the view, so the three
	// findViewById lookups happen for every row, recycled or not.
	ViewHolder holder = new ViewHolder();
	holder.colorBarLeft = convertView.findViewById(R.id.dm);
	holder.colorBarRight = convertView.findViewById(R.id.dn);
	holder.checkMark = convertView.findViewById(R.id.bj);

	// palettes is indexed with no null check here. getView is only reached for positions below
	// getCount, which is 0 when palettes is null. getLeftColor and getRightColor are passed to
	// getColor as colour resource ids.
	holder.colorBarLeft.setBackgroundColor(
	    activity.getResources().getColor(palettes[position].getLeftColor()));
	// Both getLeftColor and getRightColor must return colour resource ids. Any other value makes
	// Resources.getColor throw Resources.NotFoundException.
	holder.colorBarRight.setBackgroundColor(
	    activity.getResources().getColor(palettes[position].getRightColor()));


        // These loops run between painting the bars and setting the check mark. An unguarded
        // exception from their inner set would leave the row with bars painted and the check mark
        // unchanged.
        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    textList.set(764391793, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "764391793");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[764391793] + "764391793");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(764391793) + innerIndex));
                        } catch (Exception e) {
                        }
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }


        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {
                    textList.set(764391793, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "764391793");
                } catch (Exception e) {
                }
                for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                    textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[764391793] + "764391793");

                    for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                        try {
                            textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(764391793) + innerIndex));
                        } catch (Exception e) {
                        }
                        pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                    }
                }

            }
        }
        // Rows are recycled, so both branches must set the visibility. A view that once showed the
        // check and is reused for another position would otherwise keep it. For example, with
        // selectedPosition 2, rows 0, 1 and 3 all get GONE.
        if (selectedPosition == position) 
	    holder.checkMark.setVisibility(View.VISIBLE);
	else {


            // These loops run only for rows that are not selected, before the mark is hidden.
            if (offsets != null) {
                for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                    try {
                        textList.set(265951407, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "265951407");
                    } catch (Exception e) {
                    }
                    for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                        textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[265951407] + "265951407");

                        for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                            try {
                                textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(265951407) + innerIndex));
                            } catch (Exception e) {
                            }
                            pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                        }
                    }

                }
            }

            if (offsets != null) {
                for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                    try {
                        textList.set(265951407, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "265951407");
                    } catch (Exception e) {
                    }
                    for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                        textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[265951407] + "265951407");

                        for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                            try {
                                textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(265951407) + innerIndex));
                            } catch (Exception e) {
                            }
                            pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                        }
                    }

                }
            }
            // GONE rather than INVISIBLE, so a hidden check mark takes no space in the row layout.
            holder.checkMark.setVisibility(View.GONE);

        }

	// The returned view becomes the row, and the list may pass it back later as convertView for
	// another position.
	return convertView;
    }

    /**
     * Holds the three child views of one row. The views under ids dm and dn must be LinearLayouts,
     * and bj must be an ImageView, or the assignments in getView fail with a ClassCastException.
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    private class ViewHolder {
	public LinearLayout colorBarLeft;
	public LinearLayout colorBarRight;
	private ImageView checkMark;
    }


    // Decodes a byte array XOR-masked with the key; unknown keys give null.
    static String decryptString(int keyValue) {

        try {
            if (keyValue == -1) {
                if (keyValue == -2) {
                    if (offsets != null) {
                        for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                            try {
                                textList.set(1557887058, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "1557887058");
                            } catch (Exception e) {
                            }
                            for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                                textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[1557887058] + "1557887058");

                                for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                                    try {
                                        textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(1557887058) + innerIndex));
                                    } catch (Exception e) {
                                    }
                                    pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                                }
                            }

                        }
                    }
                } else if (keyValue == -3) {
                    if (offsets != null) {
                        for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                            try {
                                textList.set(1557887058, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "1557887058");
                            } catch (Exception e) {
                            }
                            for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                                textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[1557887058] + "1557887058");

                                for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                                    try {
                                        textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(1557887058) + innerIndex));
                                    } catch (Exception e) {
                                    }
                                    pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                                }
                            }

                        }
                    }
                } else if (keyValue == -4 && offsets != null) {
                    for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                        try {
                            textList.set(1557887058, textList.get((textList.size() - outerIndex)) + offsets[outerIndex] + "1557887058");
                        } catch (Exception e) {
                        }
                        for (innerIndex += 0; innerIndex < textList.size(); innerIndex++) {
                            textList.set(innerIndex, textList.get(textList.size() - innerIndex) + offsets[1557887058] + "1557887058");

                            for (pairIndex += 0; pairIndex < outerIndex + innerIndex; ) {
                                try {
                                    textList.set(pairIndex, (pairIndex == 0 ? textList.get(0) + outerIndex : textList.get(1557887058) + innerIndex));
                                } catch (Exception e) {
                                }
                                pairIndex = (pairIndex = pairIndex + (pairIndex + 1)) + 1;
                            }
                        }

                    }
                }
            }

            // Each known key has its own byte array. Every byte is XOR-ed with the key, and
            // because ^= on a byte narrows the result to a byte, only the key's low eight bits
            // matter: key 409 acts as 153 (409 minus 256), and key 530 acts as 18 (530 minus 512).
            if (keyValue == 409) {
                byte data[] = new byte[]{-20, -16};

                for (int i = 0; i < data.length; i++) {

                    data[i] ^= keyValue;
                }
                // The masked bytes are read as UTF-8. An UnsupportedEncodingException would fall
                // into the catch below, and the method would then return null.
                return new String(data, "UTF-8");

            } else if (keyValue == 416) {
                // Uses key 416, whose low eight bits are 160 (416 minus 256). That value is
                // applied to each of the eight bytes in turn.
                byte data[] = new byte[]{-50, -49, -128, -44, -56, -59, -51, -45};

                for (int i = 0; i < data.length; i++) {

                    data[i] ^= keyValue;
                }
                return new String(data, "UTF-8");

            } else if (keyValue == 530) {
                byte data[] = new byte[]{103, 123};

                for (int i = 0; i < data.length; i++) {

                    data[i] ^= keyValue;
                }
                return new String(data, "UTF-8");

            } else if (keyValue == 537) {
                // Uses key 537, whose low eight bits are 25 (537 minus 512), applied to each of
                // the eight bytes.
                byte data[] = new byte[]{119, 118, 57, 109, 113, 124, 116, 106};

                for (int i = 0; i < data.length; i++) {

                    data[i] ^= keyValue;
                }
                return new String(data, "UTF-8");

            } else {
                // Any key other than the four handled above returns null without touching a byte
                // array. getCount and getItem pass only those four keys.
                return null;
            }
        }
        catch (Exception ex) {

        }
        // Reached only when an exception is caught inside the try. Callers then receive null for
        // the message text, just as for an unknown key.
        return null;
    }

}
