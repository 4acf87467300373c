package et.bazeni.selfcare.format;

import android.widget.TextView;

/**
 * Base of the recharge tabs: a {@link BaseScreenFragment} whose subclasses fill {@link #numberField}
 * from {@code R.id.c5}, the phone number field of their layout.
 */
public abstract class ContactsFragment extends BaseScreenFragment {

    /** The number field, looked up by the subclass in its onCreateView. */
    protected TextView numberField;
}
