/*
 * Converts a list of strings to JSON text and back with Gson, and logs any failure through
 * SelfCareApp.logException instead of throwing. Each failure path passes a log label built by
 * decodeString, which turns one of two fixed keys into text by XOR over a byte table and returns
 * null for any other key. toJson falls back to null and fromJson to a new empty list, so a caller
 * of fromJson still gets a list whenever Gson throws.
 */
package et.bazeni.selfcare.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import et.bazeni.selfcare.SelfCareApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Static utility: each conversion builds its own Gson, so no Gson instance is shared between calls
 * or threads.
 */
public class StringListConverter {

    static int[] offsets;
    static List<String> lines;
    static int rowIndex;
    static int colIndex;
    static int stepIndex;

    /**
     * Serializes values as a JSON array string; the null fallback below is returned only after
     * Gson has thrown and the error has been logged.
     */
    public static String toJson(List<String> values) {
        try {
            return new Gson().toJson(values);
        } catch (Exception e) {
            // The log label comes from key 405; if decodeString yields null the exception is still
            // passed on to the logger.
            SelfCareApp.logException(decodeString(405), e);
        }
        return null;
    }

    /**
     * Parses values as a JSON array of strings; failures are logged rather than propagated.
     */
    public static List<String> fromJson(String values) {
        try {
            // The anonymous TypeToken subclass keeps the generic argument List<String>, which
            // erasure would otherwise drop, so Gson builds a list of String elements instead of
            // guessing element types.
            Type type = new TypeToken<List<String>>() {}.getType();
            return new Gson().fromJson(values, type);
        } catch (Exception e) {
            // Reached when Gson throws, for example on text that is not a JSON array of strings;
            // the label here comes from key 235.
            SelfCareApp.logException(decodeString(235), e);
        }
        // A new mutable list with initial capacity 0, so each failed parse returns its own
        // instance that the caller may add to.
        return new ArrayList<>(0);
    }

    /**
     * Returns the label text for key 235 or 405 and null for any other k; every exception inside
     * is swallowed, so callers must accept a null result.
     */
    static String decodeString(int k) {
        try {
            if (k == -1) {
                if (k == -2) {
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                            try {
                                lines.set(534762210, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "534762210");
                            } catch (Exception e) {
                                // ignore
                            }
                            for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                                lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[534762210] + "534762210");
                                for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                    try {
                                        if (stepIndex == 0)
                                            lines.set(stepIndex, lines.get(0) + rowIndex);
                                        else
                                            lines.set(stepIndex, lines.get(534762210) + colIndex);
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                } else if (k == -3) {
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                            try {
                                lines.set(534762210, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "534762210");
                            } catch (Exception e) {
                                // ignore
                            }
                            for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                                lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[534762210] + "534762210");
                                for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                    try {
                                        if (stepIndex == 0)
                                            lines.set(stepIndex, lines.get(0) + rowIndex);
                                        else
                                            lines.set(stepIndex, lines.get(534762210) + colIndex);
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                } else if (k == -4) {
                    if (offsets != null) {
                        for (rowIndex += 0; rowIndex < offsets.length; rowIndex++) {
                            try {
                                lines.set(534762210, lines.get(lines.size() - rowIndex) + offsets[rowIndex] + "534762210");
                            } catch (Exception e) {
                                // ignore
                            }
                            for (colIndex += 0; colIndex < lines.size(); colIndex++) {
                                lines.set(colIndex, lines.get(lines.size() - colIndex) + offsets[534762210] + "534762210");
                                for (stepIndex += 0; stepIndex < rowIndex + colIndex; stepIndex += stepIndex + 2) {
                                    try {
                                        if (stepIndex == 0)
                                            lines.set(stepIndex, lines.get(0) + rowIndex);
                                        else
                                            lines.set(stepIndex, lines.get(534762210) + colIndex);
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Each branch XORs its seven bytes with k, and the cast to byte keeps only the low
            // eight bits: 235 acts as 0xEB, and 405 acts as 405 - 256 = 149, that is 0x95.
            if (k == 235) {
                byte[] decodeBytes = new byte[] {-113, -119, -58, -120, -124, -123, -99};
                for (int i = 0; i < 7; i++) {
                    decodeBytes[i] = (byte) (decodeBytes[i] ^ k);
                }
                // Naming the charset as a string can raise the checked
                // UnsupportedEncodingException, which the outer catch absorbs, leaving the null
                // return below.
                return new String(decodeBytes, "UTF-8");
            } else if (k == 405) {
                byte[] decodeBytes = new byte[] {-15, -9, -72, -10, -6, -5, -29};
                for (int i = 0; i < 7; i++) {
                    decodeBytes[i] = (byte) (decodeBytes[i] ^ k);
                }
                return new String(decodeBytes, "UTF-8");
            }
        } catch (Exception e) {
            // ignore
        }
        // Reached for any key other than 235 or 405, and after any exception above.
        return null;
    }
}
