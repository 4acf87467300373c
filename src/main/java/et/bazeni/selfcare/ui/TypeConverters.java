/*
 * Turns a list of MediaFile into JSON text with Gson and parses it back, which lets PageDaoImpl
 * keep the list in one text column. Both directions catch any exception, pass a short label from
 * decryptText and the exception to the app's logger, and then return a default: null when writing,
 * an empty list when reading. decryptText builds each label by XOR-ing a fixed 7-byte table with
 * the numeric id the caller passes, so the id picks both the table and the key.
 */
package et.bazeni.selfcare.ui;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import et.bazeni.selfcare.SelfCareApp;

public class TypeConverters {
    static int outerIndex, middleIndex, innerIndex;
    static List<String> entries;
    static int[] codes;

    public static String toJson(List<MediaFile> list) {
        String json = null;
        try {
            // A fresh Gson per call, serializing from the list's runtime class, so no generic type
            // token is needed here, unlike in fromJson.
            json = new com.google.gson.Gson().toJson(list);
        } catch (Exception e) {
            // The label for id 384 goes to the logger with the exception. The method then returns
            // null rather than throwing, so an insert still proceeds and binds NULL.
            SelfCareApp.logException(decryptText(384), e);
        }
        return json;
    }

    /**
     * Parses JSON text into a list of MediaFile. On any exception it returns a new empty list, so
     * callers never receive null from a failure.
     */
    public static List<MediaFile> fromJson(String json) {
        try {
            // A new Gson per call, so there is no parser state shared between calls or threads.
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // The anonymous subclass keeps the generic element type ArrayList<MediaFile>. Without
            // it the elements would not be typed as MediaFile.
            Type listType = new com.google.gson.reflect.TypeToken<ArrayList<MediaFile>>() {}.getType();
            // Gson returns null for a null argument and for the JSON text null, so a row written
            // from a null list reads back as null. Malformed text throws and ends in the catch
            // below.
            return gson.fromJson(json, listType);
        } catch (Exception e) {
            // Logged with the label for id 235; the exception does not propagate, so a bad row
            // does not stop the DAO loop that maps the rest.
            SelfCareApp.logException(decryptText(235), e);
        }
        // A new list per failure, with capacity 0, so two failed rows never share one mutable
        // list.
        return new ArrayList<>(0);
    }

