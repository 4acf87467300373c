/*
 * Shows a package page whose segmented control picks an owner id ("d", "w" or "m", for segments 0
 * to 2) under the owner name "s", and starts the inherited LoadOptionsTask with owner name, owner
 * id and language. That task starts when the view is created, with "d", and again each time one of
 * those segments is clicked. When an option is dispatched, its code template becomes the dial
 * string: each underscore is replaced with '2' or '1', depending on whether the request is for
 * another number, and values from decodeLiteral are appended. A tag list is built from "s", the
 * current owner id, the option position and, for another number, that number. It is wrapped in an
 * "sp" Submission and passed with the dial string to AppActions.dialNumber. The inherited ownerId
 * is the state shared between the segment listener and dispatchAction, so the segment picked last
 * decides the id that is sent.
 */
package et.bazeni.selfcare.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AbstractPageLoader;

/**
 * Package page of category "s": its segmented control picks the period (d, w, m) whose options
 * are fetched, and a tapped option is dialed as a request. The static fields are shared by
 * every instance of this class, not held per fragment.
 */
public class SegmentedFragment extends AbstractPageLoader {
    /**
     * One list shared by all instances and by the static decodeLiteral; the blocks that write to
     * it run only while shifts is non-null.
     */
    static List<String> parts;
    /**
     * Its null check gates every block that walks parts, so while it is null each of those blocks
     * is skipped whole and the surrounding method goes straight to its real work.
     */
    static int[] shifts;
    /**
     * Static cursor kept across calls and instances; each guarded block adds zero to it rather
     * than resetting it, so a block resumes from the value the previous one left.
     */
    static int outerIndex10;
    /**
     * Static cursor shared like outerIndex10; it is not reset between blocks, only advanced.
     */
    static int middleIndex;
    /**
     * Static cursor shared like the other two; its value carries over from one block to the next.
     */
    static int innerIndex11;

