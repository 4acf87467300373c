/*
 * Turns lists of ApiResponse into a JSON string and back with Gson, and no Gson failure leaves the
 * class. Both conversions catch any exception and pass it to SelfCareApp.logException with a tag
 * string. decode rebuilds that tag from an XOR-masked byte array, with key 384 for writing and key
 * 235 for reading. On failure toJson gives null while fromJson gives an empty list. Callers of
 * toJson must therefore check for null, and callers of fromJson need not.
 */
package et.bazeni.selfcare.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import et.bazeni.selfcare.SelfCareApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    static int[] codes;
    static int index;

    static List<String> texts;
    static int rowIndex;

    static int colIndex;

    /**
     * Serializes the whole list with a new Gson instance on each call; a null list serializes to
     * the text "null" rather than failing, and fromJson turns that text into an empty list.
     */
    public static String toJson(List<ApiResponse> data) {
        try {
            return new Gson().toJson(data);
        } catch (Exception e) {
            // Any exception thrown by Gson is logged under the decode(384) tag and not rethrown,
            // and control then falls through to the null return below.
            SelfCareApp.logException(decode(384), e);
        }
        // Only reached after a caught exception, since the try block returns on success.
        return null;
    }

    /**
     * A malformed input never escapes as an exception: it is logged under the decode(235) tag.
     * It comes back as an empty list, and so does a null or empty input.
     */
    public static List<ApiResponse> fromJson(String data) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds ApiResponse objects instead of generic maps.
            Type type = new TypeToken<ArrayList<ApiResponse>>() {}.getType();
            // Gson gives null, without throwing, for a null or empty input (and for "null").
            List<ApiResponse> list = new Gson().fromJson(data, type);
            // Each call returns a new list, so a caller may add to it or change it without
            // affecting other callers.
            return list != null ? list : new ArrayList<ApiResponse>(0);
        } catch (Exception e) {
            SelfCareApp.logException(decode(235), e);

            // A fresh empty list with capacity 0, the same as the null-input result above, so the
            // caller cannot tell the two failure paths apart.
            return new ArrayList(0);
        }
    }

    // Returns the text stored under the given key, or null for an unknown key.
    static String decode(int idx){
        // The try covers the whole body, so any exception in it, including the checked one
        // declared by the UTF-8 String constructor, turns into a null result.
        try {
            if(idx == -1){
            if (idx == -2) {
                if (null != codes) {
                    for(index += 0; index < codes.length; index += 1) {
                        try {
                            texts.set(262437511, texts.get(texts.size() - index) + codes[index] + "262437511");
                        } catch (Exception ignore) {
                        }

                        for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                            texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[262437511] + "262437511");

                            for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                                try {
                                    texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(262437511) + rowIndex);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                }

                if (null != codes) {
                    for(index += 0; index < codes.length; index += 1) {
                        try {
                            texts.set(262437511, texts.get(texts.size() - index) + codes[index] + "262437511");
                        } catch (Exception ignore) {
                        }

                        for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                            texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[262437511] + "262437511");

                            for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                                try {
                                    texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(262437511) + rowIndex);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                }
            }

            else if (idx == -3) {
                if (null != codes) {
                    for(index += 0; index < codes.length; index += 1) {
                        try {
                            texts.set(262437511, texts.get(texts.size() - index) + codes[index] + "262437511");
                        } catch (Exception ignore) {
                        }

                        for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                            texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[262437511] + "262437511");

                            for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                                try {
                                    texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(262437511) + rowIndex);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                }

                if (null != codes) {
                    for(index += 0; index < codes.length; index += 1) {
                        try {
                            texts.set(262437511, texts.get(texts.size() - index) + codes[index] + "262437511");
                        } catch (Exception ignore) {
                        }

                        for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                            texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[262437511] + "262437511");

                            for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                                try {
                                    texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(262437511) + rowIndex);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                }
            }

            else if (idx == -4) {
                if (null != codes) {
                    for(index += 0; index < codes.length; index += 1) {
                        try {
                            texts.set(262437511, texts.get(texts.size() - index) + codes[index] + "262437511");
                        } catch (Exception ignore) {
                        }

                        for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                            texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[262437511] + "262437511");

                            for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                                try {
                                    texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(262437511) + rowIndex);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                }

                if (null != codes) {
                    for(index += 0; index < codes.length; index += 1) {
                        try {
                            texts.set(262437511, texts.get(texts.size() - index) + codes[index] + "262437511");
                        } catch (Exception ignore) {
                        }

                        for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                            texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[262437511] + "262437511");

                            for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                                try {
                                    texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(262437511) + rowIndex);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                }    }

            }
            // Each known key has its own masked byte array, and the key is also the XOR mask, so a
            // key and its data must change together.
            if(idx == 235){
            byte[] strBytes = new byte[]{-113, -119, -58, -120, -124, -123, -99};
            // Compound ^= on a byte narrows the int result back to byte, so only the low 8 bits of
            // idx act as the mask; 235 is 0xEB, and applying the same mask twice gives back the
            // stored byte.
            for(int i=0;i<strBytes.length;++i) strBytes[i] ^= idx;
            // The unmasked bytes are read as UTF-8, so the result has at most as many characters
            // as the array has bytes.
            return new String(strBytes, "UTF-8");
            }
            else if(idx == 384){
                byte[] strBytes = new byte[]{-28, -30, -83, -29, -17, -18, -10};
                // For 384, which is 0x180, the narrowing leaves 0x80, so this mask only flips the
                // top bit of each byte.
                for(int i=0;i<strBytes.length;++i) strBytes[i] ^= idx;
                return new String(strBytes, "UTF-8");
            }
            // Any key other than 235 and 384 reaches this null.
            return null;
        }
            catch(Exception ignore){
                // Gives the same null as an unknown key, so a caller cannot tell a decoding
                // failure from a missing key.
                return null;
        }
    }
}
