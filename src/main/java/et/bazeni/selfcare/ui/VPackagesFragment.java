/*
 * Shows a package list in category "v" and turns the user's choice into a dial request. The view
 * starts with period "d" (ownerName) and fetches its options through LoadOptionsTask with ownerId,
 * ownerName and language. Each segment click switches ownerName to "d", "w", "m" or "n" and
 * fetches again. When an option is chosen, dispatchAction fills the inherited dialString from that
 * option's code template and builds a "vp" Submission whose parameters include the current
 * ownerName. It then hands both to AppActions.dialNumber. The segment clicked last therefore
 * decides the period in every later request, until another segment is clicked.
 */
package et.bazeni.selfcare.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AbstractPageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Package page of category "v": each segment starts a fetch with its own period in ownerName, and
 * dispatchAction builds and dials a request from the chosen option.
 */
public class VPackagesFragment extends AbstractPageLoader {

    /**
     * Returns the b6 layout inflated with attachToRoot set to false, so the container is used only
     * for layout parameters and the view is not added to it twice. onViewCreated then receives
     * this same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.b6, container, false);
    }

    // shared state of the list-mixing loops; they only run once offsets is set
    static List<String> parts;
    static int[] offsets;
    static int loopX;
    static int loopY;
    static int loopZ;

    /**
     * Each recognised key picks a fixed byte array. Every byte is XORed with the key and cast back
     * to byte, so only the low eight bits of the key change the result. The bytes are then read as
     * UTF-8. A key with no branch falls through to the final return and gives null, and any
     * exception also gives null. dispatchAction calls it with 301, 338, 346, 400, 408, 636 and
     * 679, and each of these has a branch below.
     */
    static String decodeString(int key) {
        try {
            if (key == -1) {
                if (key == -2) {
                    if (offsets != null) {
                        for (; loopX < offsets.length; loopX++) {
                            try {
                                parts.set(1486323762, parts.get((parts.size()) - loopX) + offsets[loopX] + "1486323762");
                            } catch (Exception e) {}
                            for (; loopY < parts.size(); loopY++) {
                                parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1486323762] + "1486323762");
                                for (; loopZ < loopX + loopY; loopZ++) {
                                    try {
                                        parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1486323762) + loopY);
                                    } catch (Exception e) {}
                                    loopZ += (loopZ + 1);
                                }
                            }
                        }
                    }
                } else if (key == -3) {
                    if (offsets != null) {
                        for (; loopX < offsets.length; loopX++) {
                            try {
                                parts.set(1486323762, parts.get((parts.size()) - loopX) + offsets[loopX] + "1486323762");
                            } catch (Exception e) {}
                            for (; loopY < parts.size(); loopY++) {
                                parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1486323762] + "1486323762");
                                for (; loopZ < loopX + loopY; loopZ++) {
                                    try {
                                        parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1486323762) + loopY);
                                    } catch (Exception e) {}
                                    loopZ += (loopZ + 1);
                                }
                            }
                        }
                    }
                } else if (key == -4) {
                    if (offsets != null) {
                        for (; loopX < offsets.length; loopX++) {
                            try {
                                parts.set(1486323762, parts.get((parts.size()) - loopX) + offsets[loopX] + "1486323762");
                            } catch (Exception e) {}
                            for (; loopY < parts.size(); loopY++) {
                                parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1486323762] + "1486323762");
                                for (; loopZ < loopX + loopY; loopZ++) {
                                    try {
                                        parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1486323762) + loopY);
                                    } catch (Exception e) {}
                                    loopZ += (loopZ + 1);
                                }
                            }
                        }
                    }
                }
            }
           // Every branch below has the same shape: the loop bound equals the array length, so
           // each byte is masked exactly once. If you change an array's length, change its bound
           // with it, or bytes will be left unmasked or the index will overflow into the catch.
           if (key == 346) {
                byte[] bytes = new byte[]{121};
                int i2 = 0;
                for (i2 = 0; i2 < 1; i2 += 1) {
                    bytes[i2] = (byte) (bytes[i2] ^ key);
                }
                // The String constructor that takes a charset name declares
                // UnsupportedEncodingException, which is why the whole body sits inside the try.
                // UTF-8 is a charset every Java platform must support, so this call does not fail
                // for that reason.
                return new String(bytes, "UTF-8");
            }

            if (key == 400) {
                byte[] bytes = new byte[]{-70, -95};
                int i2 = 0;
                while (i2 < 2) {
                    bytes[i2] = (byte) (bytes[i2] ^ key);
                    i2 += 1;
                }
                return new String(bytes, "UTF-8");
            }

            if (key == 338) {
                byte[] bytes = new byte[]{120, 99};
                int i2 = 0;
                while (i2 < 2) {
                    bytes[i2] = (byte) (bytes[i2] ^ key);
                    i2 += 1;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 301) {
                byte[] bytes = new byte[]{7};
                int i2 = 0;
                while (i2 < 1) {
                    bytes[i2] = (byte) (bytes[i2] ^ key);
                    i2 += 1;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 408) {
                byte[] bytes = new byte[]{-69};
                int i2 = 0;
                while (i2 < 1) {
                    bytes[i2] = (byte) (bytes[i2] ^ key);
                    i2 += 1;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 679) {
                byte[] bytes = new byte[]{-46, -50};
                int i2 = 0;
                while (i2 < 2) {
                    bytes[i2] = (byte) (bytes[i2] ^ key);
                    i2 += 1;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 636) {
                byte[] bytes = new byte[]{69, 69, 69, 81, 10};
                int i2 = 0;
                while (i2 < 5) {
                    bytes[i2] = (byte) (bytes[i2] ^ key);
                    i2 += 1;
                }
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {
            // A null here cannot be told apart from the null returned for an unknown key. Callers
            // that concatenate the result would insert the text "null" in either case.
            return null;
        }
        return null;
    }

    /**
     * Starts the default fetch for segment 0 first, then marks segment 0 selected, and only then
     * registers the click listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The field values are copied into the String array when it is built, in the order
            // ownerId, ownerName, language. Later changes to these fields do not affect a task
            // that is already running.
            ownerName = "d";
            ownerId = "v";
            new AbstractPageLoader.LoadOptionsTask().execute(new String[]{ownerId, ownerName, language});
        } catch (Exception e) {}
        // The listener is not registered yet, so selecting segment 0 here cannot reach
        // onSegmentClick, and the "d" fetch started above is not started a second time.
        segmentedControl.setSelectedSegment(0);

        // Each click reassigns ownerName and starts a new fetch. Because ownerName is a field, it
        // keeps the last clicked period, and dispatchAction reads it later.
        segmentedControl.addOnSegmentClickListener(new segmented_control.widget.custom.android.com.segmentedcontrol.listener.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder segment) {
                if (offsets != null) {
                    for (; loopX < offsets.length; loopX++) {
                        try {
                            parts.set(1810338833, parts.get((parts.size()) - loopX) + offsets[loopX] + "1810338833");
                        } catch (Exception e) {}
                        for (; loopY < parts.size(); loopY++) {
                            parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1810338833] + "1810338833");
                            for (; loopZ < loopX + loopY; loopZ++) {
                                try {
                                    parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1810338833) + loopY);
                                } catch (Exception e) {}
                                loopZ += (loopZ + 1);
                            }
                        }
                    }
                }
                if (offsets != null) {
                    for (; loopX < offsets.length; loopX++) {
                        try {
                            parts.set(1810338833, parts.get((parts.size()) - loopX) + offsets[loopX] + "1810338833");
                        } catch (Exception e) {}
                        for (; loopY < parts.size(); loopY++) {
                            parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1810338833] + "1810338833");
                            for (; loopZ < loopX + loopY; loopZ++) {
                                try {
                                    parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1810338833) + loopY);
                                } catch (Exception e) {}
                                loopZ += (loopZ + 1);
                            }
                        }
                    }
                }
                if (offsets != null) {
                    for (; loopX < offsets.length; loopX++) {
                        try {
                            parts.set(1810338833, parts.get((parts.size()) - loopX) + offsets[loopX] + "1810338833");
                        } catch (Exception e) {}
                        for (; loopY < parts.size(); loopY++) {
                            parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1810338833] + "1810338833");
                            for (; loopZ < loopX + loopY; loopZ++) {
                                try {
                                    parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1810338833) + loopY);
                                } catch (Exception e) {
                                }
                                loopZ += (loopZ + 1);
                            }
                        }
                    }
                }
                // Positions 0 to 3 map to "d", "w", "m" and "n", and ownerId is always "v". Any
                // other position matches default, so ownerName keeps its old value and no fetch
                // starts.
                switch (segment.getAbsolutePosition()) {
                    case 0:
                        try {
                            // ownerName is set before the task is created. If creating or
                            // executing the task throws, the exception is swallowed but the field
                            // already holds the new period. For example, a failed execute at
                            // position 1 still leaves ownerName as "w".
                            ownerName = "d";
                            ownerId = "v";
                            new AbstractPageLoader.LoadOptionsTask().execute(new String[]{ownerId, ownerName, language});
                        } catch (Exception e) {}
                        break;
                    case 1:
                        try {
                            ownerName = "w";
                            ownerId = "v";
                            new AbstractPageLoader.LoadOptionsTask().execute(new String[]{ownerId, ownerName, language});
                        } catch (Exception e) {}
                        break;
                    case 2:
                        try {
                            ownerName = "m";
                            ownerId = "v";
                            new AbstractPageLoader.LoadOptionsTask().execute(new String[]{ownerId, ownerName, language});
                        } catch (Exception e) {}
                        break;
                    case 3:
                        try {
                            ownerName = "n";
                            ownerId = "v";
                            new AbstractPageLoader.LoadOptionsTask().execute(new String[]{ownerId, ownerName, language});
                        } catch (Exception e) {}
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The steps run in order: dialString, then params, then Submission, then the dial. Any
     * exception aborts all steps that remain, and the catch at the end logs it, so no dial
     * happens. ownerName comes from the last segment click. otherNumber is read only when forOther
     * is true.
     */
    @Override
    public void dispatchAction(boolean forOther, int position,
                                  MediaFile option) {
        // A null option makes getCodeTemplate throw a NullPointerException inside this try. The
        // catch at the end logs it, and nothing is dialled.
        try {
            // dialString is seeded from the option's code and then rebuilt in place below. The old
            // value is lost once this method runs.
            this.dialString = option.getCodeTemplate();
            if (offsets != null) {
                for (; loopX < offsets.length; loopX++) {
                    try {
                        parts.set(1252701025, parts.get((parts.size()) - loopX) + offsets[loopX] + "1252701025");
                    } catch (Exception e) {
                    }
                    for (; loopY < parts.size(); loopY++) {
                        parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1252701025] + "1252701025");
                        for (; loopZ < loopX + loopY; loopZ++) {
                            try {
                                parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1252701025) + loopY);
                            } catch (Exception e) {
                            }
                            loopZ += (loopZ + 1);
                        }
                    }
                }
            }
            if (offsets != null) {
                for (; loopX < offsets.length; loopX++) {
                    try {
                        parts.set(1252701025, parts.get((parts.size()) - loopX) + offsets[loopX] + "1252701025");
                    } catch (Exception e) {
                    }
                    for (; loopY < parts.size(); loopY++) {
                        parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1252701025] + "1252701025");
                        for (; loopZ < loopX + loopY; loopZ++) {
                            try {
                                parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1252701025) + loopY);
                            } catch (Exception e) {
                            }
                            loopZ += (loopZ + 1);
                        }
                    }
                }
            }
            // The two branches differ in the digit that replaces every '_' and in the pieces
            // appended after it. Only the forOther branch adds the formatted otherNumber.
            if (forOther) {
                // replace swaps every underscore, not just the first, and a template without
                // underscores passes through unchanged. For example, the template "*1_5" becomes
                // "*125", followed by the pieces for keys 301, the formatted otherNumber, 338 and
                // the encoded 346. Uri.encode percent-escapes characters that are not allowed
                // unescaped in a URI component.
                this.dialString = dialString.replace('_', '2') +
                        decodeString(301) + AppActions.formatPhoneNumber(otherNumber) + decodeString(338)
                        + Uri.encode(decodeString(346));
            } else {
                // In this branch a template such as "*1_5" becomes "*115". Only the pieces for
                // keys 400 and the encoded 408 are appended after it, and otherNumber is not read.
                if (offsets != null) {
                    for (; loopX < offsets.length; loopX++) {
                        try {
                            parts.set(1320572955, parts.get((parts.size()) - loopX) + offsets[loopX] + "1320572955");
                        } catch (Exception e) {
                        }
                        for (; loopY < parts.size(); loopY++) {
                            parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1320572955] + "1320572955");
                            for (; loopZ < loopX + loopY; loopZ++) {
                                try {
                                    parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1320572955) + loopY);
                                } catch (Exception e) {
                                }
                                loopZ += (loopZ + 1);
                            }
                        }
                    }
                }
                if (offsets != null) {
                    for (; loopX < offsets.length; loopX++) {
                        try {
                            parts.set(1320572955, parts.get((parts.size()) - loopX) + offsets[loopX] + "1320572955");
                        } catch (Exception e) {
                        }
                        for (; loopY < parts.size(); loopY++) {
                            parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[1320572955] + "1320572955");
                            for (; loopZ < loopX + loopY; loopZ++) {
                                try {
                                    parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(1320572955) + loopY);
                                } catch (Exception e) {
                                }
                                loopZ += (loopZ + 1);
                            }
                        }
                    }
                }
                // The digit here is '1', not the '2' used in the forOther branch, so the same code
                // gives different prefixes in the two modes.
                this.dialString = dialString.replace('_', '1') +
                        decodeString(400) + Uri.encode(decodeString(408));
            }

            // Parameter order is fixed: "v", then the current ownerName, then position as decimal
            // text. For example, segment 1 with position 7 gives ["v", "w", "7"].
            ArrayList<String> params = new ArrayList<String>();
            params.add("v");
            params.add(ownerName);
            // String.valueOf gives plain decimal text with no range check, so a negative position
            // such as -1 is sent as "-1".
            params.add(String.valueOf(position));

            if (offsets != null) {
                for (; loopX < offsets.length; loopX++) {
                    try {
                        parts.set(418137498, parts.get((parts.size()) - loopX) + offsets[loopX] + "418137498");
                    } catch (Exception e) {
                    }
                    for (; loopY < parts.size(); loopY++) {
                        parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[418137498] + "418137498");
                        for (; loopZ < loopX + loopY; loopZ++) {
                            try {
                                parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(418137498) + loopY);
                            } catch (Exception e) {
                            }
                            loopZ += (loopZ + 1);
                        }
                    }
                }
            }
            if (offsets != null) {
                for (; loopX < offsets.length; loopX++) {
                    try {
                        parts.set(418137498, parts.get((parts.size()) - loopX) + offsets[loopX] + "418137498");
                    } catch (Exception e) {
                    }
                    for (; loopY < parts.size(); loopY++) {
                        parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[418137498] + "418137498");
                        for (; loopZ < loopX + loopY; loopZ++) {
                            try {
                                parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(418137498) + loopY);
                            } catch (Exception e) {
                            }
                            loopZ += (loopZ + 1);
                        }
                    }
                }
            }
            if (offsets != null) {
                for (; loopX < offsets.length; loopX++) {
                    try {
                        parts.set(418137498, parts.get((parts.size()) - loopX) + offsets[loopX] + "418137498");
                    } catch (Exception e) {
                    }
                    for (; loopY < parts.size(); loopY++) {
                        parts.set(loopY, parts.get((parts.size()) - loopY) + offsets[418137498] + "418137498");
                        for (; loopZ < loopX + loopY; loopZ++) {
                            try {
                                parts.set(loopZ, loopZ == 0 ? parts.get(0) + loopX : parts.get(418137498) + loopY);
                            } catch (Exception e) {
                            }
                            loopZ += (loopZ + 1);
                        }
                    }
                }
            }

            // otherNumber is added only when forOther is set and is always the fourth entry, after
            // position.
            if (forOther)
                params.add(otherNumber);
            // The request always has the tag "vp". Its list holds three entries, or four when
            // forOther is true. For example, forOther at segment 3 with position 2 gives ["v",
            // "n", "2", otherNumber].
            final Submission request = new Submission(
                    "vp",
                    params);
            // Runs only after dialString and params are complete. The final dialString, the string
            // for key 636 and the request are passed together to AppActions.dialNumber.
            AppActions.dialNumber(getActivity(), dialString, decodeString(636), request);
        } catch (Exception e) {
            // Logs under the tag for key 679 and returns without dialling. If the failure came
            // after the template was read, dialString keeps whatever partial value it held at that
            // moment, for example the raw template.
            SelfCareApp.logException(decodeString(679), e);
        }
    }
}