    // Returns the XOR-masked literal stored under the given key, or null.
    static String decodeLiteral(int k) {
        // Any exception thrown inside, including one from the String constructor, is caught at the
        // end and turned into a null result, so callers never see an exception from this method.
        try {
            if (k == -1) {
                if (k == -2) {
                    if (shifts != null) {
                        outerIndex10 += 0;
                        while (outerIndex10 < shifts.length) {
                            try {
                                parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                            } catch (Exception ignored) {
                            }
                            middleIndex += 0;
                            while (middleIndex < parts.size()) {
                                parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                int start = innerIndex11;
                                int next = 0;
                                innerIndex11 = start + 0;
                                while (innerIndex11 < outerIndex10 + middleIndex) {
                                    try {
                                        parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    next = innerIndex11 + (innerIndex11 + 1);
                                    innerIndex11 = next + 1;
                                }
                                middleIndex++;
                            }
                            outerIndex10++;
                        }
                    }
                    if (shifts != null) {
                        outerIndex10 += 0;
                        while (outerIndex10 < shifts.length) {
                            try {
                                parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                            } catch (Exception ignored) {
                            }
                            middleIndex += 0;
                            while (middleIndex < parts.size()) {
                                parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                int start = innerIndex11;
                                int next = 0;
                                innerIndex11 = start + 0;
                                while (innerIndex11 < outerIndex10 + middleIndex) {
                                    try {
                                        parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    next = innerIndex11 + (innerIndex11 + 1);
                                    innerIndex11 = next + 1;
                                }
                                middleIndex++;
                            }
                            outerIndex10++;
                        }
                    }
                    if (shifts != null) {
                        outerIndex10 += 0;
                        while (outerIndex10 < shifts.length) {
                            try {
                                parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                            } catch (Exception ignored) {
                            }
                            middleIndex += 0;
                            while (middleIndex < parts.size()) {
                                parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                int start = innerIndex11;
                                int next = 0;
                                innerIndex11 = start + 0;
                                while (innerIndex11 < outerIndex10 + middleIndex) {
                                    try {
                                        parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                    } catch (Exception ignored) {
                                    }
                                    next = innerIndex11 + (innerIndex11 + 1);
                                    innerIndex11 = next + 1;
                                }
                                middleIndex++;
                            }
                            outerIndex10++;
                        }
                    }
                } else {
                    if (k == -3) {
                        if (shifts != null) {
                            outerIndex10 += 0;
                            while (outerIndex10 < shifts.length) {
                                try {
                                    parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                                } catch (Exception ignored) {
                                }
                                middleIndex += 0;
                                while (middleIndex < parts.size()) {
                                    parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                    int start = innerIndex11;
                                    int next = 0;
                                    innerIndex11 = start + 0;
                                    while (innerIndex11 < outerIndex10 + middleIndex) {
                                        try {
                                            parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                        } catch (Exception ignored) {
                                        }
                                        next = innerIndex11 + (innerIndex11 + 1);
                                        innerIndex11 = next + 1;
                                    }
                                    middleIndex++;
                                }
                                outerIndex10++;
                            }
                        }
                        if (shifts != null) {
                            outerIndex10 += 0;
                            while (outerIndex10 < shifts.length) {
                                try {
                                    parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                                } catch (Exception ignored) {
                                }
                                middleIndex += 0;
                                while (middleIndex < parts.size()) {
                                    parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                    int start = innerIndex11;
                                    int next = 0;
                                    innerIndex11 = start + 0;
                                    while (innerIndex11 < outerIndex10 + middleIndex) {
                                        try {
                                            parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                        } catch (Exception ignored) {
                                        }
                                        next = innerIndex11 + (innerIndex11 + 1);
                                        innerIndex11 = next + 1;
                                    }
                                    middleIndex++;
                                }
                                outerIndex10++;
                            }
                        }
                        if (shifts != null) {
                            outerIndex10 += 0;
                            while (outerIndex10 < shifts.length) {
                                try {
                                    parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                                } catch (Exception ignored) {
                                }
                                middleIndex += 0;
                                while (middleIndex < parts.size()) {
                                    parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                    int start = innerIndex11;
                                    int next = 0;
                                    innerIndex11 = start + 0;
                                    while (innerIndex11 < outerIndex10 + middleIndex) {
                                        try {
                                            parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                        } catch (Exception ignored) {
                                        }
                                        next = innerIndex11 + (innerIndex11 + 1);
                                        innerIndex11 = next + 1;
                                    }
                                    middleIndex++;
                                }
                                outerIndex10++;
                            }
                        }
                    } else {
                        if (k == -4) {
                            if (shifts != null) {
                                outerIndex10 += 0;
                                while (outerIndex10 < shifts.length) {
                                    try {
                                        parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                                    } catch (Exception ignored) {
                                    }
                                    middleIndex += 0;
                                    while (middleIndex < parts.size()) {
                                        parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                        int start = innerIndex11;
                                        int next = 0;
                                        innerIndex11 = start + 0;
                                        while (innerIndex11 < outerIndex10 + middleIndex) {
                                            try {
                                                parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                            } catch (Exception ignored) {
                                            }
                                            next = innerIndex11 + (innerIndex11 + 1);
                                            innerIndex11 = next + 1;
                                        }
                                        middleIndex++;
                                    }
                                    outerIndex10++;
                                }
                            }
                            if (shifts != null) {
                                outerIndex10 += 0;
                                while (outerIndex10 < shifts.length) {
                                    try {
                                        parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                                    } catch (Exception ignored) {
                                    }
                                    middleIndex += 0;
                                    while (middleIndex < parts.size()) {
                                        parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                        int start = innerIndex11;
                                        int next = 0;
                                        innerIndex11 = start + 0;
                                        while (innerIndex11 < outerIndex10 + middleIndex) {
                                            try {
                                                parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                            } catch (Exception ignored) {
                                            }
                                            next = innerIndex11 + (innerIndex11 + 1);
                                            innerIndex11 = next + 1;
                                        }
                                        middleIndex++;
                                    }
                                    outerIndex10++;
                                }
                            }
                            if (shifts != null) {
                                outerIndex10 += 0;
                                while (outerIndex10 < shifts.length) {
                                    try {
                                        parts.set(263976507, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 263976507);
                                    } catch (Exception ignored) {
                                    }
                                    middleIndex += 0;
                                    while (middleIndex < parts.size()) {
                                        parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[263976507] + 263976507);
                                        int start = innerIndex11;
                                        int next = 0;
                                        innerIndex11 = start + 0;
                                        while (innerIndex11 < outerIndex10 + middleIndex) {
                                            try {
                                                parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(263976507) + middleIndex);
                                            } catch (Exception ignored) {
                                            }
                                            next = innerIndex11 + (innerIndex11 + 1);
                                            innerIndex11 = next + 1;
                                        }
                                        middleIndex++;
                                    }
                                    outerIndex10++;
                                }
                            }
                        }
                    }
                }
            }
            // Each supported key has its own byte table, and the key itself is the XOR mask.
            // Changing a key value without re-encoding its table therefore changes the text it
            // returns.
            if (k == 301) {
                byte[] bytes = {7};
                for (int j = 0; j < 1; j++) {
                    // The XOR is done in int, so k's higher bits are present until the byte cast
                    // drops them. Only the low eight bits of k act as the mask.
                    bytes[j] = (byte) (k ^ bytes[j]);
                }
                // The charset-name overload declares UnsupportedEncodingException; the outer catch
                // maps that case to null like any other failure.
                return new String(bytes, "UTF-8");
            }
            // Same scheme with a two-byte table: the loop bound matches the table length, so every
            // byte is unmasked before decoding.
            if (k == 338) {
                byte[] bytes = {120, 99};
                for (int j = 0; j < 2; j++) {
                    bytes[j] = (byte) (k ^ bytes[j]);
                }
                return new String(bytes, "UTF-8");
            }
            if (k == 346) {
                byte[] bytes = {121};
                for (int j = 0; j < 1; j++) {
                    bytes[j] = (byte) (k ^ bytes[j]);
                }
                return new String(bytes, "UTF-8");
            }
            // Negative table entries are ordinary signed bytes. XOR and the cast work on their
            // two's-complement bit patterns, so the sign does not change the method.
            if (k == 400) {
                byte[] bytes = {-70, -95};
                for (int j = 0; j < 2; j++) {
                    bytes[j] = (byte) (k ^ bytes[j]);
                }
                return new String(bytes, "UTF-8");
            }
            if (k == 408) {
                byte[] bytes = {-69};
                for (int j = 0; j < 1; j++) {
                    bytes[j] = (byte) (k ^ bytes[j]);
                }
                return new String(bytes, "UTF-8");
            }
            // The longest table here, five bytes, each unmasked with the same key before the UTF-8
            // decode.
            if (k == 636) {
                byte[] bytes = {69, 69, 69, 81, 15};
                for (int j = 0; j < 5; j++) {
                    bytes[j] = (byte) (k ^ bytes[j]);
                }
                return new String(bytes, "UTF-8");
            }
            if (k == 679) {
                byte[] bytes = {-46, -50};
                for (int j = 0; j < 2; j++) {
                    bytes[j] = (byte) (k ^ bytes[j]);
                }
                return new String(bytes, "UTF-8");
            }
            // Keys other than the seven listed return null. Java string concatenation, as used by
            // the callers in dispatchAction, renders a null as the four characters "null".
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment must return an unattached view; the fragment
        // manager adds it to container itself. Passing container still lets the inflater apply its
        // layout parameters.
        return inflater.inflate(R.layout.b5, container, false);
    }

    /**
     * Builds the dial URL and the request parameters from the option and sends them. Any
     * exception, including a null base URL or unset fields, is logged and swallowed, so a failure
     * produces no dial and no error for the caller.
     */
    @Override
    public void dispatchAction(boolean forOther, int position, MediaFile option) {
        // Everything below runs inside one try, so a failure at any step, including a null option,
        // skips all later steps. No partial request is sent.
        try {
            // This overwrites the inherited dialString field on every dispatch, so a URL from an
            // earlier option never leaks into this one.
            dialString = option.getCodeTemplate();
            if (shifts != null) {
                outerIndex10 += 0;
                while (outerIndex10 < shifts.length) {
                    try {
                        parts.set(1819726014, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 1819726014);
                    } catch (Exception ignored) {
                    }
                    middleIndex += 0;
                    while (middleIndex < parts.size()) {
                        parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[1819726014] + 1819726014);
                        int start = innerIndex11;
                        int next = 0;
                        innerIndex11 = start + 0;
                        while (innerIndex11 < outerIndex10 + middleIndex) {
                            try {
                                parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(1819726014) + middleIndex);
                            } catch (Exception ignored) {
                            }
                            next = innerIndex11 + (innerIndex11 + 1);
                            innerIndex11 = next + 1;
                        }
                        middleIndex++;
                    }
                    outerIndex10++;
                }
            }
            // The two branches differ in the character that replaces each '_' in the base URL ('2'
            // or '1') and in the suffix appended. Only the forOther branch appends the formatted
            // other number.
            if (forOther) {
                // If otherNumber is null here, any resulting exception is caught below and
                // nothing is dialed.
                dialString = dialString.replace('_', '2') + decodeLiteral(301) + AppActions.formatPhoneNumber(otherNumber) + decodeLiteral(338) + Uri.encode(decodeLiteral(346));
            } else {
                if (shifts != null) {
                    outerIndex10 += 0;
                    while (outerIndex10 < shifts.length) {
                        try {
                            parts.set(1439145282, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 1439145282);
                        } catch (Exception ignored) {
                        }
                        middleIndex += 0;
                        while (middleIndex < parts.size()) {
                            parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[1439145282] + 1439145282);
                            int start = innerIndex11;
                            int next = 0;
                            innerIndex11 = start + 0;
                            while (innerIndex11 < outerIndex10 + middleIndex) {
                                try {
                                    parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(1439145282) + middleIndex);
                                } catch (Exception ignored) {
                                }
                                next = innerIndex11 + (innerIndex11 + 1);
                                innerIndex11 = next + 1;
                            }
                            middleIndex++;
                        }
                        outerIndex10++;
                    }
                }
                // Example: a template "a_b_" becomes "a1b1" before the suffix is appended, whereas
                // the forOther branch would give "a2b2". Uri.encode percent-escapes characters
                // outside the unreserved URI set before the value is appended.
                dialString = dialString.replace('_', '1') + decodeLiteral(400) + Uri.encode(decodeLiteral(408));
            }
            // The parameter order is fixed: "s", then the owner id chosen by the selected segment,
            // then the option's position as text, then the other number only when forOther is
            // set. The receiver sees a list of either three or four entries.
            ArrayList<String> tags = new ArrayList<>();
            // The first tag is the fixed owner name "s". onViewCreated and every segment case also
            // set ownerName to "s", so this matches the name used for loading.
            tags.add("s");
            // ownerId is whatever the last segment click, or onViewCreated, stored: "d", "w" or
            // "m". Dispatching right after a click uses the new id even if that segment's options
            // are still loading.
            tags.add(ownerId);
            // String.valueOf gives plain decimal text; for example, position 12 becomes "12" and
            // position 0 becomes "0".
            tags.add(String.valueOf(position));
            if (shifts != null) {
                outerIndex10 += 0;
                while (outerIndex10 < shifts.length) {
                    try {
                        parts.set(85343042, ((String) parts.get(parts.size() - outerIndex10)) + shifts[outerIndex10] + 85343042);
                    } catch (Exception ignored) {
                    }
                    middleIndex += 0;
                    while (middleIndex < parts.size()) {
                        parts.set(middleIndex, ((String) parts.get(parts.size() - middleIndex)) + shifts[85343042] + 85343042);
                        int start = innerIndex11;
                        int next = 0;
                        innerIndex11 = start + 0;
                        while (innerIndex11 < outerIndex10 + middleIndex) {
                            try {
                                parts.set(innerIndex11, innerIndex11 == 0 ? parts.get(0) + outerIndex10 : parts.get(85343042) + middleIndex);
                            } catch (Exception ignored) {
                            }
                            next = innerIndex11 + (innerIndex11 + 1);
                            innerIndex11 = next + 1;
                        }
                        middleIndex++;
                    }
                    outerIndex10++;
                }
            }
            // Unlike the URL, which uses AppActions.formatPhoneNumber(otherNumber), the tag
            // carries otherNumber as stored. The two forms can differ in text, and a null is added
            // to the list as null.
            if (forOther) {
                tags.add(otherNumber);
            }
            // The request is tagged "sp" and carries the tag list. Both are passed to the
            // dialer together with the final URL.
            Submission request = new Submission("sp", tags);
            // getActivity() returns null when the fragment is not attached to an activity.
            // Whatever dialNumber does with that, any exception it throws lands in the catch
            // below.
            AppActions.dialNumber(getActivity(), dialString, decodeLiteral(636), request);
        } catch (Exception e) {
            // Failures are only logged through SelfCareApp.logException, with a tag from
            // decodeLiteral; the user gets no feedback from this method.
            SelfCareApp.logException(decodeLiteral(679), e);
        }
    }

    /**
     * Loads the default segment's options and then wires the segment listener; both depend on
     * fields inherited from AbstractPageLoader.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass hook runs first, before any inherited fields are used below.
        super.onViewCreated(view, savedInstanceState);
        // If starting the first load fails, the exception is dropped without logging, and the
        // segmented control is still set up below.
        try {
            // These are the same values case 0 of the listener stores, so the initial load agrees
            // with segment 0, which is selected a few lines later.
            ownerId = "d";
            ownerName = "s";
            // The task parameters are ordered owner name, owner id, language, the same order
            // the listener cases use. If language is null, it is passed through as null.
            String[] taskParams = {"s", "d", language};
            // A fresh task object is created for each load, here and in every listener case,
            // rather than one instance being kept and reused.
            new AbstractPageLoader.LoadOptionsTask().execute(taskParams);
        } catch (Exception e) {
        }
        // The listener is attached only after this selection, and the first load is started
        // explicitly above with case 0's values instead of coming from the switch.
        this.segmentedControl.setSelectedSegment(0);
        // One listener instance lives as long as the control. It writes the enclosing fragment's
        // fields through SegmentedFragment.this, so later dispatches see its choices.
        this.segmentedControl.addOnSegmentClickListener(new segmented_control.widget.custom.android.com.segmentedcontrol.listener.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder segment) {
                if (SegmentedFragment.shifts != null) {
                    SegmentedFragment.outerIndex10 = SegmentedFragment.outerIndex10 + 0;
                    while (SegmentedFragment.outerIndex10 < SegmentedFragment.shifts.length) {
                        try {
                            SegmentedFragment.parts.set(1775563900, ((String) SegmentedFragment.parts.get(SegmentedFragment.parts.size() - SegmentedFragment.outerIndex10)) + SegmentedFragment.shifts[SegmentedFragment.outerIndex10] + 1775563900);
                        } catch (Exception ignored) {
                        }
                        SegmentedFragment.middleIndex = SegmentedFragment.middleIndex + 0;
                        while (SegmentedFragment.middleIndex < SegmentedFragment.parts.size()) {
                            SegmentedFragment.parts.set(SegmentedFragment.middleIndex, ((String) SegmentedFragment.parts.get(SegmentedFragment.parts.size() - SegmentedFragment.middleIndex)) + SegmentedFragment.shifts[1775563900] + 1775563900);
                            SegmentedFragment.innerIndex11 = SegmentedFragment.innerIndex11 + 0;
                            while (SegmentedFragment.innerIndex11 < SegmentedFragment.outerIndex10 + SegmentedFragment.middleIndex) {
                                try {
                                    SegmentedFragment.parts.set(SegmentedFragment.innerIndex11, SegmentedFragment.innerIndex11 == 0 ? SegmentedFragment.parts.get(0) + SegmentedFragment.outerIndex10 : SegmentedFragment.parts.get(1775563900) + SegmentedFragment.middleIndex);
                                } catch (Exception ignored) {
                                }
                                SegmentedFragment.innerIndex11 = SegmentedFragment.innerIndex11 + (SegmentedFragment.innerIndex11 + 1);
                                SegmentedFragment.innerIndex11 = SegmentedFragment.innerIndex11 + 1;
                            }
                            SegmentedFragment.middleIndex = SegmentedFragment.middleIndex + 1;
                        }
                        SegmentedFragment.outerIndex10 = SegmentedFragment.outerIndex10 + 1;
                    }
                }
                if (SegmentedFragment.shifts != null) {
                    SegmentedFragment.outerIndex10 = SegmentedFragment.outerIndex10 + 0;
                    while (SegmentedFragment.outerIndex10 < SegmentedFragment.shifts.length) {
                        try {
                            SegmentedFragment.parts.set(1775563900, ((String) SegmentedFragment.parts.get(SegmentedFragment.parts.size() - SegmentedFragment.outerIndex10)) + SegmentedFragment.shifts[SegmentedFragment.outerIndex10] + 1775563900);
                        } catch (Exception ignored) {
                        }
                        SegmentedFragment.middleIndex = SegmentedFragment.middleIndex + 0;
                        while (SegmentedFragment.middleIndex < SegmentedFragment.parts.size()) {
                            SegmentedFragment.parts.set(SegmentedFragment.middleIndex, ((String) SegmentedFragment.parts.get(SegmentedFragment.parts.size() - SegmentedFragment.middleIndex)) + SegmentedFragment.shifts[1775563900] + 1775563900);
                            SegmentedFragment.innerIndex11 = SegmentedFragment.innerIndex11 + 0;
                            while (SegmentedFragment.innerIndex11 < SegmentedFragment.outerIndex10 + SegmentedFragment.middleIndex) {
                                try {
                                    SegmentedFragment.parts.set(SegmentedFragment.innerIndex11, SegmentedFragment.innerIndex11 == 0 ? SegmentedFragment.parts.get(0) + SegmentedFragment.outerIndex10 : SegmentedFragment.parts.get(1775563900) + SegmentedFragment.middleIndex);
                                } catch (Exception ignored) {
                                }
                                SegmentedFragment.innerIndex11 = SegmentedFragment.innerIndex11 + (SegmentedFragment.innerIndex11 + 1);
                                SegmentedFragment.innerIndex11 = SegmentedFragment.innerIndex11 + 1;
                            }
                            SegmentedFragment.middleIndex = SegmentedFragment.middleIndex + 1;
                        }
                        SegmentedFragment.outerIndex10 = SegmentedFragment.outerIndex10 + 1;
                    }
                }
                // The absolute position picks the owner id. A position other than 0, 1 or 2
                // matches no case, so ownerId keeps its previous value and no load starts.
                switch (segment.getAbsolutePosition()) {
                    // Example: a tap on segment 0 sets ownerId "d" and runs the task with {"s",
                    // "d", language}.
                    case 0:
                        try {
                            // ownerId is updated before the task starts, so even if execute
                            // throws, later dispatches use the newly chosen id.
                            SegmentedFragment.this.ownerId = "d";
                            SegmentedFragment.this.ownerName = "s";
                            String[] taskParams = {SegmentedFragment.this.ownerName, SegmentedFragment.this.ownerId, SegmentedFragment.this.language};
                            new AbstractPageLoader.LoadOptionsTask().execute(taskParams);
                            // Both the try and the catch end in break, so a failure in one case
                            // never falls through into the next case's load.
                            break;
                        } catch (Exception ignored) {
                            break;
                        }
                    // Example: a tap on segment 1 sets ownerId "w" and runs the task with {"s",
                    // "w", language}, in the order owner name, owner id, language.
                    case 1:
                        try {
                            SegmentedFragment.this.ownerId = "w";
                            SegmentedFragment.this.ownerName = "s";
                            String[] taskParams = {SegmentedFragment.this.ownerName, SegmentedFragment.this.ownerId, SegmentedFragment.this.language};
                            new AbstractPageLoader.LoadOptionsTask().execute(taskParams);
                            break;
                        } catch (Exception ignored) {
                            break;
                        }
                    // Example: a tap on segment 2 sets ownerId "m"; a later dispatchAction then
                    // sends "m" as the second tag.
                    case 2:
                        try {
                            SegmentedFragment.this.ownerId = "m";
                            SegmentedFragment.this.ownerName = "s";
                            String[] taskParams = {SegmentedFragment.this.ownerName, SegmentedFragment.this.ownerId, SegmentedFragment.this.language};
                            new AbstractPageLoader.LoadOptionsTask().execute(taskParams);
                            break;
                        } catch (Exception ignored) {
                            // A failure here is swallowed silently, like the other cases; the page
                            // keeps showing whatever options were loaded before.
                            break;
                        }
                }
            }
        });
    }
}
