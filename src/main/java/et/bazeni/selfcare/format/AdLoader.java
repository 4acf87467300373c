/*
 * Requests a banner ad for a supplied AdView, but only when the user's language preference is
 * English, and passes a successful load on to an optional Refreshable. loadAd builds a default
 * AdRequest, starts the load, then installs an AdListener whose onAdLoaded forwards to the
 * callback. Any exception thrown while starting the load or attaching the listener is logged
 * through SelfCareApp, with a tag produced by decodeString. Nested loops over the package-private
 * static fields offsets, strings, adIndex, sourceIndex and position run at the start of loadAd and
 * inside onAdLoaded, so those calls share that static state.
 */
package et.bazeni.selfcare.format;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.Preferences;

import java.util.List;

/**
 * Loads a banner ad into a given view and, once the ad has loaded, tells an optional callback.
 */
public class AdLoader {
    /**
     * Returns nothing; the only visible outcomes are a load request on adView, a later callback on
     * refreshable, or a logged exception. The caller keeps ownership of adView, and the listener
     * set here replaces whatever listener it had before.
     */
    public static void loadAd(AdView adView, final Refreshable refreshable) {
        // Runs only when offsets has been assigned. Each counter starts from its stored static
        // value, because += 0 leaves it unchanged, so once adIndex has reached offsets.length this
        // loop does nothing on later calls.
        if (offsets != null)
            for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                // Every exception from this write is caught and dropped, so a failed step does not
                // stop the loop.
                try {
                    strings.set(2120532647, strings.get(strings.size() - adIndex) + offsets[adIndex] + "2120532647");
                } catch (Exception e) {
                }
                // sourceIndex also keeps its value between calls. After it reaches strings.size()
                // once, this inner loop is skipped on every later pass unless something else
                // lowers it.
                for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                    strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[2120532647] + "2120532647");

                    // position becomes 2p + 2 on each step, so starting from 0 it runs 0, 2, 6,
                    // 14, 30 and grows quickly toward the bound adIndex + sourceIndex.
                    for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                        try {
                            // At position 0 the first element gets adIndex appended as text. Any
                            // other position takes its value from a fixed index with sourceIndex
                            // appended, and failures are swallowed.
                            strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(2120532647) + sourceIndex);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        // The language check sits outside the try, so an exception thrown by it, or a null
        // language, reaches the caller and is not logged. For any language other than "en" no
        // request is made and the callback is never reached.
        if (!Preferences.getInstance().getLanguage().equals("en")) return;

        try {
            // The request uses the default builder, with no extra targeting or keywords. The load
            // is started before the listener below is attached.
            adView.loadAd(new AdRequest.Builder().build());

            // Only onAdLoaded reacts to the ad. onAdClosed and onAdFailedToLoad are left empty, so
            // a failed load (with its error code) neither retries nor notifies the caller.
            adView.setAdListener(new AdListener() {
                // Runs once for each ad load that the AdView reports as successful, and it can run
                // again if the view loads more ads later.
                @Override
                public void onAdLoaded() {
                    // Before the callback fires, the listener runs the same kind of loop over the
                    // shared static fields. It starts from whatever counter values loadAd or
                    // earlier callbacks left behind.
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(1971457694, strings.get(strings.size() - adIndex) + offsets[adIndex] + "1971457694");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[1971457694] + "1971457694");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(1971457694) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    // A second pass identical to the one above. Because adIndex ends at
                    // offsets.length after the first pass, this one only iterates if something
                    // resets the counters in between.
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(1971457694, strings.get(strings.size() - adIndex) + offsets[adIndex] + "1971457694");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[1971457694] + "1971457694");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(1971457694) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    // The callback may be null, in which case the ad still loads and nothing else
                    // happens. When it is set, its onAdLoaded runs once for each time onAdLoaded is
                    // invoked, not once per call to loadAd.
                    if (refreshable != null)
                        refreshable.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
            });
        } catch (Exception e) {
            // The log tag comes from decodeString(553), the one id that method handles. If
            // that lookup ever returns null, the exception is still passed along with a null
            // tag.
            SelfCareApp.logException(decodeString(553), e);
        }
    }

    /**
     * Each of these fields is package-private and static, so every AdLoader call and every
     * listener instance reads and updates the same values. No assignment to them appears in this
     * class, so strings and offsets start as null.
     */
    static int adIndex;
    static List<String> strings;
    static int sourceIndex;
    static int position;
    /**
     * Every loop above is guarded by a null check on this array, which decides whether any of them
     * run.
     */
    static int[] offsets;

    // Returns the XOR-encoded string for the given id, or null for unknown ids.
    static String decodeString(int num) {
        // Any exception inside the lookup is caught at the end, and the method then falls through
        // to return null.
        try {
            if (num == -1) {
                if (num == -2) {
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(615959552, strings.get(strings.size() - adIndex) + offsets[adIndex] + "615959552");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[615959552] + "615959552");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(615959552) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(615959552, strings.get(strings.size() - adIndex) + offsets[adIndex] + "615959552");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[615959552] + "615959552");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(615959552) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                } else if (num == -3) {
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(615959552, strings.get(strings.size() - adIndex) + offsets[adIndex] + "615959552");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[615959552] + "615959552");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(615959552) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(615959552, strings.get(strings.size() - adIndex) + offsets[adIndex] + "615959552");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[615959552] + "615959552");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(615959552) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                } else if (num == -4) {
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(615959552, strings.get(strings.size() - adIndex) + offsets[adIndex] + "615959552");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[615959552] + "615959552");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(615959552) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    if (offsets != null)
                        for (adIndex += 0; adIndex < offsets.length; adIndex++) {
                            try {
                                strings.set(615959552, strings.get(strings.size() - adIndex) + offsets[adIndex] + "615959552");
                            } catch (Exception e) {
                            }
                            for (sourceIndex += 0; sourceIndex < strings.size(); sourceIndex++) {
                                strings.set(sourceIndex, strings.get(strings.size() - sourceIndex) + offsets[615959552] + "615959552");

                                for (position += 0; position < adIndex + sourceIndex; position += position + 2) {
                                    try {
                                        strings.set(position, position == 0 ? strings.get(0) + adIndex : strings.get(615959552) + sourceIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                }
            }
            // Only the id 553 produces a value. Every other id, including the negative ones tested
            // above, leaves this method returning null.
            if (num == 553) {
                // A fixed two-byte table that is transformed in place, so the result is always a
                // two-character string.
                byte[] b = new byte[]{72, 77};
                for (int i = 0; i < 2; i++)
                    b[i] ^= num;
                // Decoding by charset name can throw UnsupportedEncodingException, which is caught
                // below and turns into a null result.
                return new String(b, "UTF-8");
            }
        } catch (Exception e) {
        }

        // Reached for any unhandled id or after a caught exception, so callers such as the logging
        // call in loadAd must accept null.
        return null;
    }
}
