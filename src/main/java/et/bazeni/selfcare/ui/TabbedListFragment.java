/*
 * Reads up to RECENT cached pages off the main thread and shows their titles in a list, opening
 * one record's texts at a time in a container below it. onViewCreated queues the database read.
 * Its result reaches showRecords on the main thread, which keeps the list in records so that
 * toggle can look up a tapped position. expanded is the only other state, and each tap compares
 * against it to choose between collapsing and rebuilding the texts.
 */
package et.bazeni.selfcare.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.CachedPage;
import et.bazeni.selfcare.format.ItemListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * More page tab "ca": the titles of the newest records from the server; tapping one expands its
 * texts below the list, tapping it again collapses them.
 */
public class TabbedListFragment extends Fragment {
    /** How many of the newest records the list shows. */
    private static final int RECENT = 20;

    private NestedScrollView scrollView;
    private RecyclerView titlesView;
    private ViewGroup textsView;
    private List<CachedPage> records = new ArrayList<>();
    /** The record whose texts are shown, or RecyclerView.NO_POSITION. */
    private int expanded = RecyclerView.NO_POSITION;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.records, container, false);
        scrollView = view.findViewById(R.id.records_scroll);
        titlesView = view.findViewById(R.id.record_titles);
        titlesView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        textsView = view.findViewById(R.id.record_texts);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context app = requireContext().getApplicationContext();
        // doInBackground runs on a worker thread, and onPostExecute runs on the main thread, so
        // views are only touched in onPostExecute.
        new AsyncTask<Void, Void, List<CachedPage>>() {
            @Override
            protected List<CachedPage> doInBackground(Void... voids) {
                try {
                    // The database is reached through the application context captured above, not
                    // through the fragment's context.
                    return AppDatabase.getDatabase(app).cachedPageDao().findRecent(RECENT);
                } catch (Exception e) {
                    // On failure the error is logged under "ca" and null is returned, so
                    // onPostExecute skips the update and the list stays empty.
                    SelfCareApp.logException("ca", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<CachedPage> result) {
                // getView() is null once the fragment's view is destroyed, so a read that finishes
                // after the user leaves the tab touches no views.
                if (result != null && getView() != null) showRecords(result);
            }
        }.execute();
    }

    private void showRecords(List<CachedPage> result) {
        // Titles are built in the same order as result, so adapter position i always refers to
        // records.get(i) in toggle.
        records = result;
        String[] titles = new String[result.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = result.get(i).getTitle();
        }
        ItemListAdapter adapter = new ItemListAdapter(getContext(), titles);
        adapter.setOnItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toggle(position);
            }
        });
        titlesView.setAdapter(adapter);
    }

    /** Expands the record's texts, or collapses them when they are the ones shown. */
    private void toggle(int position) {
        // A second tap on the open record only collapses it. The rows stay in textsView until
        // another record is opened.
        if (position == expanded) {
            expanded = RecyclerView.NO_POSITION;
            ViewCollapser.collapse(textsView);
            return;
        }
        expanded = position;
        // Old rows are cleared first. Without this, the texts of the previously opened record
        // would remain above the new ones.
        textsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        List<ApiResponse> texts = records.get(position).getTexts();
        // A record with null texts still expands, but into an empty container.
        if (texts != null) {
            for (ApiResponse text : texts) {
                View row = inflater.inflate(R.layout.record_text, textsView, false);
                ((TextView) row.findViewById(R.id.record_text_title)).setText(text.getTitle());
                ((TextView) row.findViewById(R.id.record_text_body)).setText(text.getDescription());
                textsView.addView(row);
            }
        }
        // The scroll waits for onFinished, so it runs after the expansion has completed rather
        // than while the container is still growing.
        ViewCollapser.expandWithListener(textsView, new ViewCollapser.OnExpandListener() {
            @Override
            public void onFinished() {
                // Brings the opened texts into view.
                scrollView.smoothScrollTo(0, textsView.getTop());
            }
        });
    }
}