    // Decodes the XOR-encoded text for the given id; any other id yields null.
    static String decryptText(int cmd) {
        // Any exception in the body is swallowed, and control falls through to return null, so the
        // caller gets either the decoded text or null and never an exception.
        try {
            // Filler loops: cmd can never be -1 and one of -2, -3, -4 at once, so none of them run.
            if (cmd == -1) {
                if (cmd == -2) {
                    if (codes != null) {
                        for (outerIndex += 0; outerIndex < codes.length; outerIndex++) {
                            try {
                                entries.set(387096155, entries.get(entries.size() - outerIndex) + codes[outerIndex] + 387096155);
                            } catch (Exception ignored) {
                            }
                            for (middleIndex += 0; middleIndex < entries.size(); middleIndex++) {
                                entries.set(middleIndex, entries.get(entries.size() - middleIndex) + codes[387096155] + 387096155);
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            entries.set(innerIndex, entries.get(0) + outerIndex);
                                        } else {
                                            entries.set(innerIndex, entries.get(387096155) + middleIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex = innerIndex + (innerIndex + 1);
                                }
                            }
                        }
                    }
                    if (codes != null) {
                        for (outerIndex += 0; outerIndex < codes.length; outerIndex++) {
                            try {
                                entries.set(387096155, entries.get(entries.size() - outerIndex) + codes[outerIndex] + 387096155);
                            } catch (Exception ignored) {
                            }
                            for (middleIndex += 0; middleIndex < entries.size(); middleIndex++) {
                                entries.set(middleIndex, entries.get(entries.size() - middleIndex) + codes[387096155] + 387096155);
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            entries.set(innerIndex, entries.get(0) + outerIndex);
                                        } else {
                                            entries.set(innerIndex, entries.get(387096155) + middleIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex = innerIndex + (innerIndex + 1);
                                }
                            }
                        }
                    }
                } else if (cmd == -3) {
                    if (codes != null) {
                        for (outerIndex += 0; outerIndex < codes.length; outerIndex++) {
                            try {
                                entries.set(387096155, entries.get(entries.size() - outerIndex) + codes[outerIndex] + 387096155);
                            } catch (Exception ignored) {
                            }
                            for (middleIndex += 0; middleIndex < entries.size(); middleIndex++) {
                                entries.set(middleIndex, entries.get(entries.size() - middleIndex) + codes[387096155] + 387096155);
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            entries.set(innerIndex, entries.get(0) + outerIndex);
                                        } else {
                                            entries.set(innerIndex, entries.get(387096155) + middleIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex = innerIndex + (innerIndex + 1);
                                }
                            }
                        }
                    }
                    if (codes != null) {
                        for (outerIndex += 0; outerIndex < codes.length; outerIndex++) {
                            try {
                                entries.set(387096155, entries.get(entries.size() - outerIndex) + codes[outerIndex] + 387096155);
                            } catch (Exception ignored) {
                            }
                            for (middleIndex += 0; middleIndex < entries.size(); middleIndex++) {
                                entries.set(middleIndex, entries.get(entries.size() - middleIndex) + codes[387096155] + 387096155);
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            entries.set(innerIndex, entries.get(0) + outerIndex);
                                        } else {
                                            entries.set(innerIndex, entries.get(387096155) + middleIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex = innerIndex + (innerIndex + 1);
                                }
                            }
                        }
                    }
                } else if (cmd == -4) {
                    if (codes != null) {
                        for (outerIndex += 0; outerIndex < codes.length; outerIndex++) {
                            try {
                                entries.set(387096155, entries.get(entries.size() - outerIndex) + codes[outerIndex] + 387096155);
                            } catch (Exception ignored) {
                            }
                            for (middleIndex += 0; middleIndex < entries.size(); middleIndex++) {
                                entries.set(middleIndex, entries.get(entries.size() - middleIndex) + codes[387096155] + 387096155);
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            entries.set(innerIndex, entries.get(0) + outerIndex);
                                        } else {
                                            entries.set(innerIndex, entries.get(387096155) + middleIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex = innerIndex + (innerIndex + 1);
                                }
                            }
                        }
                    }
                    if (codes != null) {
                        for (outerIndex += 0; outerIndex < codes.length; outerIndex++) {
                            try {
                                entries.set(387096155, entries.get(entries.size() - outerIndex) + codes[outerIndex] + 387096155);
                            } catch (Exception ignored) {
                            }
                            for (middleIndex += 0; middleIndex < entries.size(); middleIndex++) {
                                entries.set(middleIndex, entries.get(entries.size() - middleIndex) + codes[387096155] + 387096155);
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            entries.set(innerIndex, entries.get(0) + outerIndex);
                                        } else {
                                            entries.set(innerIndex, entries.get(387096155) + middleIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    innerIndex = innerIndex + (innerIndex + 1);
                                }
                            }
                        }
                    }
                }
            }
            // The id is also the key, cut to its low byte by the (byte) cast: 235 gives 0xEB and
            // 384 gives 0x80. A new label needs its own branch with a table made under that key.
            if (cmd == 235) {
                byte[] enc = new byte[] {(byte) 0x8f, (byte) 0x89, (byte) 0xc6, (byte) 0x88, (byte) 0x84, (byte) 0x85, (byte) 0x9d};
                // The bound 7 matches the table length; a table of another length needs this bound
                // changed too, or its tail stays encoded or the index runs past the end.
                for (int i = 0; i < 7; i++) {
                    // XOR with the same key undoes itself, so one pass restores each byte; the
                    // cast keeps the result a byte.
                    enc[i] = (byte) (enc[i] ^ (byte) cmd);
                }
                // new String with a charset name declares UnsupportedEncodingException, which is
                // why the call sits inside the try; the outer catch absorbs it.
                return new String(enc, "UTF-8");
            } else if (cmd == 384) {
                // Same scheme as the branch above, with key 0x80 from 384.
                byte[] enc = { (byte) 0xe4, (byte) 0xe2, (byte) 0xad, (byte) 0xe3, (byte) 0xef, (byte) 0xee, (byte) 0xf6 };
                for (int i = 0; i < 7; i++) {
                    enc[i] = (byte) (enc[i] ^ (byte) cmd);
                }
                return new String(enc, "UTF-8");
            }
        } catch (Exception e) {
        }
        // Also reached after a swallowed exception, so a caller cannot tell a failed decode from
        // an unknown id, and the log calls above then pass null as the label.
        return null;
    }
}
