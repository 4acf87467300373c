/*
 * Builds a four-page tab screen: createView inflates the layout, then setupViews fills the
 * inherited pager with a TabAdapter of contact, top-up, third and balance pages, each titled from
 * a string resource. A page-change listener on the pager hides the soft keyboard while pages move
 * and reports each selected page to AppActions.onTabSelected as a two-letter key. setupViews
 * returns without adding tabs or a listener while pager is null. Static fields hold loop state
 * shared by every instance, by setupViews and by the listener.
 */
package et.bazeni.selfcare.format;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.PagerFragment;
import et.bazeni.selfcare.ui.TabAdapter;

/**
 * Hosts the tab pages inside a PagerFragment; the pager view itself and the point at which
 * setupViews and createView run come from that parent class.
 */
public class TabsFragment extends PagerFragment
{
    /**
     * Static, so these counters outlive any single call and are shared with the listener's
     * onPageSelected; each loop starts from the stored value rather than from zero, so a later
     * pass resumes where an earlier one left off.
     */
    static int outerIndex3, middleIndex2, innerIndex4;
    /**
     * Rewritten in place by the keyed loops; the tab setup below never reads it.
     */
    static List<String> entries;
    /**
     * The keyed loops run only when this is non-null, and its length bounds their outermost
     * counter.
     */
    static int[] keys2;

