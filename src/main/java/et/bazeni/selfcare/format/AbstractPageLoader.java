package et.bazeni.selfcare.format;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.Announcement;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.MediaFile;
import et.bazeni.selfcare.ui.Preferences;
import et.bazeni.selfcare.ui.Submission;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listener.OnSegmentClickListener;

/**
 * One package category: loads the stored packages of a category, period and language and lists
 * their options; a tap on an option's button buys it for this line or for the typed number.
 */
public abstract class AbstractPageLoader extends Fragment {
    /**
     * Here ownerName holds the category and ownerId the period of the current fetch;
     * VPackagesFragment and DPackagesFragment use them the other way round.
     */
    public String ownerId;
    public String ownerName;
    /** The stored language. */
    public String language;
    /** The number typed for another line. */
    public String otherNumber;
    /** The dial template of the chosen option. */
    public String dialString;
    public SegmentedControl segmentedControl;
    private LinearLayout optionList;
    /** Holds a BouncingDotsView while a fetch runs; removing it stops the dots. */
    private ViewGroup loadingView;
    private EditText numberField;

    /** Dials the option, for the typed number when forOther is true. */
    public abstract void dispatchAction(boolean forOther, int position, MediaFile option);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        language = Preferences.getInstance().getLanguage();
        segmentedControl = view.findViewById(R.id.period_segments);
        optionList = view.findViewById(R.id.options);
        loadingView = view.findViewById(R.id.loading_holder);
        numberField = view.findViewById(R.id.other_number);
    }

    /**
     * Fetches the category's first period and fetches again for each segment tapped; with no
     * periods the category has one list, under the period "a".
     */
    protected void showCategory(String category, final String... periods) {
        ownerName = category;
        ownerId = periods.length == 0 ? "a" : periods[0];
        new LoadOptionsTask().execute(ownerName, ownerId, language);
        if (periods.length == 0) {
            return;
        }
        segmentedControl.setSelectedSegment(0);
        segmentedControl.addOnSegmentClickListener(new OnSegmentClickListener() {
            @Override
            public void onSegmentClick(SegmentViewHolder segment) {
                ownerId = periods[segment.getAbsolutePosition()];
                new LoadOptionsTask().execute(ownerName, ownerId, language);
            }
        });
    }

    /**
     * Dials the option's template, its '_' made '1' for this line or '2' followed by the typed
     * number for another (the dial_self and dial_other forms), and hands on a Submission of the token with the category, the period
     * when the category has periods, the option's position and the typed number.
     */
    protected void dialOption(String token, boolean withPeriod, boolean forOther, int position, MediaFile option) {
        try {
            dialString = Uri.encode(forOther
                    ? getString(R.string.dial_other, option.getCodeTemplate().replace('_', '2'), AppActions.formatPhoneNumber(otherNumber))
                    : getString(R.string.dial_self, option.getCodeTemplate().replace('_', '1')));
            ArrayList<String> tags = new ArrayList<>();
            tags.add(ownerName);
            if (withPeriod) {
                tags.add(ownerId);
            }
            tags.add(String.valueOf(position));
            if (forOther) {
                tags.add(otherNumber);
            }
            AppActions.dialNumber(getActivity(), dialString, token, new Submission(token, tags));
        } catch (Exception e) {
            SelfCareApp.logException(token, e);
        }
    }

    /** Lists the options; each row buys its option for this line or for the typed number. */
    void showOptions(List<MediaFile> options) {
        optionList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            final MediaFile option = options.get(i);
            View row = inflater.inflate(R.layout.package_option, optionList, false);
            ((TextView) row.findViewById(R.id.option_title)).setText(option.getName());
            ((TextView) row.findViewById(R.id.option_price)).setText(option.getPrice());
            ((TextView) row.findViewById(R.id.option_validity)).setText(String.valueOf(option.getValidity()));
            row.findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchAction(false, position, option);
                }
            });
            row.findViewById(R.id.buy_other).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    otherNumber = numberField.getText().toString().trim();
                    if (otherNumber.isEmpty()) {
                        numberField.setError(getString(R.string.other_number_needed));
                        return;
                    }
                    dispatchAction(true, position, option);
                }
            });
            optionList.addView(row);
        }
    }

    /** Loads the packages of [category, period, language] and lists their options. */
    public class LoadOptionsTask extends AsyncTask<String, Void, List<MediaFile>> {
        private final Context context = getContext().getApplicationContext();

        @Override
        protected void onPreExecute() {
            optionList.removeAllViews();
            loadingView.removeAllViews();
            LayoutInflater.from(getContext()).inflate(R.layout.loading_dots, loadingView, true);
        }

        @Override
        protected List<MediaFile> doInBackground(String... keys) {
            List<MediaFile> options = new ArrayList<>();
            try {
                List<Announcement> rows = AppDatabase.getDatabase(context).announcementDao().findByKeys(keys[0], keys[1], keys[2]);
                for (Announcement row : rows) {
                    if (row.getOptions() != null) {
                        options.addAll(row.getOptions());
                    }
                }
            } catch (Exception e) {
                SelfCareApp.logException(AbstractPageLoader.class.getSimpleName(), e);
            }
            return options;
        }

        @Override
        protected void onPostExecute(List<MediaFile> options) {
            if (getView() == null) {
                return;
            }
            loadingView.removeAllViews();
            showOptions(options);
        }
    }

    /** Stores the given entries in the history off the main thread. */
    public class SaveEntryTask extends AsyncTask<TimedEntry, Void, Void> {
        private final Context context = getContext().getApplicationContext();

        @Override
        protected Void doInBackground(TimedEntry... entries) {
            for (TimedEntry entry : entries) {
                AppDatabase.getDatabase(context).timedEntryDao().add(entry);
            }
            return null;
        }
    }
}
