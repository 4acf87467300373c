package et.bazeni.selfcare.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.IndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Account tab "hs": the dial history (submissionDao), newest first; a row's action button removes
 * that row from the list and the table.
 */
public class InvoicesFragment extends Fragment {
    private final List<Submission> items = new ArrayList<>();
    private ItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.invoices, container, false);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ItemAdapter(items, inflater.getContext(), new IndexCallback() {
            @Override
            public void onIndex(int index) {
                remove(index);
            }
        });
        list.setAdapter(adapter);
        return list;
    }

    /** Reads the history again each time the tab comes back, as new dials may have been made. */
    @Override
    public void onResume() {
        super.onResume();
        final Context app = requireContext().getApplicationContext();
        new AsyncTask<Void, Void, List<Submission>>() {
            @Override
            protected List<Submission> doInBackground(Void... voids) {
                try {
                    return AppDatabase.getDatabase(app).submissionDao().getItems();
                } catch (Exception e) {
                    SelfCareApp.logException("hs", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<Submission> result) {
                if (result == null || getView() == null) return;
                items.clear();
                items.addAll(result);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    /** Drops the row at index from the list at once and from the table in the background. */
    private void remove(int index) {
        if (index < 0 || index >= items.size()) return;
        final Submission item = items.remove(index);
        // Every row is bound again, because each row's button keeps the index it was bound with.
        adapter.notifyDataSetChanged();
        final Context app = requireContext().getApplicationContext();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppDatabase.getDatabase(app).submissionDao().remove(item);
                } catch (Exception e) {
                    SelfCareApp.logException("hs", e);
                }
            }
        });
    }
}