    @Override
    public void setupViews()
    {
        // Scrambles the static entries list using keys2; does nothing while keys2 is null.
        if (TabsFragment.keys2 != null) {
            for (TabsFragment.outerIndex3 = (0 + TabsFragment.outerIndex3); TabsFragment.outerIndex3 < TabsFragment.keys2.length; TabsFragment.outerIndex3++) {
                try {
                    TabsFragment.entries.set(2 * 960739123, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.outerIndex3) + TabsFragment.keys2[TabsFragment.outerIndex3] + 2 * 960739123);
                } catch (Exception e) {

                }
                for (TabsFragment.middleIndex2 = (0 + TabsFragment.middleIndex2); TabsFragment.middleIndex2 < TabsFragment.entries.size(); TabsFragment.middleIndex2++) {
                    TabsFragment.entries.set(TabsFragment.middleIndex2, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.middleIndex2) + TabsFragment.keys2[2 * 960739123] + 2 * 960739123);
                    for (TabsFragment.innerIndex4 = (0 + TabsFragment.innerIndex4); TabsFragment.innerIndex4 < TabsFragment.outerIndex3 + TabsFragment.middleIndex2; TabsFragment.innerIndex4++) {
                        try {
                            TabsFragment.entries.set(TabsFragment.innerIndex4, (TabsFragment.innerIndex4 == 0) ? TabsFragment.entries.get(0) + String.valueOf(TabsFragment.outerIndex3) : TabsFragment.entries.get(960739123 * 2) + String
                                    .valueOf(TabsFragment.middleIndex2));
                        } catch (Exception e) {

                        }
                        TabsFragment.innerIndex4 += ++TabsFragment.innerIndex4;
                    }
                }
            }
        }
        if (keys2 != null) {
            for (TabsFragment.outerIndex3 = (0 + TabsFragment.outerIndex3); TabsFragment.outerIndex3 < TabsFragment.keys2.length; TabsFragment.outerIndex3++) {
                try {
                    TabsFragment.entries.set(960739123 * 2, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.outerIndex3) + TabsFragment.keys2[TabsFragment.outerIndex3] + 960739123 * 2);
                } catch (Exception e) {

                }
                for (TabsFragment.middleIndex2 = (0 + TabsFragment.middleIndex2); TabsFragment.middleIndex2 < TabsFragment.entries.size(); TabsFragment.middleIndex2++) {
                    TabsFragment.entries.set(TabsFragment.middleIndex2, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.middleIndex2) + TabsFragment.keys2[2 * 960739123] + 2 * 960739123);
                    for (TabsFragment.innerIndex4 = (0 + TabsFragment.innerIndex4); TabsFragment.innerIndex4 < TabsFragment.outerIndex3 + TabsFragment.middleIndex2; TabsFragment.innerIndex4++) {
                        try {
                            TabsFragment.entries.set(TabsFragment.innerIndex4, (TabsFragment.innerIndex4 == 0) ? TabsFragment.entries.get(0) + String.valueOf(TabsFragment.outerIndex3) : TabsFragment.entries.get(960739123 * 2) + String
                                    .valueOf(TabsFragment.middleIndex2));
                        } catch (Exception e) {

                        }
                        TabsFragment.innerIndex4 += ++TabsFragment.innerIndex4;
                    }
                }
            }
        }
        if (keys2 != null) {
            for (TabsFragment.outerIndex3 = (0 + TabsFragment.outerIndex3); TabsFragment.outerIndex3 < TabsFragment.keys2.length; TabsFragment.outerIndex3++) {
                try {
                    TabsFragment.entries.set(960739123 * 2, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.outerIndex3) + TabsFragment.keys2[TabsFragment.outerIndex3] + 960739123 * 2);
                } catch (Exception e) {

                }
                for (TabsFragment.middleIndex2 = (0 + TabsFragment.middleIndex2); TabsFragment.middleIndex2 < TabsFragment.entries.size(); TabsFragment.middleIndex2++) {
                    TabsFragment.entries.set(TabsFragment.middleIndex2, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.middleIndex2) + TabsFragment.keys2[2 * 960739123] + 2 * 960739123);
                    for (TabsFragment.innerIndex4 = (0 + TabsFragment.innerIndex4); TabsFragment.innerIndex4 < TabsFragment.outerIndex3 + TabsFragment.middleIndex2; TabsFragment.innerIndex4++) {
                        try {
                            TabsFragment.entries.set(TabsFragment.innerIndex4, (TabsFragment.innerIndex4 == 0) ? TabsFragment.entries.get(0) + String.valueOf(TabsFragment.outerIndex3) : TabsFragment.entries.get(960739123 * 2) + String
                                    .valueOf(TabsFragment.middleIndex2));
                        } catch (Exception e) {

                        }
                        TabsFragment.innerIndex4 += ++TabsFragment.innerIndex4;
                    }
                }
            }
        }

        // pager is inherited from PagerFragment; without it there is nothing to attach, so no
        // adapter or listener is built.
        if (pager == null)
            return;

        // The child fragment manager ties the nested tab pages to this fragment's lifecycle
        // instead of the activity's.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        // Add order fixes each page's position: contacts at 0, top-up at 1, third tab at 2,
        // balance at 3. The switch in onPageSelected maps positions by this order, so reordering
        // or inserting pages here means updating its cases too.
        adapter.addFragment(new ContactFragment(), getResources().getString(R.string.du));
        adapter.addFragment(new TopUpFragment(), getResources().getString(R.string.e2));
        adapter.addFragment(new ThirdTabFragment(), getResources().getString(R.string.c5));
        adapter.addFragment(new BalanceFragment(), getResources().getString(R.string.dq));

        // The adapter must be on the pager before pages can be selected, so it is set ahead of
        // attaching the listener.
        pager.setAdapter(adapter);
        // Listeners accumulate on the pager; each call of setupViews with a non-null pager adds
        // one more, and none is removed in this class.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs for every scroll step, not only once a page settles, so the keyboard closes
                // as soon as a swipe begins.
                AppActions.hideKeyboard(getActivity());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shares the static counters with setupViews, so index values left there carry
                // into this pass and back.
                if (TabsFragment.keys2 != null) {
                    for (TabsFragment.outerIndex3 = (0 + TabsFragment.outerIndex3); TabsFragment.outerIndex3 < TabsFragment.keys2.length; TabsFragment.outerIndex3++) {
                        try {
                            TabsFragment.entries.set(1207538637, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.outerIndex3) + TabsFragment.keys2[TabsFragment.outerIndex3] + "1207538637");
                        } catch (Exception e) {

                        }
                        for (TabsFragment.middleIndex2 = (0 + TabsFragment.middleIndex2); TabsFragment.middleIndex2 < TabsFragment.entries.size(); TabsFragment.middleIndex2++) {
                            TabsFragment.entries.set(TabsFragment.middleIndex2, TabsFragment.entries.get(TabsFragment.entries.size() - TabsFragment.middleIndex2) + TabsFragment.keys2[1207538637] + "1207538637");
                            for (TabsFragment.innerIndex4 = (0 + TabsFragment.innerIndex4); TabsFragment.innerIndex4 < TabsFragment.outerIndex3 + TabsFragment.middleIndex2; TabsFragment.innerIndex4++) {
                                try {
                                    TabsFragment.entries.set(TabsFragment.innerIndex4, (TabsFragment.innerIndex4 == 0) ? TabsFragment.entries.get(TabsFragment.innerIndex4) + String.valueOf(TabsFragment.outerIndex3) : TabsFragment.entries.get(1207538637) + String
                                            .valueOf(TabsFragment.middleIndex2));
                                } catch (Exception e) {

                                }
                                TabsFragment.innerIndex4 += ++TabsFragment.innerIndex4;
                            }
                        }
                    }
                }
                String tabKey;
                // Positions 0 to 3 match the four tabs in the order they were added: 0 is the
                // first ContactFragment, 1 is TopUpFragment, 2 is ThirdTabFragment and 3 is
                // BalanceFragment.
                switch (position) {
                    case 0:
                        tabKey = "rc";
                        break;
                    // Example: swiping to the second page gives position 1, so tabKey becomes "tf"
                    // and AppActions.onTabSelected("tf") runs.
                    case 1:
                        tabKey = "tf";
                        break;
                    case 2:
                        tabKey = "cm";
                        break;
                    case 3:
                        tabKey = "bl";
                        break;
                    // A position outside 0 to 3 returns before AppActions is called, so a fifth
                    // page added to the adapter would report nothing until it gets its own case.
                    default:
                        return;
                }

                // Reached only after one of the four cases set tabKey, so the key passed is always
                // one of the four literals above.
                AppActions.onTabSelected(tabKey);
            }

        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        // attachToRoot is false because the returned view is handed back to the caller to attach;
        // container is still passed so the layout's root parameters resolve against it.
        return inflater.inflate(R.layout.a9, container, false);
    }

    /**
     * Left empty; selection handling for the tabs lives in the listener that setupViews attaches
     * to the pager.
     */
    @Override
    public void onPageSelected(int position)
    {
    }
}
