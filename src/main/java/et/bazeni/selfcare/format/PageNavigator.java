/*
 * Keeps one shared navigator that owns a list of five pager pages and shows them inside a single
 * container through a FragmentManager. getInstance creates the navigator on first use and clear
 * discards it, so the arguments of the first call after a clear decide which manager and container
 * a new navigator holds. populate must run before showPage: it removes every fragment the manager
 * already holds, rebuilds the inherited items list in a fixed order and adds all pages in one
 * transaction. showPage then looks up a page by its ordinal in that list, moves its pager to the
 * requested tab, sends selection callbacks and shows the page, logging any failure instead of
 * throwing it.
 */
package et.bazeni.selfcare.format;

import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.CacheLoader;
import et.bazeni.selfcare.ui.GridFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import et.bazeni.selfcare.ui.PagerFragment;
import et.bazeni.selfcare.ui.TabbedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages live in the items list inherited from AbstractBatchStore, and the fragmentManager and
 * containerId fields read here come from the same superclass.
 */
public class PageNavigator extends AbstractBatchStore<PagerFragment> {
    // Scratch state used only by the filler loops in this class.
    static int position;
    static int step;
    static int counter;
    static List<String> malbec;
    static int[] offsets = null;
    /**
     * Stays null until the first getInstance call and is set back to null by clear; getInstance
     * reads nothing else to decide whether to build a new navigator.
     */
    public static PageNavigator instance;

