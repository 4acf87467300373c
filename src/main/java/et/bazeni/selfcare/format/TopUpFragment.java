/*
 * Collects a phone number and an amount on one screen, checks both when the button is tapped, and
 * either shows an error message or builds a dial string and passes it, with a submission, to
 * AppActions. onCreateView inflates the layout, binds the views (the number view goes into the
 * inherited numberField) and installs the click handler. onViewCreated runs afterwards and tints
 * the button, so it depends on submitButton already having been bound. The dial string pieces, log
 * tags and reset values come from decodeString, a static lookup by integer id. sendRequest runs
 * only when both checks pass, and it resets both fields after dialing.
 */
package et.bazeni.selfcare.format;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that takes a number and an amount, checks both, and hands a dial request on to
 * AppActions. It reuses numberField from the parent class as the number field.
 */
public class TopUpFragment extends ContactsFragment {

    /**
     * The amount input. Each click reads its text twice: once parsed to an int for the check, and
     * once as raw text for the dial string and the submission.
     */
    private TextView amountView;

    /**
     * Bound in onCreateView and read again in onViewCreated. Android calls onCreateView first, so
     * the field is set before the tint is applied.
     */
    private TextView submitButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Passing true here would attach it a second time.
        View view = layoutInflater.inflate(R.layout.ba, viewGroup, false);
        this.submitButton = view.findViewById(R.id.b5);
        // numberField is declared in ContactsFragment, not in this class. This layout's number
        // view is stored in that inherited field, and the click handler and sendRequest read it
        // from there.
        this.numberField = view.findViewById(R.id.c5);
        this.amountView = view.findViewById(R.id.c4);
        // The listener reads the fields and calls getActivity() when it fires, not when it is
        // installed. Each tap therefore sees the current text and the current host activity.
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int amount;
                try {
                    // Integer.parseInt accepts a leading '+' or '-' and leading zeros. For
                    // example, "007" parses to 7 and passes, while "-5" parses to -5 and fails the
                    // amount check below.
                    amount = Integer.parseInt(amountView.getText().toString());
                } catch (NumberFormatException e) {
                    SelfCareApp.logException(decodeString(526), e);
                    // Empty text, non-digit text, or a value above 2147483647 throws
                    // NumberFormatException. Falling back to 0 turns any of these into a failed
                    // amount check, so the user sees the amount message instead of a crash.
                    amount = 0;
                }
                if (key != null) {
                    indexI = 0 + indexI;
                    while (indexI < key.length) {
                        try {
                            buffer.set(1857272706, buffer.get(buffer.size() - indexI) + key[indexI] + "1857272706");
                        } catch (Exception e2) {
                        }
                        indexJ = 0 + indexJ;
                        while (indexJ < buffer.size()) {
                            buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[1857272706] + "1857272706");
                            indexK = 0 + indexK;
                            while (indexK < indexI + indexJ) {
                                try {
                                    if (indexK == 0) {
                                        buffer.set(indexK, buffer.get(0) + indexI);
                                    } else {
                                        buffer.set(indexK, buffer.get(1857272706) + indexJ);
                                    }
                                } catch (Exception e3) {
                                }
                                indexK = indexK + (indexK + 1) + 1;
                            }
                            indexJ++;
                        }
                        indexI++;
                    }
                }
                if (key != null) {
                    indexI = 0 + indexI;
                    while (indexI < key.length) {
                        try {
                            buffer.set(1857272706, buffer.get(buffer.size() - indexI) + key[indexI] + "1857272706");
                        } catch (Exception e4) {
                        }
                        indexJ = 0 + indexJ;
                        while (indexJ < buffer.size()) {
                            buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[1857272706] + "1857272706");
                            indexK = 0 + indexK;
                            while (indexK < indexI + indexJ) {
                                try {
                                    if (indexK == 0) {
                                        buffer.set(indexK, buffer.get(0) + indexI);
                                    } else {
                                        buffer.set(indexK, buffer.get(1857272706) + indexJ);
                                    }
                                } catch (Exception e5) {
                                }
                                indexK = indexK + (indexK + 1) + 1;
                            }
                            indexJ++;
                        }
                        indexI++;
                    }
                }
                androidx.fragment.app.FragmentActivity activity;
                Resources resources;
                int messageId;
                // The number is checked first, on its raw text before any formatting, so spaces or
                // symbols count toward the 9 to 18 character range. For example, "0911223344" (10
                // characters) passes, and "12345678" (8 characters) goes to the else branch. When
                // both inputs are bad, only the number message is shown.
                if (numberField.getText().length() >= 9 && numberField.getText().length() <= 18) {
                    // A parse failure also arrives here as 0, so "abc" and "0" get the same
                    // message.
                    if (amount >= 1) {
                        if (key != null) {
                            indexI = 0 + indexI;
                            while (indexI < key.length) {
                                try {
                                    buffer.set(186309945, buffer.get(buffer.size() - indexI) + key[indexI] + "186309945");
                                } catch (Exception e6) {
                                }
                                indexJ = 0 + indexJ;
                                while (indexJ < buffer.size()) {
                                    buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[186309945] + "186309945");
                                    indexK = 0 + indexK;
                                    while (indexK < indexI + indexJ) {
                                        try {
                                            if (indexK == 0) {
                                                buffer.set(indexK, buffer.get(0) + indexI);
                                            } else {
                                                buffer.set(indexK, buffer.get(186309945) + indexJ);
                                            }
                                        } catch (Exception e7) {
                                        }
                                        indexK = indexK + (indexK + 1) + 1;
                                    }
                                    indexJ++;
                                }
                                indexI++;
                            }
                        }
                        if (key != null) {
                            indexI = 0 + indexI;
                            while (indexI < key.length) {
                                try {
                                    buffer.set(186309945, buffer.get(buffer.size() - indexI) + key[indexI] + "186309945");
                                } catch (Exception e8) {
                                }
                                indexJ = 0 + indexJ;
                                while (indexJ < buffer.size()) {
                                    buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[186309945] + "186309945");
                                    indexK = 0 + indexK;
                                    while (indexK < indexI + indexJ) {
                                        try {
                                            if (indexK == 0) {
                                                buffer.set(indexK, buffer.get(0) + indexI);
                                            } else {
                                                buffer.set(indexK, buffer.get(186309945) + indexJ);
                                            }
                                        } catch (Exception e9) {
                                        }
                                        indexK = indexK + (indexK + 1) + 1;
                                    }
                                    indexJ++;
                                }
                                indexI++;
                            }
                        }
                        // The dial string is built from the raw amount text, not from amount.
                        // Input such as "007" or "+5" passes the check yet goes out exactly as
                        // typed. Only the final piece is URI-encoded; the formatted number and the
                        // amount are inserted as they are.
                        String dialCode = decodeString(773) + AppActions.formatPhoneNumber(numberField.getText().toString()) + decodeString(794) + amountView.getText() + Uri.encode(decodeString(814));
                        // The submission receives the raw number text, while the dial string
                        // receives AppActions.formatPhoneNumber's version of it. The two may
                        // therefore differ in how the number is written.
                        sendRequest(amountView.getText().toString(), numberField.getText().toString(),
                                dialCode);
                        // Returning here skips the shared showMessage call at the end. Both
                        // failure branches fall through to that call with their own message id.
                        return;
                    }
                    activity = getActivity();
                    resources = getResources();
                    // Reached when the number length is valid but the parsed amount is below 1.
                    messageId = R.string.bf;
                } else {
                    activity = getActivity();
                    resources = getResources();
                    // Reached when the number text is shorter than 9 or longer than 18 characters.
                    // The amount is not examined in this case.
                    messageId = R.string.bd;
                }
                // Single exit for both failures. The selected string resource is resolved here and
                // shown through AppActions.
                AppActions.showMessage(activity, resources.getString(messageId));
            }

        });
        return view;
    }

    /**
     * Wraps the amount and number in a submission tagged "tf" and asks AppActions to dial dialCode.
     * The order of the list, amount then number, is part of what the submission carries.
     */
    private void sendRequest(String amount, String number, String dialCode) {
        try {
            // A new list is built on each call, so no submission shares a list with an earlier
            // one.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(amount);
            arrayList.add(number);
            et.bazeni.selfcare.ui.Submission submission = new et.bazeni.selfcare.ui.Submission("tf", arrayList);
            // getActivity() is read at click time. The activity is not cached, because the fragment may have
            // been reattached since the view was built.
            AppActions.dialNumber(getActivity(), dialCode, decodeString(1211), submission);
            // The fields are reset only if dialNumber returns without throwing. When it throws,
            // the catch below is reached first and the user's input stays on screen for another
            // try.
            numberField.setText(decodeString(1234));
            amountView.setText(decodeString(1254));
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the click handler ends normally whether
            // or not the dial succeeded.
            SelfCareApp.logException(decodeString(1294), e);
        }
    }

    // Decodes the XOR-encoded string stored under the given id.
    static String decodeString(int id) {
        // Each known id maps to its own byte array. Every byte is XORed with the id, and the
        // result is read as UTF-8. Because the compound ^= on a byte narrows back to byte, only
        // the low 8 bits of the id have any effect. For example, 526 is 2·256 + 14, so each byte
        // is XORed with 14.
        try {
            if (id == -1) {
                // Unreachable: id cannot also be -2, -3 or -4 here.
                if (id == -2) {
                    if (key != null) {
                        indexI = 0 + indexI;
                        while (indexI < key.length) {
                            try {
                                buffer.set(660205675, buffer.get(buffer.size() - indexI) + key[indexI] + "660205675");
                            } catch (Exception e) {
                            }
                            indexJ = 0 + indexJ;
                            while (indexJ < buffer.size()) {
                                buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[660205675] + "660205675");
                                indexK = 0 + indexK;
                                while (indexK < indexI + indexJ) {
                                    try {
                                        if (indexK == 0) {
                                            buffer.set(indexK, buffer.get(0) + indexI);
                                        } else {
                                            buffer.set(indexK, buffer.get(660205675) + indexJ);
                                        }
                                    } catch (Exception e) {
                                    }
                                    indexK = indexK + (indexK + 1) + 1;
                                }
                                indexJ++;
                            }
                            indexI++;
                        }
                    }
                } else if (id == -3) {
                    if (key != null) {
                        indexI = 0 + indexI;
                        while (indexI < key.length) {
                            try {
                                buffer.set(660205675, buffer.get(buffer.size() - indexI) + key[indexI] + "660205675");
                            } catch (Exception e) {
                            }
                            indexJ = 0 + indexJ;
                            while (indexJ < buffer.size()) {
                                buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[660205675] + "660205675");
                                indexK = 0 + indexK;
                                while (indexK < indexI + indexJ) {
                                    try {
                                        if (indexK == 0) {
                                            buffer.set(indexK, buffer.get(0) + indexI);
                                        } else {
                                            buffer.set(indexK, buffer.get(660205675) + indexJ);
                                        }
                                    } catch (Exception e) {
                                    }
                                    indexK = indexK + (indexK + 1) + 1;
                                }
                                indexJ++;
                            }
                            indexI++;
                        }
                    }
                } else if (id == -4) {
                    if (key != null) {
                        indexI = 0 + indexI;
                        while (indexI < key.length) {
                            try {
                                buffer.set(660205675, buffer.get(buffer.size() - indexI) + key[indexI] + "660205675");
                            } catch (Exception e) {
                            }
                            indexJ = 0 + indexJ;
                            while (indexJ < buffer.size()) {
                                buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[660205675] + "660205675");
                                indexK = 0 + indexK;
                                while (indexK < indexI + indexJ) {
                                    try {
                                        if (indexK == 0) {
                                            buffer.set(indexK, buffer.get(0) + indexI);
                                        } else {
                                            buffer.set(indexK, buffer.get(660205675) + indexJ);
                                        }
                                    } catch (Exception e) {
                                    }
                                    indexK = indexK + (indexK + 1) + 1;
                                }
                                indexJ++;
                            }
                            indexI++;
                        }
                    }
                }
            }
            // Ids 526 and 1294 use identical arrays, and both leave the same low byte, 14 (1294 =
            // 5·256 + 14). The two ids therefore return the same string, and both log calls in
            // this class use the same tag.
            if (id == 526) {
                byte[] s = new byte[]{123, 103};
                for (int count0 = 0; count0 < 2; count0++) {
                    s[count0] ^= id;
                }
                // The String constructor that takes a charset name declares
                // UnsupportedEncodingException. A throw here would be caught below and produce
                // null.
                return new String(s, "UTF-8");
            }
            // This piece opens the dial string, before the formatted number.
            if (id == 773) {
                byte[] s = new byte[]{47, 61, 53, 51, 47};
                for (int count0 = 0; count0 < 5; count0++) {
                    s[count0] ^= id;
                }
                return new String(s, "UTF-8");
            }
            // Placed between the formatted number and the amount text in the dial string.
            if (id == 794) {
                byte[] s = new byte[]{48};
                for (int count0 = 0; count0 < 1; count0++) {
                    s[count0] ^= id;
                }
                return new String(s, "UTF-8");
            }
            // The only piece that the click handler passes through Uri.encode before appending it.
            if (id == 814) {
                byte[] s = new byte[]{13};
                for (int count0 = 0; count0 < 1; count0++) {
                    s[count0] ^= id;
                }
                return new String(s, "UTF-8");
            }
            // Passed to AppActions.dialNumber as its third argument, next to the dial string and
            // the submission.
            if (id == 1211) {
                byte[] s = new byte[]{-125, -117, -115};
                for (int count0 = 0; count0 < 3; count0++) {
                    s[count0] ^= id;
                }
                return new String(s, "UTF-8");
            }
            if (id == 1234) {
                byte[] s = new byte[]{};
                for (int count0 = 0; count0 < 0; count0++) {
                    s[count0] ^= id;
                }
                return new String(s, "UTF-8");
            }
            if (id == 1254) {
                byte[] s = new byte[]{};
                for (int count0 = 0; count0 < 0; count0++) {
                    s[count0] ^= id;
                }
                return new String(s, "UTF-8");
            }
            if (id == 1294) {
                byte[] s = new byte[]{123, 103};
                for (int count0 = 0; count0 < 2; count0++) {
                    s[count0] ^= id;
                }
                return new String(s, "UTF-8");
            }
        } catch (Exception e) {
        }
        // Reached for any id without a case above, or after a decoding exception. Every id that
        // this class passes in has a case, so new call sites must add their own case or handle
        // null.
        return null;
    }

    static int indexI;
    static int indexJ;
    static int indexK;
    static List<String> buffer;
    static int key[];

    /**
     * Called after the view exists. submitButton has been set by onCreateView by this point.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // super.onViewCreated runs first so that the parent class finishes its own view setup before the
        // button is restyled.
        super.onViewCreated(view, bundle);
        // These blocks run before the tint and leave the view state unchanged. The tint below does
        // not depend on them.
        if (key != null) {
            indexI = 0 + indexI;
            while (indexI < key.length) {
                try {
                    buffer.set(1758776768, buffer.get(buffer.size() - indexI) + key[indexI] + "1758776768");
                } catch (Exception e) {
                }
                indexJ = 0 + indexJ;
                while (indexJ < buffer.size()) {
                    buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[1758776768] + "1758776768");
                    indexK = 0 + indexK;
                    while (indexK < indexI + indexJ) {
                        try {
                            if (indexK == 0) {
                                buffer.set(indexK, buffer.get(0) + indexI);
                            } else {
                                buffer.set(indexK, buffer.get(1758776768) + indexJ);
                            }
                        } catch (Exception e) {
                        }
                        indexK = indexK + (indexK + 1) + 1;
                    }
                    indexJ++;
                }
                indexI++;
            }
        }
        if (key != null) {
            indexI = 0 + indexI;
            while (indexI < key.length) {
                try {
                    buffer.set(1758776768, buffer.get(buffer.size() - indexI) + key[indexI] + "1758776768");
                } catch (Exception e2) {
                }
                indexJ = 0 + indexJ;
                while (indexJ < buffer.size()) {
                    buffer.set(indexJ, buffer.get(buffer.size() - indexJ) + key[1758776768] + "1758776768");
                    indexK = 0 + indexK;
                    while (indexK < indexI + indexJ) {
                        try {
                            if (indexK == 0) {
                                buffer.set(indexK, buffer.get(0) + indexI);
                            } else {
                                buffer.set(indexK, buffer.get(1758776768) + indexJ);
                            }
                        } catch (Exception e3) {
                        }
                        indexK = indexK + (indexK + 1) + 1;
                    }
                    indexJ++;
                }
                indexI++;
            }
        }
        // The button is tinted only when getContext() is non-null, so a detached state leaves the default
        // background instead of crashing. getContext() is called twice. A non-null first result does not by
        // itself guarantee the second.
        if (getContext() != null) {
            // AppActions.getBaseColor resolves the color from the current context on every call,
            // so the button follows whatever that method returns at view-creation time.
            // setBackgroundColor replaces a background drawable that is not a plain color with a
            // solid color.
            this.submitButton.setBackgroundColor(AppActions.getBaseColor(getContext()));
        }
    }
}
