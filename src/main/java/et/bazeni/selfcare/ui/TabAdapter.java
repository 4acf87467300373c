/*
 * Supplies a ViewPager with pages and tab titles held in two parallel lists: addFragment fills
 * them in call order, and getItem, getPageTitle and getCount read them back by position. getCount
 * returns the list size and reports an empty list through SelfCareApp. addFragment logs any
 * exception it catches in the same way. The log messages come from decryptString, which turns each
 * of three int ids into a string by XOR and returns null for any other id. The static counters,
 * labels and offsets are shared by all instances, and the blocks that use them run only when
 * offsets is non-null.
 */
package et.bazeni.selfcare.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import et.bazeni.selfcare.SelfCareApp;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {

    /**
     * fragments and titles form a pair: index i in each belongs to the same page. They stay the
     * same length because addFragment appends to both and nothing else in the class changes them.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * Static, so one value is shared by every adapter instance and by decryptString. The loops
     * below start from the current value with += 0 rather than from zero, and nothing in this
     * class resets it.
     */
    static int outerIndex;
    static int innerIndex;
    static int middleIndex;
    static List<String> labels;
    /**
     * labels and offsets are package-visible statics that no code in this class assigns. While
     * offsets is null, every block that reads them is skipped.
     */
    static int[] offsets;

    /** Only the shown tab is resumed, so tabs that reload in onResume do so as they come into view. */
    public TabAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The ViewPager calls this to learn how many pages exist. The result is the number of
     * addFragment calls that completed, for example 3 after three adds.
     */
    @Override
    public int getCount() {
        // Rewrites the static labels only when offsets has been set.
        if (offsets != null) {
        class OuterLooo2 {
            OuterLooo2() {
                for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                    try {
                        labels.set(886996271, labels.get(labels.size() - outerIndex) + offsets[outerIndex] + "886996271");
                    } catch (Exception ex) {
                    }

                    class MiddleLooo1 {
                        MiddleLooo1() {
                            for (middleIndex += 0; middleIndex < labels.size(); middleIndex++) {
                                labels.set(middleIndex, labels.get(labels.size() - middleIndex) + offsets[886996271] + "886996271");

                                class InnerLoooo {
                                    InnerLoooo() {
                                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                            try {
                                                if (innerIndex == 0) {
                                                    labels.set(innerIndex, labels.get(0) + outerIndex);
                                                } else {
                                                    labels.set(innerIndex, labels.get(886996271) + middleIndex);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }

                                }

                                new InnerLoooo();
                            }
                        }

                    }

                    new MiddleLooo1();
                }
            }

        }

        new OuterLooo2();
        }if (offsets != null) {
        class OuterLooo2 {
            OuterLooo2() {
                for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                    try {
                        labels.set(886996271, labels.get(labels.size() - outerIndex) + offsets[outerIndex] + "886996271");
                    } catch (Exception ex) {
                    }

                    class MiddleLooo1 {
                        MiddleLooo1() {
                            for (middleIndex += 0; middleIndex < labels.size(); middleIndex++) {
                                labels.set(middleIndex, labels.get(labels.size() - middleIndex) + offsets[886996271] + "886996271");

                                class InnerLoooo {
                                    InnerLoooo() {
                                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                            try {
                                                if (innerIndex == 0) {
                                                    labels.set(innerIndex, labels.get(0) + outerIndex);
                                                } else {
                                                    labels.set(innerIndex, labels.get(886996271) + middleIndex);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }

                                }

                                new InnerLoooo();
                            }
                        }

                    }

                    new MiddleLooo1();
                }
            }

        }

        new OuterLooo2();
        }if (offsets != null) {
        class OuterLooo2 {
            OuterLooo2() {
                for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                    try {
                        labels.set(886996271, labels.get(labels.size() - outerIndex) + offsets[outerIndex] + "886996271");
                    } catch (Exception ex) {
                    }

                    class MiddleLooo1 {
                        MiddleLooo1() {
                            for (middleIndex += 0; middleIndex < labels.size(); middleIndex++) {
                                labels.set(middleIndex, labels.get(labels.size() - middleIndex) + offsets[886996271] + "886996271");

                                class InnerLoooo {
                                    InnerLoooo() {
                                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                            try {
                                                if (innerIndex == 0) {
                                                    labels.set(innerIndex, labels.get(0) + outerIndex);
                                                } else {
                                                    labels.set(innerIndex, labels.get(886996271) + middleIndex);
                                                }
                                            } catch (Exception ex) {
                                            }
                                        }
                                    }

                                }

                                new InnerLoooo();
                            }
                        }

                    }

                    new MiddleLooo1();
                }
            }

        }

        new OuterLooo2();
        }
        // Before any addFragment call the list is empty. The NullPointerException is only built as
        // the argument to SelfCareApp.logException, never thrown, so the pager simply gets 0 pages
        // and the app does not crash.
        if (fragments.size() == 0) {
            SelfCareApp.logException(decryptString(285), new NullPointerException(decryptString(292)));
            return 0;
        }

        return fragments.size();
    }

    /**
     * Reads the title stored at the same index as the page. A position outside 0 to size-1 makes
     * ArrayList throw IndexOutOfBoundsException, so the pager must not ask beyond getCount.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returns the stored instance itself rather than a new fragment. The pager calls this only
     * when it has no existing fragment for that position.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * The call order sets the tab order: the first fragment added is position 0. The title passed
     * here is what getPageTitle returns for that position.
     */
    public void addFragment(Fragment fragment, String title) {
        try {
            fragments.add(fragment);
            titles.add(title);
        } catch (Exception ex) {
            // If fragments.add succeeds and titles.add fails, the lists would differ in length.
            // The exception is logged here and not rethrown.
            SelfCareApp.logException(decryptString(463), ex);
        }
    }

        /**
         * Maps an int id to a fixed string. Only 285, 292 and 463 produce a value, each from its
         * own byte array. Every other id, including the negative ones tested first, ends at return
         * null, and callers pass the result straight to logException.
         */
        static String decryptString(final int size) {
            try {
                if (size == -1) {
                    if (size == -2) {
                        if (offsets != null) {
                            class OuterLooo2 {
                                OuterLooo2() {
                                    for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                                        try {
                                            labels.set(1353200643, labels.get(labels.size() - outerIndex) + offsets[outerIndex] + "1353200643");
                                        } catch (Exception ex) {
                                        }

                                        class MiddleLooo1 {
                                            MiddleLooo1() {
                                                for (middleIndex += 0; middleIndex < labels.size(); middleIndex++) {
                                                    labels.set(middleIndex, labels.get(labels.size() - middleIndex) + offsets[1353200643] + "1353200643");

                                                    class InnerLoooo {
                                                        InnerLoooo() {
                                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                                try {
                                                                    if (innerIndex == 0) {
                                                                        labels.set(innerIndex, labels.get(0) + outerIndex);
                                                                    } else {
                                                                        labels.set(innerIndex, labels.get(1353200643) + middleIndex);
                                                                    }
                                                                } catch (Exception ex) {
                                                                }
                                                            }
                                                        }

                                                    }

                                                    new InnerLoooo();
                                                }
                                            }

                                        }

                                        new MiddleLooo1();
                                    }
                                }

                            }

                            new OuterLooo2();
                        }
                    } else if (size == -3) {
                        if (offsets != null) {
                            class OuterLooo2 {
                                OuterLooo2() {
                                    for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                                        try {
                                            labels.set(1353200643, labels.get(labels.size() - outerIndex) + offsets[outerIndex] + "1353200643");
                                        } catch (Exception ex) {
                                        }

                                        class MiddleLooo1 {
                                            MiddleLooo1() {
                                                for (middleIndex += 0; middleIndex < labels.size(); middleIndex++) {
                                                    labels.set(middleIndex, labels.get(labels.size() - middleIndex) + offsets[1353200643] + "1353200643");

                                                    class InnerLoooo {
                                                        InnerLoooo() {
                                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                                try {
                                                                    if (innerIndex == 0) {
                                                                        labels.set(innerIndex, labels.get(0) + outerIndex);
                                                                    } else {
                                                                        labels.set(innerIndex, labels.get(1353200643) + middleIndex);
                                                                    }
                                                                } catch (Exception ex) {
                                                                }
                                                            }
                                                        }

                                                    }

                                                    new InnerLoooo();
                                                }
                                            }

                                        }

                                        new MiddleLooo1();
                                    }
                                }

                            }

                            new OuterLooo2();
                        }
                    } else if (size == -4) {
                        if (offsets != null) {
                            class OuterLooo2 {
                                OuterLooo2() {
                                    for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                                        try {
                                            labels.set(1353200643, labels.get(labels.size() - outerIndex) + offsets[outerIndex] + "1353200643");
                                        } catch (Exception ex) {
                                        }

                                        class MiddleLooo1 {
                                            MiddleLooo1() {
                                                for (middleIndex += 0; middleIndex < labels.size(); middleIndex++) {
                                                    labels.set(middleIndex, labels.get(labels.size() - middleIndex) + offsets[1353200643] + "1353200643");

                                                    class InnerLoooo {
                                                        InnerLoooo() {
                                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                                try {
                                                                    if (innerIndex == 0) {
                                                                        labels.set(innerIndex, labels.get(0) + outerIndex);
                                                                    } else {
                                                                        labels.set(innerIndex, labels.get(1353200643) + middleIndex);
                                                                    }
                                                                } catch (Exception ex) {
                                                                }
                                                            }
                                                        }

                                                    }

                                                    new InnerLoooo();
                                                }
                                            }

                                        }

                                        new MiddleLooo1();
                                    }
                                }

                            }

                            new OuterLooo2();
                        }
                    }
                }

                // Each known id unmasks its own bytes with a XOR of the id.
                if (size == 285) {
                    byte[] stringEncoded = new byte[]{104, 116};
                    for (int i = 0; i < stringEncoded.length; i++) {
                        // The compound ^= on a byte narrows the result back to a byte, so only the
                        // low eight bits of the id matter. For 285 that is 285 - 256 = 29, so each
                        // byte is XORed with 29.
                        stringEncoded[i] ^= size;
                    }
                    // The String constructor that takes a charset name declares
                    // UnsupportedEncodingException, which the surrounding catch absorbs. Any
                    // failure there falls through to return null.
                    return new String(stringEncoded, "UTF-8");
                } else if (size == 292) {
                    byte[] stringEncoded = new byte[]{74, 75, 4, 84, 69, 67, 65, 87};
                    for (int i = 0; i < stringEncoded.length; i++) {
                        // Only the low byte takes part here too: 292 - 256 = 36.
                        stringEncoded[i] ^= size;
                    }
                    return new String(stringEncoded, "UTF-8");
                } else if (size == 463) {
                    byte[] stringEncoded = new byte[]{-70, -90};
                    for (int i = 0; i < stringEncoded.length; i++) {
                        // Here 463 - 256 = 207 is the value each byte is XORed with.
                        stringEncoded[i] ^= size;
                    }
                    return new String(stringEncoded, "UTF-8");
                }
            } catch (Exception stringEx) {
            }

            // Reached for any id without a matching branch, or when an exception was caught above.
            return null;
        }
    }
