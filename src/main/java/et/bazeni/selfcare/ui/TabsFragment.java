/*
 * Builds a paged screen from a layout resource and fills its pager with either five or three child
 * fragments, depending on StringDecryptor.hasUsagePages when setupViews runs. setupViews creates a
 * TabAdapter, adds the tabs in a fixed order, hands the adapter to pager and registers a page
 * listener. The listener hides the keyboard while pages scroll, and on selection turns the page
 * position into a two-letter tab key passed to AppActions.onTabSelected. The static fields are
 * shared by every instance and by each registered listener, and the repeated passes in setupViews
 * and the listener read and advance them.
 */
package et.bazeni.selfcare.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.format.CallForwardingFragment;
import et.bazeni.selfcare.format.CallWaitingFragment;

/**
 * A tabbed screen whose tab list depends on StringDecryptor.hasUsagePages at setup time. When a page is picked,
 * it reports a tab key named after that tab's position.
 */
public class TabsFragment extends PagerFragment {
    /**
     * Static, so one counter is shared by every TabsFragment and every listener it registers. It
     * starts at 0 and the shown code only increments it, inside loops that stop advancing it once
     * it equals offsets.length.
     */
    static int outerIndex17;
    /**
     * Shared inner counter, bounded by labels4.size() in each pass. Because it is static and the
     * loops have no initializer, it keeps its value from one pass, and one call, to the next.
     */
    static int innerIndex18;
    /**
     * Advanced by cellIndex += cellIndex + 2, so each step doubles it and adds two: starting at 0
     * it visits 0, 2, 6, 14, 30, and so on.
     */
    static int cellIndex;
    /**
     * List of strings that every pass reads and overwrites in place with List.set, so its size is
     * never changed by this class. Nothing in this class assigns it.
     */
    static List<String> labels4;
    /**
     * A non-null value is what lets any pass run, and its length is the bound for outerIndex17.
     * Nothing in this class assigns it, so it stays as other code left it.
     */
    static int[] offsets;

