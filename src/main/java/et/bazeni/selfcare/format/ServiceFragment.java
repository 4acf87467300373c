/*
 * Shows the "fp" package page. It inflates its own layout, then hands the category "f" and the
 * segment keys "d", "w" and "m" to the inherited showCategory. A picked option is dialed under
 * "fp".
 */
package et.bazeni.selfcare.format;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.ui.MediaFile;

/**
 * Package category "fp": the day, week and month packages, one segment each.
 */
public class ServiceFragment extends AbstractPageLoader {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.package_page_fp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCategory("f", "d", "w", "m");
    }

    @Override
    public void dispatchAction(boolean forOther, int position, MediaFile option) {
        // The true flag is fixed for every option on this page; the other arguments pass through
        // unchanged.
        dialOption("fp", true, forOther, position, option);
    }
}
