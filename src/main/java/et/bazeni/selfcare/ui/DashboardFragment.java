package et.bazeni.selfcare.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.sections.SectionAdapter;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.TimedEntry;

import java.util.List;

/**
 * Account tab "dm": the recorded plans (timedEntryDao), one section each with the plan's period and
 * its validity dates.
 */
public class DashboardFragment extends Fragment {
    private SectionAdapter<TimedEntry> sections;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard, container, false);
        sections = new SectionAdapter<>(inflater.getContext());
        sections.setSectionDelegate(new SectionAdapter.SectionDelegate<TimedEntry, PlanHolder>() {
            @Override
            protected PlanHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
                return new PlanHolder(inflater.inflate(R.layout.plan_section, parent, false));
            }
        });
        ((ViewGroup) view.findViewById(R.id.dashboard_sections)).addView(sections);
        return view;
    }

    /** Reads the plans again each time the tab comes back, as new ones may have been bought. */
    @Override
    public void onResume() {
        super.onResume();
        final Context app = requireContext().getApplicationContext();
        new AsyncTask<Void, Void, List<TimedEntry>>() {
            @Override
            protected List<TimedEntry> doInBackground(Void... voids) {
                try {
                    return AppDatabase.getDatabase(app).timedEntryDao().getEntries();
                } catch (Exception e) {
                    SelfCareApp.logException("dm", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<TimedEntry> entries) {
                if (entries == null || getView() == null) return;
                sections.removeAllSections();
                for (TimedEntry entry : entries) {
                    sections.addSection(entry);
                }
            }
        }.execute();
    }

    /** One plan: its period, and the dates it is valid from and to. */
    static class PlanHolder extends SectionAdapter.SectionViewHolder<TimedEntry> {
        private final TextView titleView;
        private final TextView datesView;

        PlanHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.plan_title);
            datesView = itemView.findViewById(R.id.plan_dates);
        }

        @Override
        protected void bindItem(TimedEntry entry) {
            // The title is the period key d, w, m, n or k; its label comes from the period list.
            String title = entry.getTitle();
            int period = title == null || title.length() != 1 ? -1 : "dwmnk".indexOf(title);
            titleView.setText(period < 0 ? title : getItemView().getResources()
                    .getStringArray(R.array.periods_dwmnk)[period]);
            datesView.setText(getItemView().getContext().getString(R.string.plan_dates,
                    AppActions.formatDate(entry.getStartTime()), AppActions.formatDate(entry.getEndTime())));
        }
    }
}
