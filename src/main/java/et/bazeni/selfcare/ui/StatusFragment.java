/*
 * Shows one package category on a page of its own. The view comes from package_page_rp,
 * showCategory("r") fills it once the view exists, and each chosen option goes to dialOption under
 * the key "rp".
 */
package et.bazeni.selfcare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.AbstractPageLoader;

/**
 * Package category "rp": one list of packages, with no periods.
 */
public class StatusFragment extends AbstractPageLoader {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.package_page_rp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showCategory("r");
    }

    @Override
    public void dispatchAction(boolean forOther, int position, MediaFile option) {
        // The second argument is always false here; forOther, position and option pass through
        // unchanged.
        dialOption("rp", false, forOther, position, option);
    }
}
