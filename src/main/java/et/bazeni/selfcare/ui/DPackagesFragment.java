/*
 * Shows a package page whose options are grouped under five period keys, d, w, m, n and k, and
 * turns a chosen option into a dial request plus a saved time range. onViewCreated loads the
 * options for key "d", and the segment listener reloads them for whichever segment is tapped. Each
 * load stores the key in ownerName and passes id, key and language to LoadOptionsTask.
 * dispatchAction later reads that same ownerName to pick a time range and fills the option's code
 * template into dialString. It then sends the string with a Submission through
 * AppActions.dialNumber and hands a TimedEntry for the range to SaveEntryTask, and xorDecode
 * supplies the fixed pieces placed around the dial string and passed as arguments.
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
import et.bazeni.selfcare.format.TimedEntry;

/** Package page of category "d" (periods d, w, m, n, k); a purchase is also kept as a TimedEntry. */
public class DPackagesFragment extends AbstractPageLoader {

    static int cursor;
    static int innerIndex22;
    static List<String> buffer;
    static int[] keyBytes;
    static int outerIndex21;

    // Decodes an obfuscated string by XOR-ing its bytes with the key.
    static String xorDecode(int key) {
        // Returns the text for the seven keys handled below and null for any other key. A given
        // key always yields the same string, because each branch rebuilds its byte array from
        // literals before transforming it.
        byte[] b;
        try {
            if (key == -1) {
                Object targetList;
                int code;
                if (key == -2) {
                    if (keyBytes != null) {
                        for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                            try {
                                targetList = buffer;
                                code = keyBytes[outerIndex21];
                                List<String> sourceList = buffer;
                                ((List) targetList).set(773768799, sourceList.get(sourceList.size() - outerIndex21) + code + "773768799");
                            } catch (Exception e) {
                            }
                            for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                                targetList = buffer;
                                code = innerIndex22;
                                List<String> sourceList = buffer;
                                ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[773768799] + "773768799");
                                for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                    try {
                                        List destList;
                                        int arrayIndex;
                                        StringBuilder builder;
                                        if (cursor == 0) {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(0));
                                            builder.append(outerIndex21);
                                        } else {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(773768799));
                                            builder.append(innerIndex22);
                                        }
                                        destList.set(arrayIndex, builder.toString());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (keyBytes != null) {
                        for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                            try {
                                targetList = buffer;
                                code = keyBytes[outerIndex21];
                                List<String> sourceList = buffer;
                                ((List) targetList).set(773768799, sourceList.get(sourceList.size() - outerIndex21) + code + "773768799");
                            } catch (Exception e) {
                            }
                            for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                                targetList = buffer;
                                code = innerIndex22;
                                List<String> sourceList = buffer;
                                ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[773768799] + "773768799");
                                for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                    try {
                                        List destList;
                                        int arrayIndex;
                                        StringBuilder builder;
                                        if (cursor == 0) {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(0));
                                            builder.append(outerIndex21);
                                        } else {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(773768799));
                                            builder.append(innerIndex22);
                                        }
                                        destList.set(arrayIndex, builder.toString());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                } else if (key == -3) {
                    if (keyBytes != null) {
                        for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                            try {
                                targetList = buffer;
                                code = keyBytes[outerIndex21];
                                List<String> sourceList = buffer;
                                ((List) targetList).set(773768799, sourceList.get(sourceList.size() - outerIndex21) + code + "773768799");
                            } catch (Exception e) {
                            }
                            for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                                targetList = buffer;
                                code = innerIndex22;
                                List<String> sourceList = buffer;
                                ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[773768799] + "773768799");
                                for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                    try {
                                        List destList;
                                        int arrayIndex;
                                        StringBuilder builder;
                                        if (cursor == 0) {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(0));
                                            builder.append(outerIndex21);
                                        } else {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(773768799));
                                            builder.append(innerIndex22);
                                        }
                                        destList.set(arrayIndex, builder.toString());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (keyBytes != null) {
                        for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                            try {
                                targetList = buffer;
                                code = keyBytes[outerIndex21];
                                List<String> sourceList = buffer;
                                ((List) targetList).set(773768799, sourceList.get(sourceList.size() - outerIndex21) + code + "773768799");
                            } catch (Exception e) {
                            }
                            for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                                targetList = buffer;
                                code = innerIndex22;
                                List<String> sourceList = buffer;
                                ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[773768799] + "773768799");
                                for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                    try {
                                        List destList;
                                        int arrayIndex;
                                        StringBuilder builder;
                                        if (cursor == 0) {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(0));
                                            builder.append(outerIndex21);
                                        } else {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(773768799));
                                            builder.append(innerIndex22);
                                        }
                                        destList.set(arrayIndex, builder.toString());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                } else if (key == -4) {
                    if (keyBytes != null) {
                        for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                            try {
                                targetList = buffer;
                                code = keyBytes[outerIndex21];
                                List<String> sourceList = buffer;
                                ((List) targetList).set(773768799, sourceList.get(sourceList.size() - outerIndex21) + code + "773768799");
                            } catch (Exception e) {
                            }
                            for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                                targetList = buffer;
                                code = innerIndex22;
                                List<String> sourceList = buffer;
                                ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[773768799] + "773768799");
                                for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                    try {
                                        List destList;
                                        int arrayIndex;
                                        StringBuilder builder;
                                        if (cursor == 0) {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(0));
                                            builder.append(outerIndex21);
                                        } else {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(773768799));
                                            builder.append(innerIndex22);
                                        }
                                        destList.set(arrayIndex, builder.toString());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    if (keyBytes != null) {
                        for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                            try {
                                targetList = buffer;
                                code = keyBytes[outerIndex21];
                                List<String> sourceList = buffer;
                                ((List) targetList).set(773768799, sourceList.get(sourceList.size() - outerIndex21) + code + "773768799");
                            } catch (Exception e) {
                            }
                            for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                                targetList = buffer;
                                code = innerIndex22;
                                List<String> sourceList = buffer;
                                ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[773768799] + "773768799");
                                for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                    try {
                                        List destList;
                                        int arrayIndex;
                                        StringBuilder builder;
                                        if (cursor == 0) {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(0));
                                            builder.append(outerIndex21);
                                        } else {
                                            destList = buffer;
                                            arrayIndex = cursor;
                                            builder = new StringBuilder();
                                            builder.append(buffer.get(773768799));
                                            builder.append(innerIndex22);
                                        }
                                        destList.set(arrayIndex, builder.toString());
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each branch follows one pattern: it builds the encoded bytes fresh, XORs every byte
            // with key in place, and reads the result as UTF-8. Because the array is created anew
            // on each call, a second call never XORs bytes that were already decoded.
            if (key == 935) {
                b = new byte[]{-115};
                int i = 0;
                // j is fixed to the array's length, so the loop touches each byte exactly once. If
                // the literal array changed without j, bytes would be skipped or an
                // ArrayIndexOutOfBoundsException would reach the outer catch and the method would
                // return null.
                for (int j = 1; i < j; i++) {
                    // b[i] ^ key is computed as an int and the byte cast keeps only its low eight
                    // bits, so bits of key above the lowest byte do not affect the output.
                    b[i] = ((byte) (b[i] ^ key));
                }
                // The charset-name constructor declares UnsupportedEncodingException, which the
                // catch at the end absorbs. Byte sequences that are not valid UTF-8 are replaced
                // with substitute characters rather than raising an error.
                return new String(b, "UTF-8");
            }
            if (key == 972) {
                b = new byte[]{-26, -3};
                int i = 0;
                for (int j = 2; i < j; i++) {
                    b[i] = ((byte) (b[i] ^ key));
                }
                return new String(b, "UTF-8");
            }
            if (key == 980) {
                b = new byte[]{-9};
                int i = 0;
                for (int j = 1; i < j; i++) {
                    b[i] = ((byte) (b[i] ^ key));
                }
                return new String(b, "UTF-8");
            }
            // Keys 1034 and 1042 are used only on the path for the user's own line, while 935, 972
            // and 980 are used only when forOther is true. 1270 goes to every dial call and 1446
            // to the error log.
            if (key == 1034) {
                b = new byte[]{32, 59};
                int i = 0;
                for (int j = 2; i < j; i++) {
                    b[i] = ((byte) (b[i] ^ key));
                }
                return new String(b, "UTF-8");
            }
            if (key == 1042) {
                b = new byte[]{49};
                int i = 0;
                for (int j = 1; i < j; i++) {
                    b[i] = ((byte) (b[i] ^ key));
                }
                return new String(b, "UTF-8");
            }
            if (key == 1270) {
                b = new byte[]{-49, -49, -49, -37, -110};
                int i = 0;
                for (int j = 5; i < j; i++) {
                    b[i] = ((byte) (b[i] ^ key));
                }
                return new String(b, "UTF-8");
            }
            if (key == 1446) {
                b = new byte[]{-45, -49};
                int i = 0;
                for (int j = 2; i < j; i++) {
                    b[i] = ((byte) (b[i] ^ key));
                }
                return new String(b, "UTF-8");
            }
        } catch (Exception ignored) {
        }
        // Reached for any key without a branch and after any caught exception.
        // StringBuilder.append writes a null String as the four characters null, so for pieces
        // that dispatchAction appends directly, an unknown key shows up inside the dial string
        // instead of throwing.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself. Passing true would make that later attach fail, since the view would
        // already have a parent.
        return inflater.inflate(R.layout.b2, container, false);
    }

    /**
     * Takes the option chosen in the list and its position, and acts on the period key currently
     * in ownerName. The steps run in a fixed order: range first, so an unknown key returns before
     * anything is sent, then the dial string, the request parameters and the dial. The TimedEntry
     * save comes last and uses the rangeStart and rangeEnd from the first step.
     */
    @Override
    public void dispatchAction(boolean forOther, int position, MediaFile option) {
        // One try covers the whole action, so an exception from any helper or a null option skips
        // every later step, including the dial and the save.
        try {
            // Every path that reaches the TimedEntry assigns this value. The early return for an
            // unknown key is what leaves no unassigned path.
            long rangeEnd;
            // The default range starts at the reference time of today. The "n" and "k" branches
            // replace this start value.
            long rangeStart = DateRanges.instance.referenceTime();
            Object targetList;
            int code;
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(188979756, sourceList.get(sourceList.size() - outerIndex21) + code + "188979756");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[188979756] + "188979756");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(188979756));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(188979756, sourceList.get(sourceList.size() - outerIndex21) + code + "188979756");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[188979756] + "188979756");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(188979756));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(188979756, sourceList.get(sourceList.size() - outerIndex21) + code + "188979756");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[188979756] + "188979756");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(188979756));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            // Map the selected period key to a branch index; -1 means unknown.
            int rangeIndex = -1;
            // A one-character String's hashCode equals its character code, so "d" hashes to 100,
            // "k" to 107, "m" to 109, "n" to 110 and "w" to 119. The hash test picks a candidate
            // cheaply and equals confirms it, so any other string that happens to share one of
            // these hashes still leaves rangeIndex at -1.
            int hashCode = this.ownerName.hashCode();
            // Trace for "w": 119 is not 100, not 107, then the 119 test matches and equals("w")
            // sets rangeIndex to 1, so the week branch below is taken.
            if (hashCode != 100) {
                if (hashCode != 107) {
                    if (hashCode != 119) {
                        if (hashCode != 109) {
                            if (hashCode == 110 && this.ownerName.equals("n")) {
                                rangeIndex = 3;
                            }
                        } else if (this.ownerName.equals("m")) {
                            rangeIndex = 2;
                        }
                    } else if (this.ownerName.equals("w")) {
                        rangeIndex = 1;
                    }
                } else if (this.ownerName.equals("k")) {
                    rangeIndex = 4;
                }
            } else if (this.ownerName.equals("d")) {
                rangeIndex = 0;
            }

            // The branch index sets the end of the range: one day, one week or thirty days from
            // today's start, six hours from the boundary for "n", or the weekend range for "k".
            if (rangeIndex == 0) {
                // addDays takes the count first and the base time second, so this is one day after
                // rangeStart.
                rangeEnd = DateRanges.instance.addDays(1, rangeStart);
            } else if (rangeIndex == 1) {
                rangeEnd = DateRanges.instance.addWeek(rangeStart);
            } else if (rangeIndex == 2) {
                rangeEnd = DateRanges.instance.addThirtyDays(rangeStart);
            } else if (rangeIndex == 3) {
                rangeStart = DateRanges.instance.todayBoundary();
                rangeEnd = DateRanges.instance.addHours(6, rangeStart);
            } else {
                // A key outside the five returns quietly: no dial, no request, no entry and no log
                // call. This differs from a thrown exception, which reaches the logger.
                if (rangeIndex != 4) {
                    return;
                }
                // weekendRange returns two values, used here as start then end: element 0 is the
                // start and element 1 is the end.
                long[] range = DateRanges.instance.weekendRange();
                // weekendRange must return at least two elements. A shorter array throws here, and
                // the outer catch logs it before anything is dialed or saved.
                rangeStart = range[0];
                rangeEnd = range[1];
            }
            // The option's code template is the base of the dial string. Its '_' placeholders are
            // filled in below, depending on forOther.
            dialString = option.getCodeTemplate();
            // Set in exactly one of the two forOther branches below and then copied back into
            // dialString.
            String newDialString;
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(1336799746, sourceList.get(sourceList.size() - outerIndex21) + code + "1336799746");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[1336799746] + "1336799746");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(1336799746));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(1336799746, sourceList.get(sourceList.size() - outerIndex21) + code + "1336799746");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[1336799746] + "1336799746");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(1336799746));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(1336799746, sourceList.get(sourceList.size() - outerIndex21) + code + "1336799746");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[1336799746] + "1336799746");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(1336799746));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            // When forOther is true, every '_' becomes '2' and the other number is appended in
            // formatted form between decoded separators. The trailing piece goes through
            // Uri.encode, so characters that are reserved in a URI are percent-escaped.
            if (forOther) {
                // replace swaps every '_', not just the first. For a template "A_B_" this branch
                // starts with "A2B2", then appends the first decoded piece, the formatted other
                // number, the second decoded piece and the encoded last piece, in that order.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(dialString.replace('_', '2'));
                stringBuilder.append(xorDecode(935));
                // Whatever AppActions.formatPhoneNumber returns is placed between the two decoded
                // pieces as is, without the Uri.encode step applied to the last piece.
                stringBuilder.append(AppActions.formatPhoneNumber(this.otherNumber));
                stringBuilder.append(xorDecode(972));
                stringBuilder.append(Uri.encode(xorDecode(980)));
                newDialString = stringBuilder.toString();
            } else {

                if (keyBytes != null) {
                    for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                        try {
                            targetList = buffer;
                            code = keyBytes[outerIndex21];
                            List<String> sourceList = buffer;
                            ((List) targetList).set(2019453594, sourceList.get(sourceList.size() - outerIndex21) + code + "2019453594");
                        } catch (Exception e) {
                        }
                        for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                            targetList = buffer;
                            code = innerIndex22;
                            List<String> sourceList = buffer;
                            ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[2019453594] + "2019453594");
                            for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                try {
                                    List destList;
                                    int arrayIndex;
                                    StringBuilder builder;
                                    if (cursor == 0) {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(0));
                                        builder.append(outerIndex21);
                                    } else {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(2019453594));
                                        builder.append(innerIndex22);
                                    }
                                    destList.set(arrayIndex, builder.toString());
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
                if (keyBytes != null) {
                    for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                        try {
                            targetList = buffer;
                            code = keyBytes[outerIndex21];
                            List<String> sourceList = buffer;
                            ((List) targetList).set(2019453594, sourceList.get(sourceList.size() - outerIndex21) + code + "2019453594");
                        } catch (Exception e) {
                        }
                        for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                            targetList = buffer;
                            code = innerIndex22;
                            List<String> sourceList = buffer;
                            ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[2019453594] + "2019453594");
                            for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                try {
                                    List destList;
                                    int arrayIndex;
                                    StringBuilder builder;
                                    if (cursor == 0) {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(0));
                                        builder.append(outerIndex21);
                                    } else {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(2019453594));
                                        builder.append(innerIndex22);
                                    }
                                    destList.set(arrayIndex, builder.toString());
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
                if (keyBytes != null) {
                    for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                        try {
                            targetList = buffer;
                            code = keyBytes[outerIndex21];
                            List<String> sourceList = buffer;
                            ((List) targetList).set(2019453594, sourceList.get(sourceList.size() - outerIndex21) + code + "2019453594");
                        } catch (Exception e) {
                        }
                        for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                            targetList = buffer;
                            code = innerIndex22;
                            List<String> sourceList = buffer;
                            ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[2019453594] + "2019453594");
                            for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                try {
                                    List destList;
                                    int arrayIndex;
                                    StringBuilder builder;
                                    if (cursor == 0) {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(0));
                                        builder.append(outerIndex21);
                                    } else {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(2019453594));
                                        builder.append(innerIndex22);
                                    }
                                    destList.set(arrayIndex, builder.toString());
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
                StringBuilder stringBuilder = new StringBuilder();
                // When forOther is false, every '_' becomes '1' and the other number is left out of
                // the string.
                stringBuilder.append(dialString.replace('_', '1'));
                // The pieces here come from keys 1034 and 1042, not from the 935, 972 and 980 used
                // for another number, so the own-line string ends with its own suffix. For the
                // template "A_B_", the result starts with "A1B1".
                stringBuilder.append(xorDecode(1034));
                // The trailing piece is percent-encoded here for the same reason as in the forOther
                // branch.
                stringBuilder.append(Uri.encode(xorDecode(1042)));
                newDialString = stringBuilder.toString();
            }
            // The field is overwritten, so calling this method again starts from the next option's
            // template rather than from the previous result.
            dialString = newDialString;
            // The parameter order is fixed: "d", then the period key, then the position as a decimal
            // string, then the other number, which is added only when forOther is true.
            ArrayList<String> params = new ArrayList<>();
            // The first parameter is the literal "d", not ownerId, although every place in this
            // class that sets ownerId sets it to "d" as well.
            params.add("d");
            params.add(this.ownerName);
            // position is the option's index as passed in, stored in decimal, so a position of 3
            // becomes "3".
            params.add(String.valueOf(position));
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(990753500, sourceList.get(sourceList.size() - outerIndex21) + code + "990753500");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[990753500] + "990753500");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(990753500));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(990753500, sourceList.get(sourceList.size() - outerIndex21) + code + "990753500");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[990753500] + "990753500");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(990753500));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            if (keyBytes != null) {
                for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                    try {
                        targetList = buffer;
                        code = keyBytes[outerIndex21];
                        List<String> sourceList = buffer;
                        ((List) targetList).set(990753500, sourceList.get(sourceList.size() - outerIndex21) + code + "990753500");
                    } catch (Exception e) {
                    }
                    for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                        targetList = buffer;
                        code = innerIndex22;
                        List<String> sourceList = buffer;
                        ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[990753500] + "990753500");
                        for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                            try {
                                List destList;
                                int arrayIndex;
                                StringBuilder builder;
                                if (cursor == 0) {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(0));
                                    builder.append(outerIndex21);
                                } else {
                                    destList = buffer;
                                    arrayIndex = cursor;
                                    builder = new StringBuilder();
                                    builder.append(buffer.get(990753500));
                                    builder.append(innerIndex22);
                                }
                                destList.set(arrayIndex, builder.toString());
                            } catch (Exception exception) {
                            }
                        }
                    }
                }
            }
            if (forOther) {
                // The other number comes last, so the parameter list has three items for this
                // line and four for another.
                params.add(this.otherNumber);
            }
            // The Submission is built only after params is complete, so at construction it holds
            // every entry, including the optional other number. Its type is the literal "dp".
            Submission request = new Submission("dp", params);
            // The dial string is sent along with the request, so both reflect the same period key
            // and position.
            AppActions.dialNumber(getContext(), dialString, xorDecode(1270), request);
            // The entry takes the range computed above as its start and end time, the period key
            // as its title and the option's size as its duration. It is written by the background
            // SaveEntryTask so the UI thread is not blocked.
            TimedEntry entry = new TimedEntry();
            // Start and end come from the branch chosen earlier. For "n" they are today's boundary
            // and six hours later, not the default reference time.
            entry.setStartTime(rangeStart);
            // The title is always one of the five single letters, since any other key returned
            // earlier.
            entry.setTitle(this.ownerName);
            entry.setEndTime(rangeEnd);
            // The option's validity becomes the entry's duration independently of rangeStart and
            // rangeEnd, and the two are not compared.
            entry.setDuration(option.getValidity());
            // The entry is wrapped in a one-element array to match the task's array parameter.
            new AbstractPageLoader.SaveEntryTask().execute(new TimedEntry[]{entry});
        } catch (Exception e) {
            // Every failure in this method ends here, including a null ownerName or option;
            // it is logged and not rethrown.
            SelfCareApp.logException(xorDecode(1446), e);
        }
    }

    /**
     * Runs the base setup, loads the options for key "d", selects the first segment and installs
     * the handler that reloads options when a segment is tapped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the initial load is guarded here, and an exception in it is dropped without
        // logging, unlike failures in dispatchAction.
        try {
            // Both ownerName and ownerId start as "d". ownerName is the key dispatchAction later
            // reads, and ownerId is rewritten with "d" by every segment as well.
            ownerName = "d";
            ownerId = "d";
            String[] strings = {ownerId, ownerName, language};
            // LoadOptionsTask receives the id, the period key and the language, in that order. The
            // segment handler below passes the same order.
            new LoadOptionsTask().execute(strings);
        } catch (Exception ignored) {
        }
        // Segment 0 maps to "d" in the handler below, so selecting it keeps the highlighted
        // segment in line with the options just requested. This call sits outside the try, so an
        // exception here leaves onViewCreated before the listener is added.
        segmentedControl.setSelectedSegment(0);
        // The handler maps the absolute segment position to a period key: 0 to d, 1 to w, 2 to m,
        // 3 to n and 4 to k. This is the same order as rangeIndex 0 to 4 in dispatchAction, so a
        // segment's position equals the range branch its purchases use.
        this.segmentedControl.addOnSegmentClickListener(new segmented_control.widget.custom.android.com.segmentedcontrol.listener.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder segment) {
                Object targetList;
                int code;
                if (DPackagesFragment.keyBytes != null) {
                    for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                        try {
                            targetList = buffer;
                            code = keyBytes[outerIndex21];
                            List<String> sourceList = buffer;
                            ((List) targetList).set(752997840, sourceList.get(sourceList.size() - outerIndex21) + code + "752997840");
                        } catch (Exception e) {
                        }
                        for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                            targetList = buffer;
                            code = innerIndex22;
                            List<String> sourceList = buffer;
                            ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[752997840] + "752997840");
                            for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                try {
                                    List destList;
                                    int arrayIndex;
                                    StringBuilder builder;
                                    if (cursor == 0) {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(0));
                                        builder.append(outerIndex21);
                                    } else {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(752997840));
                                        builder.append(innerIndex22);
                                    }
                                    destList.set(arrayIndex, builder.toString());
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
                if (DPackagesFragment.keyBytes != null) {
                    for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                        try {
                            targetList = buffer;
                            code = keyBytes[outerIndex21];
                            List<String> sourceList = buffer;
                            ((List) targetList).set(752997840, sourceList.get(sourceList.size() - outerIndex21) + code + "752997840");
                        } catch (Exception e) {
                        }
                        for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                            targetList = buffer;
                            code = innerIndex22;
                            List<String> sourceList = buffer;
                            ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[752997840] + "752997840");
                            for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                try {
                                    List destList;
                                    int arrayIndex;
                                    StringBuilder builder;
                                    if (cursor == 0) {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(0));
                                        builder.append(outerIndex21);
                                    } else {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(752997840));
                                        builder.append(innerIndex22);
                                    }
                                    destList.set(arrayIndex, builder.toString());
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
                if (DPackagesFragment.keyBytes != null) {
                    for (outerIndex21 += 0; outerIndex21 < keyBytes.length; outerIndex21++) {
                        try {
                            targetList = buffer;
                            code = keyBytes[outerIndex21];
                            List<String> sourceList = buffer;
                            ((List) targetList).set(752997840, sourceList.get(sourceList.size() - outerIndex21) + code + "752997840");
                        } catch (Exception e) {
                        }
                        for (innerIndex22 += 0; innerIndex22 < buffer.size(); innerIndex22++) {
                            targetList = buffer;
                            code = innerIndex22;
                            List<String> sourceList = buffer;
                            ((List) targetList).set(code, sourceList.get(sourceList.size() - innerIndex22) + keyBytes[752997840] + "752997840");
                            for (cursor += 0; cursor < outerIndex21 + innerIndex22; cursor = (cursor = cursor + (cursor + 1)) + 1) {
                                try {
                                    List destList;
                                    int arrayIndex;
                                    StringBuilder builder;
                                    if (cursor == 0) {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(0));
                                        builder.append(outerIndex21);
                                    } else {
                                        destList = buffer;
                                        arrayIndex = cursor;
                                        builder = new StringBuilder();
                                        builder.append(buffer.get(752997840));
                                        builder.append(innerIndex22);
                                    }
                                    destList.set(arrayIndex, builder.toString());
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                }
                // Used directly as the index: a tap on the fourth segment, position 3, sets "n"
                // and reloads its options. A position such as 5 or -1 falls through every test and
                // changes nothing.
                int position = segment.getAbsolutePosition();
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position == 4) {
                                    // A failure while starting the load is swallowed after
                                    // ownerName has already been updated, so later actions use the
                                    // new key even if its options did not load.
                                    try {
                                        // ownerName is set before the task starts, so an action
                                        // dispatched while the new list is still loading already
                                        // uses the new key's range.
                                        ownerName = "k";
                                        // Each branch writes the same "d" into ownerId, so only
                                        // the period key differs between segments.
                                        ownerId = "d";
                                        String[] strings = {ownerId, ownerName, language};
                                        new LoadOptionsTask().execute(strings);
                                    } catch (Exception ignored) {
                                    }
                                }
                            } else {
                                try {
                                    ownerName = "n";
                                    ownerId = "d";
                                    String[] strings = {ownerId, ownerName, language};
                                    new LoadOptionsTask().execute(strings);
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            try {
                                ownerName = "m";
                                ownerId = "d";
                                String[] strings = {ownerId, ownerName, language};
                                new LoadOptionsTask().execute(strings);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            ownerName = "w";
                            ownerId = "d";
                            String[] strings = {ownerId, ownerName, language};
                            new LoadOptionsTask().execute(strings);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    try {
                        // Position 0 reloads "d" even when it is already the current key, so
                        // tapping the selected first segment fetches its options again.
                        ownerName = "d";
                        ownerId = "d";
                        String[] strings = {ownerId, ownerName, language};
                        new LoadOptionsTask().execute(strings);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

}