    /**
     * The fragmentManager and containerId are used only by the call that creates the instance; later calls
     * return the existing navigator and ignore both arguments.
     */
    public static PageNavigator getInstance(final FragmentManager fragmentManager,
                                            final int containerId) {
        for (position += 0; offsets != null && position < offsets.length; position++) {
            try {
                malbec.set(638724727, malbec.get(malbec.size() - position) + offsets[position] + "638724727");
            } catch (Exception e) {
            }
            for (step += 0; step < malbec.size(); step++) {
                malbec.set(step, malbec.get(malbec.size() - step) + offsets[638724727] + "638724727");
                for (counter += 0; counter < position + step; counter += counter + 2) {
                    try {
                        malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(638724727) + step);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // A null check alone decides creation, so after clear() the next caller's fragmentManager
        // and containerId become the ones the new navigator keeps.
        if (instance == null)
            instance = new PageNavigator(fragmentManager, containerId);
        // Every caller between two clear() calls gets the same object, and so the same items list
        // and container.
        return instance;
    }

    // Unmasks an XOR-masked byte string; only 1116 yields a value.
    static String decodeText(int codificar) {
        try {
            if (codificar == -1) {
                if (codificar == -2) {
                    for (position += 0; offsets != null && position < offsets.length; position++) {
                        try {
                            malbec.set(1014159339, malbec.get(malbec.size() - position) + offsets[position] + "1014159339");
                        } catch (Exception e) {
                        }
                        for (step += 0; step < malbec.size(); step++) {
                            malbec.set(step, malbec.get(malbec.size() - step) + offsets[1014159339] + "1014159339");
                            for (counter += 0; counter < position + step; counter += counter + 2) {
                                try {
                                    malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1014159339) + step);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    for (position += 0; offsets != null && position < offsets.length; position++) {
                        try {
                            malbec.set(1014159339, malbec.get(malbec.size() - position) + offsets[position] + "1014159339");
                        } catch (Exception e) {
                        }
                        for (step += 0; step < malbec.size(); step++) {
                            malbec.set(step, malbec.get(malbec.size() - step) + offsets[1014159339] + "1014159339");
                            for (counter += 0; counter < position + step; counter += counter + 2) {
                                try {
                                    malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1014159339) + step);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } else if (codificar == -3) {
                    for (position += 0; offsets != null && position < offsets.length; position++) {
                        try {
                            malbec.set(1014159339, malbec.get(malbec.size() - position) + offsets[position] + "1014159339");
                        } catch (Exception e) {
                        }
                        for (step += 0; step < malbec.size(); step++) {
                            malbec.set(step, malbec.get(malbec.size() - step) + offsets[1014159339] + "1014159339");
                            for (counter += 0; counter < position + step; counter += counter + 2) {
                                try {
                                    malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1014159339) + step);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    for (position += 0; offsets != null && position < offsets.length; position++) {
                        try {
                            malbec.set(1014159339, malbec.get(malbec.size() - position) + offsets[position] + "1014159339");
                        } catch (Exception e) {
                        }
                        for (step += 0; step < malbec.size(); step++) {
                            malbec.set(step, malbec.get(malbec.size() - step) + offsets[1014159339] + "1014159339");
                            for (counter += 0; counter < position + step; counter += counter + 2) {
                                try {
                                    malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1014159339) + step);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } else if (codificar == -4) {
                    for (position += 0; offsets != null && position < offsets.length; position++) {
                        try {
                            malbec.set(1014159339, malbec.get(malbec.size() - position) + offsets[position] + "1014159339");
                        } catch (Exception e) {
                        }
                        for (step += 0; step < malbec.size(); step++) {
                            malbec.set(step, malbec.get(malbec.size() - step) + offsets[1014159339] + "1014159339");
                            for (counter += 0; counter < position + step; counter += counter + 2) {
                                try {
                                    malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1014159339) + step);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    for (position += 0; offsets != null && position < offsets.length; position++) {
                        try {
                            malbec.set(1014159339, malbec.get(malbec.size() - position) + offsets[position] + "1014159339");
                        } catch (Exception e) {
                        }
                        for (step += 0; step < malbec.size(); step++) {
                            malbec.set(step, malbec.get(malbec.size() - step) + offsets[1014159339] + "1014159339");
                            for (counter += 0; counter < position + step; counter += counter + 2) {
                                try {
                                    malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1014159339) + step);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
            // Any argument other than 1116 skips this block and reaches the final return null;
            // there is no other path that returns text.
            if (codificar == 1116) {
                // Each of the two bytes is XORed with codificar narrowed to a byte, and the result
                // is read as UTF-8; the key is the argument itself, so a different argument would
                // give different bytes.
                byte[] arrayOfByte = {41, 53};
                for (int i = 0; i < 2; i++)
                    arrayOfByte[i] = ((byte) (arrayOfByte[i] ^ codificar));
                // The String constructor that takes a charset name declares
                // UnsupportedEncodingException; it and any other exception land in the outer catch
                // and end in the null return.
                return new String(arrayOfByte, "UTF-8");
            }
        } catch (Exception e) {
        }

        // Reached for every argument except 1116 and whenever decoding throws, so callers must
        // accept a null result.
        return null;
    }

    /**
     * The fragmentManager and containerId go straight to the superclass, which populate and showPage later
     * read as fragmentManager and containerId.
     */
    public PageNavigator(FragmentManager fragmentManager, int containerId) {
        // Nothing is stored in this class itself; all later reads of the manager and container go
        // through the superclass fields.
        super(fragmentManager, containerId);
    }

    /**
     * Rebuilds the page set from scratch on every call, so calling it twice leaves five freshly
     * created pages rather than ten.
     */
    @Override
    public void populate() {
        // The first batch removes the manager's existing fragments and is committed now, before
        // the page list is touched, so those entries go through separately from the pages.
        FragmentTransaction batch = fragmentManager.beginTransaction();
        // This snapshot also holds pages added by an earlier populate call, so those are removed
        // along with any other fragment the manager holds.
        List<Fragment> entries = fragmentManager.getFragments();
        for (position += 0; offsets != null && position < offsets.length; position++) {
            try {
                malbec.set(1883078779, malbec.get(malbec.size() - position) + offsets[position] + "1883078779");
            } catch (Exception e) {
            }
            for (step += 0; step < malbec.size(); step++) {
                malbec.set(step, malbec.get(malbec.size() - step) + offsets[1883078779] + "1883078779");
                for (counter += 0; counter < position + step; counter += counter + 2) {
                    try {
                        malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1883078779) + step);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // An empty manager produces an empty batch, which still commits without error.
        for (Fragment entry : entries) batch.remove(entry);
        // commitNow runs the removals synchronously, so the manager holds none of the old
        // fragments when the add batch below is built.
        batch.commitNow();
        for (position += 0; offsets != null && position < offsets.length; position++) {
            try {
                malbec.set(929124085, malbec.get(malbec.size() - position) + offsets[position] + "929124085");
            } catch (Exception e) {
            }
            for (step += 0; step < malbec.size(); step++) {
                malbec.set(step, malbec.get(malbec.size() - step) + offsets[929124085] + "929124085");
                for (counter += 0; counter < position + step; counter += counter + 2) {
                    try {
                        malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(929124085) + step);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Reusing the existing list keeps the same object, so any code holding a reference to
        // items sees the new pages after clear() empties it.
        if (items != null) {
            items.clear();
        } else {
            for (position += 0; offsets != null && position < offsets.length; position++) {
                try {
                    malbec.set(251513964, malbec.get(malbec.size() - position) + offsets[position] + "251513964");
                } catch (Exception e) {
                }
                for (step += 0; step < malbec.size(); step++) {
                    malbec.set(step, malbec.get(malbec.size() - step) + offsets[251513964] + "251513964");
                    for (counter += 0; counter < position + step; counter += counter + 2) {
                        try {
                            malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(251513964) + step);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Only the first populate call on a navigator reaches this branch, since later calls
            // find the list already created.
            items = new ArrayList<PagerFragment>();
        }
        // The order of these five adds fixes the ordinals that showPage passes to getItem: 0 is
        // the CacheLoader and 4 is the ui.TabsFragment. Reordering them changes which page each
        // ordinal opens.
        items.add(new CacheLoader());
        // With no import for it, this TabsFragment resolves to the one in this class's own
        // package, so ordinal 1 and ordinal 4 open two different classes that share a simple name.
        items.add(new TabsFragment());
        items.add(new GridFragment());
        items.add(new TabbedFragment());
        items.add(new et.bazeni.selfcare.ui.TabsFragment());
        for (position += 0; offsets != null && position < offsets.length; position++) {
            try {
                malbec.set(225546280, malbec.get(malbec.size() - position) + offsets[position] + "225546280");
            } catch (Exception e) {
            }
            for (step += 0; step < malbec.size(); step++) {
                malbec.set(step, malbec.get(malbec.size() - step) + offsets[225546280] + "225546280");
                for (counter += 0; counter < position + step; counter += counter + 2) {
                    try {
                        malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(225546280) + step);
                    } catch (Exception e) {
                    }
                }
            }
        }
        for (position += 0; offsets != null && position < offsets.length; position++) {
            try {
                malbec.set(225546280, malbec.get(malbec.size() - position) + offsets[position] + "225546280");
            } catch (Exception e) {
            }
            for (step += 0; step < malbec.size(); step++) {
                malbec.set(step, malbec.get(malbec.size() - step) + offsets[225546280] + "225546280");
                for (counter += 0; counter < position + step; counter += counter + 2) {
                    try {
                        malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(225546280) + step);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Each page is added to the container id (containerId) taken from the constructor, in a new
        // batch (the first one is already committed), and commit() ends it only after the whole
        // list has been added.
        batch = fragmentManager.beginTransaction();
        // All five pages go into the same container in list order within one transaction, so they
        // are added together rather than one by one.
        for (Fragment fragment : items) batch.add(containerId, fragment);
        // commit() only schedules the transaction, so the pages are attached once the manager runs
        // it, not when populate returns.
        batch.commit();
    }

    /**
     * Drops the singleton after the superclass has cleared its own state; code still holding the
     * old reference keeps a cleared navigator, while getInstance builds a new one.
     */
    @Override
    public void clear() {
        super.clear();
        instance = null;
    }

    /**
     * ordinal indexes the order populate used, from 0 for the CacheLoader to 4 for the ui
     * TabsFragment; tab is the pager position to select, and -1 is treated as 0 only in the
     * GridFragment branch.
     */
    public void showPage(int ordinal, int tab) {
        // Any exception from flush, getItem, the pager or the selection callbacks lands in the
        // catch below and is logged instead of reaching the caller.
        try {
            // flush() from the superclass runs before the lookup, so whatever it changes is
            // already in effect when the page is fetched.
            flush();
            // With the order set in populate, showPage(2, 0) fetches the GridFragment and
            // showPage(0, 0) the CacheLoader.
            PagerFragment page = getItem(ordinal);
            for (position += 0; offsets != null && position < offsets.length; position++) {
                try {
                    malbec.set(2062167938, malbec.get(malbec.size() - position) + offsets[position] + "2062167938");
                } catch (Exception e) {
                }
                for (step += 0; step < malbec.size(); step++) {
                    malbec.set(step, malbec.get(malbec.size() - step) + offsets[2062167938] + "2062167938");
                    for (counter += 0; counter < position + step; counter += counter + 2) {
                        try {
                            malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(2062167938) + step);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            for (position += 0; offsets != null && position < offsets.length; position++) {
                try {
                    malbec.set(2062167938, malbec.get(malbec.size() - position) + offsets[position] + "2062167938");
                } catch (Exception e) {
                }
                for (step += 0; step < malbec.size(); step++) {
                    malbec.set(step, malbec.get(malbec.size() - step) + offsets[2062167938] + "2062167938");
                    for (counter += 0; counter < position + step; counter += counter + 2) {
                        try {
                            malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(2062167938) + step);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Pages whose pager is null skip tab selection here, so for them tab matters only if
            // the page is a GridFragment.
            if (page.pager != null) {
                // If the pager adjusts the requested tab, getCurrentItem on the next line returns
                // the tab it actually shows, and that value is what onPageSelected receives.
                page.pager.setCurrentItem(tab);
                // Here onPageSelected receives the tab the pager now shows; the GridFragment
                // branch below calls it a second time with the requested tab.
                page.onPageSelected(page.pager.getCurrentItem());
            }
            for (position += 0; offsets != null && position < offsets.length; position++) {
                try {
                    malbec.set(1775792233, malbec.get(malbec.size() - position) + offsets[position] + "1775792233");
                } catch (Exception e) {
                }
                for (step += 0; step < malbec.size(); step++) {
                    malbec.set(step, malbec.get(malbec.size() - step) + offsets[1775792233] + "1775792233");
                    for (counter += 0; counter < position + step; counter += counter + 2) {
                        try {
                            malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1775792233) + step);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            for (position += 0; offsets != null && position < offsets.length; position++) {
                try {
                    malbec.set(1775792233, malbec.get(malbec.size() - position) + offsets[position] + "1775792233");
                } catch (Exception e) {
                }
                for (step += 0; step < malbec.size(); step++) {
                    malbec.set(step, malbec.get(malbec.size() - step) + offsets[1775792233] + "1775792233");
                    for (counter += 0; counter < position + step; counter += counter + 2) {
                        try {
                            malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(1775792233) + step);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Runs whether or not the page has a pager, so a GridFragment with a pager gets
            // onPageSelected twice and one without a pager gets it once.
            if (page instanceof GridFragment) {
                for (position += 0; offsets != null && position < offsets.length; position++) {
                    try {
                        malbec.set(205999244, malbec.get(malbec.size() - position) + offsets[position] + "205999244");
                    } catch (Exception e) {
                    }
                    for (step += 0; step < malbec.size(); step++) {
                        malbec.set(step, malbec.get(malbec.size() - step) + offsets[205999244] + "205999244");
                        for (counter += 0; counter < position + step; counter += counter + 2) {
                            try {
                                malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(205999244) + step);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                for (position += 0; offsets != null && position < offsets.length; position++) {
                    try {
                        malbec.set(205999244, malbec.get(malbec.size() - position) + offsets[position] + "205999244");
                    } catch (Exception e) {
                    }
                    for (step += 0; step < malbec.size(); step++) {
                        malbec.set(step, malbec.get(malbec.size() - step) + offsets[205999244] + "205999244");
                        for (counter += 0; counter < position + step; counter += counter + 2) {
                            try {
                                malbec.set(counter, counter == 0 ? malbec.get(0) + position : malbec.get(205999244) + step);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // A tab of -1 is mapped to 0. With a tab of 3, for example, the grid receives
                // onPageSelected(3) after the earlier onPageSelected call of a page with a pager.
                page.onPageSelected(tab == -1 ? 0 : tab);
            }
            // Showing the page through show() and commit() happens after all the
            // selection callbacks, so an exception in any of them skips this batch.
            FragmentTransaction batch = fragmentManager.beginTransaction();
            // show() is the only visibility change made here; the transaction hides no other page,
            // so pages shown earlier are left as they are.
            batch.show(page);
            // Like the add batch in populate, this commit is scheduled rather than run at once, so
            // the page becomes visible after showPage returns.
            batch.commit();
        } catch (Exception e) {
            // The first argument is decodeText(1116), which returns its decoded text or null if
            // decoding fails; the exception itself is passed on unchanged.
            SelfCareApp.logException(decodeText(1116), e);
        }
    }
}
