/*
 * Queries UsageStatsManager for today, the current week and the current month, each from
 * DateRanges at offset 0. It adds one inflated section view per period to sectionsView in that
 * order. loadSection turns the aggregated stats into a sorted list of Stamps. showSection sums
 * their foreground times and passes that total to the adapter along with the list.
 */
package et.bazeni.selfcare.ui;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.AppListAdapter;
import et.bazeni.selfcare.format.ElapsedTimeFormatter;
import et.bazeni.selfcare.format.Section;
import et.bazeni.selfcare.format.Stamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Account tab "dn": the apps' foreground time today, this week and this month from
 * UsageStatsManager, one Section each, longest first, with each app's share of the period.
 */
public class UsageFragment extends Fragment {
    private ViewGroup sectionsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.usage, container, false);
        sectionsView = view.findViewById(R.id.usage_sections);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        DateRanges ranges = DateRanges.instance;
        List<Section> sections = new ArrayList<>();
        sections.add(loadSection(manager, ranges.dayRange(0), ranges.relativeDayLabel(context, 0)));
        sections.add(loadSection(manager, ranges.weekBounds(0), ranges.weekLabel(context, 0)));
        sections.add(loadSection(manager, ranges.monthRange(0), ranges.monthLabel(0)));
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Section section : sections) {
            showSection(inflater, section);
        }
    }

    /** The apps used in [range[0], range[1]] as Stamps (package name, foreground ms), longest first. */
    private static Section loadSection(UsageStatsManager manager, long[] range, String label) {
        ArrayList<Stamp> items = new ArrayList<>();
        // The aggregated map holds one UsageStats per package name, merged over the whole range.
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(range[0], range[1]);
        for (UsageStats entry : stats.values()) {
            // Packages with zero foreground time are dropped, so both the list and the later total
            // cover only apps that appear as rows.
            if (entry.getTotalTimeInForeground() > 0) {
                items.add(new Stamp(entry.getPackageName(), entry.getTotalTimeInForeground()));
            }
        }
        Collections.sort(items, new Comparator<Stamp>() {
            @Override
            public int compare(Stamp a, Stamp b) {
                // Comparing b to a gives descending order. Long.compare avoids the overflow a
                // subtraction of longs cast to int could cause. For example, 120000 ms sorts
                // before 5000 ms.
                return Long.compare(b.getForegroundTime(), a.getForegroundTime());
            }
        });
        return new Section(items, range[0], range[1], label, null);
    }

    private void showSection(LayoutInflater inflater, Section section) {
        // An empty section gives a total of 0. For example, rows of 60000, 30000 and 10000 ms give
        // a total of 100000, against which the 60000 row is 60%.
        long total = 0;
        for (Stamp stamp : section.getItems()) {
            total += stamp.getForegroundTime();
        }
        View view = inflater.inflate(R.layout.usage_section, sectionsView, false);
        TextView title = view.findViewById(R.id.section_title);
        // The title joins the period's label with the formatted total.
        title.setText(getString(R.string.usage_title, section.getTitle(),
                ElapsedTimeFormatter.CalendarFactory.format(getContext(), total)));
        RecyclerView list = view.findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        AppListAdapter adapter = new AppListAdapter(section.getItems());
        adapter.setTotalTime(total);
        list.setAdapter(adapter);
        // Sections are appended in call order, so day, week and month always appear top to bottom.
        sectionsView.addView(view);
    }
}
