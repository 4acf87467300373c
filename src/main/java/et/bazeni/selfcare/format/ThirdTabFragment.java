/*
 * Builds a recharge tab that dials a number-filled template. The send button checks the number's
 * length, puts the formatted number into the templateId string, URI-encodes the result and dials
 * it under key. A Submission keeps the raw number. onViewCreated then paints the button in the
 * base color.
 */
package et.bazeni.selfcare.format;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.Submission;

/**
 * Third recharge tab ("cm"): takes a phone number and dials the {@code R.string.call_me_code}
 * template with it.
 */
public class ThirdTabFragment extends ContactsFragment {

    private TextView sendButton;
    /** The tab's layout, dial template and key; BalanceFragment gives its own. */
    protected int layoutId = R.layout.tab_call_me;
    protected int templateId = R.string.call_me_code;
    protected String key = "cm";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layoutId, templateId and key are read only here and in the click handler, so a subclass
        // must set them before the view is built.
        View view = inflater.inflate(layoutId, container, false);
        numberField = view.findViewById(R.id.c5);
        sendButton = view.findViewById(R.id.b8);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String number = numberField.getText().toString();
                    // A bad length shows R.string.bi and returns before anything is dialed.
                    if (AppActions.isBadPhoneLength(number)) {
                        AppActions.showMessage(getActivity(), getResources().getString(R.string.bi));
                        return;
                    }
                    ArrayList<String> params = new ArrayList<>();
                    params.add(number);
                    // Uri.encode percent-escapes characters such as '#' so the filled template can
                    // go into a URI.
                    String code = Uri.encode(getResources().getString(templateId, AppActions.formatPhoneNumber(number)));
                    AppActions.dialNumber(getActivity(), code, key, new Submission(key, params));
                    // The field is cleared only after dialNumber returns; if it throws, the text
                    // stays.
                    numberField.setText("");
                } catch (Exception e) {
                    // A failure is logged under the tab's key.
                    SelfCareApp.logException(key, e);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getContext() is null when the fragment is detached; the button then keeps its layout
        // color.
        if (getContext() != null)
            sendButton.setBackgroundColor(AppActions.getBaseColor(getContext()));
    }
}