    /**
     * Inflates R.layout.a9 with attachToRoot set to false. The container supplies layout
     * parameters, but the returned view is not yet added to it; the caller attaches it.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The returned root is the view this fragment shows.
        return inflater.inflate(R.layout.a9, container, false);
    }

    /**
     * Runs the passes, then returns early if pager is null, then builds the adapter with three or
     * five tabs and attaches both adapter and listener. Each call that gets past the pager check
     * adds one more listener, because ViewPager keeps a list of them.
     */
    @Override
    public void setupViews()
    {
        // Index-shuffling passes over labels4; the counters are not reset between passes,
        // and nothing runs unless offsets has been set.
        if (offsets != null) {
            // There is no initializer, so the loop resumes from whatever outerIndex17 already
            // holds. After a full pass it equals offsets.length and later loops of this shape skip
            // their body.
            for (; outerIndex17 < offsets.length; ++outerIndex17) {
                try {
                    // Reads counting back from the end: with a size of 5 and outerIndex17 at 2 it
                    // reads index 3. The try around this step swallows any exception it throws,
                    // and the loop goes on to the inner pass.
                    labels4.set(1519575275, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1519575275");
                } catch (Exception e) {}
                // List.set replaces an element without changing the list's size, so this bound
                // stays fixed for the whole pass.
                for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                    // Builds a String by appending an int from offsets and a literal to the
                    // element read from the mirrored index, then writes it back at innerIndex18.
                    labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1519575275] + "1519575275");
                    // The bound is outerIndex17 + innerIndex18. With a bound of 7, for example,
                    // cellIndex visits 0, 2 and 6, then becomes 14 and the loop stops.
                    for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                        try {
                            // Only index 0 appends to its own element: with "a" stored there and
                            // outerIndex17 at 3, it becomes "a3".
                            if (cellIndex == 0) {
                                labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                            } else {
                                // Every cell other than 0 takes its value from one fixed index
                                // plus innerIndex18. Any exception from either branch is caught
                                // just below and ignored, so the cell loop keeps stepping.
                                labels4.set(cellIndex, labels4.get(1519575275) + innerIndex18);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // Same pass as the one above, over the same static state and with the same literal. It
        // runs immediately after, so it does work only where the previous pass left a counter
        // short of its bound.
        if (offsets != null) {
            // Resumes from the outerIndex17 value the first pass left behind.
            for (; outerIndex17 < offsets.length; ++outerIndex17) {
                try {
                    labels4.set(1519575275, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1519575275");
                } catch (Exception e) {}
                for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                    labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1519575275] + "1519575275");
                    for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                        try {
                            if (cellIndex == 0) {
                                labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                            } else {
                                labels4.set(cellIndex, labels4.get(1519575275) + innerIndex18);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // A third copy of the same pass. If the earlier passes ran to their bounds, all three
        // loops here are skipped.
        if (offsets != null) {
            for (; outerIndex17 < offsets.length; ++outerIndex17) {
                try {
                    labels4.set(1519575275, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1519575275");
                } catch (Exception e) {}
                for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                    labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1519575275] + "1519575275");
                    for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                        try {
                            if (cellIndex == 0) {
                                labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                            } else {
                                labels4.set(cellIndex, labels4.get(1519575275) + innerIndex18);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // pager is the pager the adapter and listener attach to. Without it no tabs are built
        // and no listener is set, but the passes above have already run.
        if (pager == null) return;

        // Tabs are added in call order, and that order fixes the positions the page listener below
        // maps to tab keys. Moving or inserting a tab means changing both mappings in onPageSelected.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());

        // Same pass shape with a different literal. It runs after the adapter is created and
        // before any tab is added, and it touches labels4 and the counters but not the adapter.
        if (offsets != null) {
            for (; outerIndex17 < offsets.length; ++outerIndex17) {
                try {
                    // As before, the try swallows any exception from this single step.
                    labels4.set(121012948, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "121012948");
                } catch (Exception e) {}
                for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                    labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[121012948] + "121012948");
                    for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                        try {
                            if (cellIndex == 0) {
                                labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                            } else {
                                labels4.set(cellIndex, labels4.get(121012948) + innerIndex18);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // Repeats the pass above with the same literal and the same shared counters.
        if (offsets != null) {
            for (; outerIndex17 < offsets.length; ++outerIndex17) {
                try {
                    labels4.set(121012948, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "121012948");
                } catch (Exception e) {}
                for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                    labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[121012948] + "121012948");
                    for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                        try {
                            if (cellIndex == 0) {
                                labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                            } else {
                                labels4.set(cellIndex, labels4.get(121012948) + innerIndex18);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // The last pass before tabs are added. The tab setup that follows does not read labels4 or
        // offsets.
        if (offsets != null) {
            for (; outerIndex17 < offsets.length; ++outerIndex17) {
                try {
                    labels4.set(121012948, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "121012948");
                } catch (Exception e) {}
                for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                    labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[121012948] + "121012948");
                    for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                        try {
                            if (cellIndex == 0) {
                                labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                            } else {
                                labels4.set(cellIndex, labels4.get(121012948) + innerIndex18);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        // The two tabs added only when StringDecryptor.hasUsagePages go first. This shifts the three tabs that
        // are always present from positions 0–2 to 2–4; for example, CallForwardingFragment sits at
        // position 2 with the usage pages and at position 0 otherwise.
        if (StringDecryptor.hasUsagePages) {
            // The usage tab takes position 0. Its title is looked up through getResources at this
            // moment.
            adapter.addFragment(new UsageFragment(), getResources().getString(R.string.cd));
            // The dashboard tab takes position 1, the last position filled only when the flag is
            // set.
            adapter.addFragment(new DashboardFragment(), getResources().getString(R.string.cc));
        }

        // These three tabs are added whether or not StringDecryptor.hasUsagePages is set, always in this order
        // and always after the usage pages.
        adapter.addFragment(new CallForwardingFragment(), getResources().getString(R.string.c4));
        // CallWaitingFragment lands at position 1 without the usage pages, or at 3 with them. Both
        // positions report "cw" in onPageSelected.
        adapter.addFragment(new CallWaitingFragment(), getResources().getString(R.string.c6));
        // InvoicesFragment is added last, at position 2 or 4, and both positions report "hs".
        adapter.addFragment(new InvoicesFragment(), getResources().getString(R.string.d8));

        // The adapter is set only after every tab is added, so the pager reads the full tab count
        // when it first asks the adapter.
        pager.setAdapter(adapter);
        // This adds to the pager's listeners and does not replace any. If setupViews runs twice on
        // one pager, each selection reports its tab key twice and the keyboard is hidden twice per
        // scroll callback.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // ViewPager calls this repeatedly while a page is dragged or settling, not only once
            // per change.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The keyboard is hidden on every call to onPageScrolled, whatever the two ints and
                // the float are, so this may run many times in a row.
                AppActions.hideKeyboard(getActivity());
            }

            // onPageScrollStateChanged is left empty, so calls to it have no effect on tabs, tab keys
            // or the keyboard.
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Positions reaching onPageSelected must line up with the tab order built in setupViews.
            // Both places branch on StringDecryptor.hasUsagePages, but each reads it at its own time, so
            // the mapping below follows the flag's value when the page changes, not when the tabs were added.
            @Override
            public void onPageSelected(int position) {
                // These passes run on every page selection, before any tab key is reported. They
                // share the static counters with setupViews, so once setupViews has taken them to
                // their bounds they do work only if labels4 or offsets have grown since.
                if (offsets != null) {
                    for (; outerIndex17 < offsets.length; ++outerIndex17) {
                        try {
                            // The try limits the effect of an exception here to this one step, so
                            // selection handling carries on.
                            labels4.set(283652004, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "283652004");
                        } catch (Exception e) {}
                        for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                            labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[283652004] + "283652004");
                            for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                try {
                                    if (cellIndex == 0) {
                                        labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                    } else {
                                        labels4.set(cellIndex, labels4.get(283652004) + innerIndex18);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                // Second copy of the selection-time pass, resuming from the counters the first
                // copy left.
                if (offsets != null) {
                    for (; outerIndex17 < offsets.length; ++outerIndex17) {
                        try {
                            labels4.set(283652004, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "283652004");
                        } catch (Exception e) {}
                        for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                            labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[283652004] + "283652004");
                            for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                try {
                                    if (cellIndex == 0) {
                                        labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                    } else {
                                        labels4.set(cellIndex, labels4.get(283652004) + innerIndex18);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                // Third copy. The position mapping below does not use anything these passes
                // change.
                if (offsets != null) {
                    for (; outerIndex17 < offsets.length; ++outerIndex17) {
                        try {
                            labels4.set(283652004, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "283652004");
                        } catch (Exception e) {}
                        for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                            labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[283652004] + "283652004");
                            for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                try {
                                    if (cellIndex == 0) {
                                        labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                    } else {
                                        labels4.set(cellIndex, labels4.get(283652004) + innerIndex18);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                // With the usage pages there are five tabs, and positions 0 to 4 report "dn",
                // "dm", "cf", "cw" and "hs" in that order. The last three are the same tab keys
                // the other branch reports at 0 to 2, because the same three tabs sit two places
                // further right. Any other position reports nothing.
                if (StringDecryptor.hasUsagePages) {
                    // Runs only when the flag is true at selection time, ahead of the five-way
                    // position mapping.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                // Same step shape as the others, with this branch's own literal.
                                labels4.set(1693518607, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1693518607");
                            } catch (Exception e) {}
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1693518607] + "1693518607");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(1693518607) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // Repeats the pass above within the same branch, continuing from the shared
                    // counters.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                labels4.set(1693518607, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1693518607");
                            } catch (Exception e) {}
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1693518607] + "1693518607");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(1693518607) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // The last pass before the key for one of five positions is chosen.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                labels4.set(1693518607, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1693518607");
                            } catch (Exception e) {
                            }
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1693518607] + "1693518607");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(1693518607) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // Report the key of the selected tab
                    if (position == 0) AppActions.onTabSelected("dn");
                    else if (position == 1) AppActions.onTabSelected("dm");
                    else if (position == 2) AppActions.onTabSelected("cf");
                    else if (position == 3) AppActions.onTabSelected("cw");
                    else if (position == 4) AppActions.onTabSelected("hs");
                } else {
                    // Without the usage pages only three tabs exist, so only positions 0 to 2 are
                    // mapped.
                    if (offsets != null) {
                        // Runs only when the flag is false at selection time, before the three-way
                        // mapping at the end of this branch.
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                // Any exception from this step is caught and dropped, and the
                                // inner loop still runs.
                                labels4.set(1586790754, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1586790754");
                            } catch (Exception e) {
                            }
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1586790754] + "1586790754");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(1586790754) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // Second copy in this branch, resuming where the first left the counters.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                labels4.set(1586790754, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1586790754");
                            } catch (Exception e) {
                            }
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1586790754] + "1586790754");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(1586790754) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // Third copy with the same literal, over the same shared state.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                labels4.set(1586790754, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "1586790754");
                            } catch (Exception e) {
                            }
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[1586790754] + "1586790754");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(1586790754) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // A further three passes with another literal, still inside the three-tab
                    // branch, run before any key is reported.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                // Same mirrored read from the end of labels4 as in every other
                                // pass; only the literal differs.
                                labels4.set(496999350, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "496999350");
                            } catch (Exception e) {}
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[496999350] + "496999350");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(496999350) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // Repeats the pass above, continuing from the shared counters.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                labels4.set(496999350, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "496999350");
                            } catch (Exception e) {}
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[496999350] + "496999350");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(496999350) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // The final pass before the position is mapped to "cf", "cw" or "hs".
                    // Positions outside 0 to 2 reach the end of the method without any report.
                    if (offsets != null) {
                        for (; outerIndex17 < offsets.length; ++outerIndex17) {
                            try {
                                labels4.set(496999350, labels4.get(labels4.size() - outerIndex17) + offsets[outerIndex17] + "496999350");
                            } catch (Exception e) {}
                            for (; innerIndex18 < labels4.size(); ++innerIndex18) {
                                labels4.set(innerIndex18, labels4.get(labels4.size() - innerIndex18) + offsets[496999350] + "496999350");
                                for (; cellIndex < outerIndex17 + innerIndex18; cellIndex += cellIndex + 2) {
                                    try {
                                        if (cellIndex == 0) {
                                            labels4.set(cellIndex, labels4.get(0) + outerIndex17);
                                        } else {
                                            labels4.set(cellIndex, labels4.get(496999350) + innerIndex18);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }

                    // These are the tab keys used for positions 2 to 4 in the usage pages branch,
                    // moved down by the two tabs that are left out here. A position above 2 reports
                    // nothing.
                    if (position == 0) AppActions.onTabSelected("cf");
                    else if (position == 1) AppActions.onTabSelected("cw");
                    else if (position == 2) AppActions.onTabSelected("hs");
                }
            }
        });
    }

    /**
     * The requested tab index is ignored, so this call changes nothing on screen.
     */
    @Override
    public void onPageSelected(int position) {
    }
}
