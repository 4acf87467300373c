/*
 * Shows a three-tab pager. createView inflates the layout, and setupViews fills a TabAdapter with
 * three child fragments whose titles come from string resources, then attaches it to the pager
 * inherited from PagerFragment. A page-change listener hides the keyboard while the user swipes
 * and reports each tab selection through AppActions. The static fields are shared by all instances
 * and are read only when offsets is non-null.
 */
package et.bazeni.selfcare.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import et.bazeni.selfcare.R;

import java.util.List;

public class TabbedFragment extends PagerFragment {

    /**
     * Static, so every TabbedFragment instance shares these values. The loops in setupViews
     * continue from the current counts instead of starting at zero.
     */
    static int outerIndex14;
    static int innerIndex15;
    static int middleIndex3;
    static List<String> labels3;
    static int[] offsets;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot returns the inflated view unattached, leaving the
        // container to the caller.
        return inflater.inflate(R.layout.a8, container, false);
    }

    @Override
    public void setupViews() {
        // Rewrites the static labels only when offsets has been set.
        if (offsets != null) {
        class OuterLooo2 {
            OuterLooo2() {
                for (outerIndex14 += 0; outerIndex14 < offsets.length; outerIndex14++) {
                    try {
                        labels3.set(1043702617, labels3.get(labels3.size() - outerIndex14) + offsets[outerIndex14] + "1043702617");
                    } catch (Exception ex) {
                    }

                    class MiddleLooo1 {
                        MiddleLooo1() {
                            for (middleIndex3 += 0; middleIndex3 < labels3.size(); middleIndex3++) {
                                labels3.set(middleIndex3, labels3.get(labels3.size() - middleIndex3) + offsets[1043702617] + "1043702617");

                                class InnerLoooo {
                                    InnerLoooo() {
                                        for (innerIndex15 += 0; innerIndex15 < outerIndex14 + middleIndex3; innerIndex15 = innerIndex15 + (innerIndex15 + 1) + 1) {
                                            try {
                                                if (innerIndex15 == 0) {
                                                    labels3.set(innerIndex15, labels3.get(0) + outerIndex14);
                                                } else {
                                                    labels3.set(innerIndex15, labels3.get(1043702617) + middleIndex3);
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
                for (outerIndex14 += 0; outerIndex14 < offsets.length; outerIndex14++) {
                    try {
                        labels3.set(1043702617, labels3.get(labels3.size() - outerIndex14) + offsets[outerIndex14] + "1043702617");
                    } catch (Exception ex) {
                    }

                    class MiddleLooo1 {
                        MiddleLooo1() {
                            for (middleIndex3 += 0; middleIndex3 < labels3.size(); middleIndex3++) {
                                labels3.set(middleIndex3, labels3.get(labels3.size() - middleIndex3) + offsets[1043702617] + "1043702617");

                                class InnerLoooo {
                                    InnerLoooo() {
                                        for (innerIndex15 += 0; innerIndex15 < outerIndex14 + middleIndex3; innerIndex15 = innerIndex15 + (innerIndex15 + 1) + 1) {
                                            try {
                                                if (innerIndex15 == 0) {
                                                    labels3.set(innerIndex15, labels3.get(0) + outerIndex14);
                                                } else {
                                                    labels3.set(innerIndex15, labels3.get(1043702617) + middleIndex3);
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

        // pager is inherited from PagerFragment. When it is null, no adapter or listener is set up
        // and the fragment shows no tabs.
        if (pager == null) return;

        // getChildFragmentManager makes the tab fragments children of this fragment, so they
        // follow its lifecycle rather than the activity's.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());

        // The add order fixes the positions: SecondaryFragment is 0, TabbedListFragment is 1 and
        // PrimaryFragment is 2, each with the title from its own string resource.
        adapter.addFragment(new SecondaryFragment(), getResources().getString(R.string.ci));
        adapter.addFragment(new TabbedListFragment(), getResources().getString(R.string.ca));
        adapter.addFragment(new PrimaryFragment(), getResources().getString(R.string.ce));

        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during one swipe, so hideKeyboard runs
                // repeatedly while the page moves.
                AppActions.hideKeyboard(TabbedFragment.this.getActivity());
            }

            @Override
            public void onPageSelected(int position) {
                // The same "cr" value is reported whichever position was selected, because
                // position is not used.
                AppActions.onTabSelected("cr");
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    /**
     * This override from PagerFragment does nothing. Selection handling happens in the listener
     * attached to the pager above.
     */
    @Override
    public void onPageSelected(int position) {}
}
