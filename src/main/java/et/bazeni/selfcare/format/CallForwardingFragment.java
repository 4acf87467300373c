/*
 * Lets the user enter or pick a phone number, then dials a forwarding code built from it, or dials
 * a separate code that turns forwarding off. The pick button checks the contacts permission. If it
 * is missing, the button and this fragment go to HomeActivity.requestContactsPermission, and
 * onToggled(true) later opens the picker. Otherwise the picker opens at once. The picker's result
 * returns through onActivityResult with request code 99 and lands in the input field via
 * applyPhoneNumber. Submitting checks the length, assembles the code from strings returned by
 * lookupString and the formatted number, and dials only after the user confirms in a dialog.
 */
package et.bazeni.selfcare.format;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.Submission;
import et.bazeni.selfcare.ui.ToggleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ToggleListener so it can pass itself to HomeActivity.requestContactsPermission and
 * receive onToggled once that request resolves. The view fields below are filled in onCreateView
 * and read by the listeners set in onViewCreated, so that order matters.
 */
public class CallForwardingFragment extends BaseScreenFragment implements ToggleListener {
    /**
     * Holds the number as typed or as filled in from a picked contact. The submit listener reads
     * it and applyPhoneNumber writes it. It stays null until onCreateView has run.
     */
    private EditText phoneField;
    /**
     * Both are TextViews used as buttons: one submits the entered number, the other dials the
     * cancel code. Both get the same base color in onViewCreated when a context is available.
     */
    private TextView submitView, cancelForwardingButton;
    /**
     * Opens the contact picker, or triggers the permission request. It is also the view handed to
     * requestContactsPermission.
     */
    private ImageView pickContactButton;

    /**
     * Shows phoneNum in a yes/no dialog and dials ussdCode only when the positive button is
     * pressed. The caller passes the raw field text as phoneNum and the fully assembled code as
     * ussdCode, so the user sees what they typed rather than the formatted form.
     */
    private void showConfirmDialog(String phoneNum, String ussdCode) {
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(1988239740, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1988239740");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1988239740] + "1988239740");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1988239740) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(1988239740, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1988239740");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1988239740] + "1988239740");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1988239740) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        // getActivity() can be null once the fragment is detached. Returning here keeps the dialog builder
        // from getting a null context.
        if (getActivity() == null) return;
        // The activity is the dialog's context. It was checked non-null just above, and the check
        // and the builder run on the same call.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The format template R.string.eg receives the raw number as its single argument.
        builder.setMessage(String.format(getResources().getString(R.string.eg), phoneNum));
        // The positive button is the only path in this dialog that reaches AppActions.dialNumber.
        builder.setPositiveButton(getResources().getString(R.string.contact), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    // A new single-item list is built on each click, so submissions never share a
                    // list. The Submission tag "cf" is the same one the cancel button uses.
                    ArrayList<String> contacts = new ArrayList<>();
                    contacts.add(phoneNum);
                    // getActivity() is called again at click time, not when the dialog was built.
                    // The third argument is whatever lookupString(2497) returns.
                    AppActions.dialNumber(getActivity(), ussdCode, lookupString(2497), new Submission("cf", contacts));
                }
                catch (Exception e) {
                    // Any exception from building or dialing is logged under the tag from
                    // lookupString(2556) and swallowed, so a failed dial leaves the dialog flow
                    // without crashing the screen.
                    SelfCareApp.logException(lookupString(2556), e);
                }
            }
        });
        // The negative button cancels the dialog and nothing is dialed. Its label R.string.c7 is
        // the same string the cancel-forwarding button puts into its Submission.
        builder.setNegativeButton(getResources().getString(R.string.c7), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        // show() creates the dialog and displays it in one step. showConfirmDialog returns right
        // away and does not wait for the user's choice.
        builder.show();
    }
    /**
     * Static fields are shared by every instance of this fragment and by the static lookupString.
     * Each block that uses them runs only when keyData is non-null.
     */
    static int[] keyData;
    static List<String> scratchList;
    /**
     * The counters start each loop with "+= 0", which keeps their current value, so a later block
     * resumes from wherever an earlier one left them rather than from zero.
     */
    static int outerIndex6, innerIndex7, stepIndex;

    // Decodes the XOR-masked string stored under the given id; null for unknown ids.
    static String lookupString(int opcode) {
        // Starts as null, so an id that matches no case, or a case whose decoding throws, returns
        // null.
        String result = null;
        // The try covers new String(bytes, "UTF-8"), which declares UnsupportedEncodingException.
        // Any exception is swallowed and leaves result as it was.
        try {
            // Each case keeps its own masked byte array and uses the case's id as the mask, so a
            // stored string can only be recovered through the id it is filed under.
            switch (opcode) {
                case 1950:
                    byte[] data1950 = new byte[]{-1, -16, -6, -20, -15, -9, -6, -80, -9, -16, -22, -5, -16, -22, -80, -1, -3, -22, -9, -15, -16, -80, -50, -41, -35, -43};
                    // "^=" on a byte narrows the result back to byte, so only the low eight bits
                    // of the id take effect. For example, ids 256 and 512 would both mask with
                    // zero.
                    for (int idx = 0; idx < data1950.length; idx++) data1950[idx] ^= opcode;
                    // Decoding the unmasked bytes as UTF-8 yields one Java string. Bytes that do
                    // not form valid UTF-8 are replaced rather than raising an error.
                    result = new String(data1950, "UTF-8");
                    break;
                case 1166:
                    byte[] data1166 = new byte[]{-83};
                    for (int idx = 0; idx < data1166.length; idx++) data1166[idx] ^= opcode;
                    result = new String(data1166, "UTF-8");
                    break;
                case 2497:
                    byte[] data2497 = new byte[]{-13, -16, -20, -96};
                    for (int idx = 0; idx < data2497.length; idx++) data2497[idx] ^= opcode;
                    result = new String(data2497, "UTF-8");
                    break;
                case 1555:
                    byte[] data1555 = new byte[]{102, 122};
                    for (int idx = 0; idx < data1555.length; idx++) data1555[idx] ^= opcode;
                    result = new String(data1555, "UTF-8");
                    break;
                case 2023:
                    byte[] data2023 = new byte[]{-110, -114};
                    for (int idx = 0; idx < data2023.length; idx++) data2023[idx] ^= opcode;
                    result = new String(data2023, "UTF-8");
                    break;
                case 1496:
                    byte[] data1496 = new byte[]{-22, -23, -11, -68};
                    for (int idx = 0; idx < data1496.length; idx++) data1496[idx] ^= opcode;
                    result = new String(data1496, "UTF-8");
                    break;
                case 2556:
                    byte[] data2556 = new byte[]{-119, -107};
                    for (int idx = 0; idx < data2556.length; idx++) data2556[idx] ^= opcode;
                    result = new String(data2556, "UTF-8");
                    break;
                case 1149:
                    byte[] data1149 = new byte[]{87, 79, 76, 87};
                    for (int idx = 0; idx < data1149.length; idx++) data1149[idx] ^= opcode;
                    result = new String(data1149, "UTF-8");
                    break;
                case 1345:
                    byte[] data1345 = new byte[]{98};
                    for (int idx = 0; idx < data1345.length; idx++) data1345[idx] ^= opcode;
                    result = new String(data1345, "UTF-8");
                    break;
                case 1886:
                    byte[] data1886 = new byte[]{};
                    for (int idx = 0; idx < data1886.length; idx++) data1886[idx] ^= opcode;
                    result = new String(data1886, "UTF-8");
                    break;
                case 1332:
                    byte[] data1332 = new byte[]{23};
                    for (int idx = 0; idx < data1332.length; idx++) data1332[idx] ^= opcode;
                    result = new String(data1332, "UTF-8");
                    break;
                case 1337:
                    byte[] data1337 = new byte[]{11, 8};
                    for (int idx = 0; idx < data1337.length; idx++) data1337[idx] ^= opcode;
                    result = new String(data1337, "UTF-8");
                    break;
            }
        } catch (Exception e) {}
        if (opcode == -1) {
            if (opcode == -2) {
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
            }
            else if (opcode == -3) {
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
            }
            else if (opcode == -4) {
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(513663219, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "513663219");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[513663219] + "513663219");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(513663219) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
            }
        }
        // The value is a new String on each call. Callers that concatenate it, such as the submit
        // and cancel listeners, get the text "null" if the id was not matched.
        return result;
    }

    /**
     * Starts the contact picker with request code 99. onActivityResult() matches that same value, so the two must
     * change together.
     */
    private void launchContactPicker() {
        try {
            // The intent's action comes from lookupString(1950) and its data is the contacts table
            // URI. The picked row comes back as the data Intent in onActivityResult.
            Intent picker = new Intent(
                    lookupString(1950),
                    ContactsContract.Contacts.CONTENT_URI
            );
            // startActivityForResult is called with the intent and request code 99. Its result comes back through onActivityResult().
            startActivityForResult(picker, 99);
        } catch (Exception ex) {
            // startActivityForResult throws ActivityNotFoundException when no app handles the
            // intent. That exception, like any other here, is logged under lookupString(2023)
            // instead of crashing the click handler.
            SelfCareApp.logException(lookupString(2023), ex);
        }
    }

    /**
     * Puts the number into the input field after passing it through AppActions.formatPhoneNumber. It is a
     * no-op when the view has not been created yet or has already been torn down.
     */
    private void applyPhoneNumber(String number) {
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(1875429277, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1875429277");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1875429277] + "1875429277");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1875429277) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(1875429277, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1875429277");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1875429277] + "1875429277");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1875429277) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        if (phoneField != null) {
            // The submit listener runs formatPhoneNumber again on this field's text, so a picked
            // number passes through it twice before dialing.
            phoneField.setText(AppActions.formatPhoneNumber(number));
        }
    }

    /**
     * Receives the contact picker's result. It also receives any other result delivered to this
     * fragment, and every path ends by rewriting the input field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handles the result first, before the field is touched.
        super.onActivityResult(requestCode, resultCode, data);
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(1950056383, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1950056383");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1950056383] + "1950056383");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1950056383) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        String number;
        // 99 is the request code launchContactPicker uses. Only results for that code read a
        // contact.
        if (requestCode == 99) {
            if (keyData != null) {
                for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                    try {
                        scratchList.set(452410754, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "452410754");
                    } catch (Exception e) {}
                    for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                        scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[452410754] + "452410754");
                        for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                            try {
                                scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(452410754) + innerIndex7);
                            } catch (Exception ex) {}
                        }
                    }
                }
            }
            // A cancelled pick or any non-OK result returns early and leaves the field as it was.
            // So does a detached fragment, since queryContactNumber needs the activity.
            if (resultCode != Activity.RESULT_OK || getActivity() == null) {
                return;
            }
            // The value from queryContactNumber goes straight to applyPhoneNumber, so it is treated
            // as the number to fill in.
            number = AppActions.queryContactNumber(data, getActivity());
        }
        else {
            if (keyData != null) {
                for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                    try {
                        scratchList.set(792268656, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "792268656");
                    } catch (Exception e) {}
                    for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                        scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[792268656] + "792268656");
                        for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                            try {
                                scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(792268656) + innerIndex7);
                            } catch (Exception ex) {}
                        }
                    }
                }
            }
            // For these codes the number written to the field is whatever lookupString(1886)
            // returns.
            number = lookupString(1886);
        }
        // Both branches meet here. applyPhoneNumber checks phoneField for null, so a result
        // delivered after the view is gone writes nothing.
        applyPhoneNumber(number);
    }

    /**
     * Called through the listener this fragment passed to requestContactsPermission.
     */
    @Override
    public void onToggled(boolean isOn) {
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(1652985826, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1652985826");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1652985826] + "1652985826");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1652985826) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        // Only true opens the picker. False returns without changing the field or showing a
        // message.
        if (isOn) {
            launchContactPicker();
        }
    }

    /**
     * Inflates the layout and caches the views. The listeners are wired later in onViewCreated, after
     * these fields are set.
     */
    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup parent, Bundle state) {
        // attachToRoot is false because the fragment manager attaches the returned view to parent
        // itself.
        View v = inf.inflate(R.layout.au, parent, false);
        // All four ids must exist in R.layout.au: onViewCreated calls setOnClickListener on each
        // of these fields without a null check.
        phoneField = v.findViewById(R.id.c5);
        submitView = v.findViewById(R.id.ak);
        cancelForwardingButton = v.findViewById(R.id.an);
        pickContactButton = v.findViewById(R.id.cd);
        return v;
    }

    /**
     * Runs after onCreateView, so the cached views are set when the listeners are attached here.
     */
    @Override
    public void onViewCreated(View v, Bundle state) {
        super.onViewCreated(v, state);
        // The pick button either goes through the permission request or opens the picker at once.
        pickContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(1388699106, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1388699106");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1388699106] + "1388699106");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1388699106) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(1388699106, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1388699106");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1388699106] + "1388699106");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1388699106) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                // Without READ_CONTACTS, permission is requested first, and onToggled opens the
                // picker later. With a null getActivity() the check is skipped and the picker opens
                // directly.
                if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // The fragment goes in as the ToggleListener, and the picker is not opened on
                    // this path.
                    HomeActivity.requestContactsPermission(getActivity(), pickContactButton, CallForwardingFragment.this);
                } else {
                    if (keyData != null) {
                        for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                            try {
                                scratchList.set(1936752657, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1936752657");
                            } catch (Exception e) {}
                            for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                                scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1936752657] + "1936752657");
                                for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                    try {
                                        scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1936752657) + innerIndex7);
                                    } catch (Exception ex) {}
                                }
                            }
                        }
                    }
                    if (keyData != null) {
                        for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                            try {
                                scratchList.set(1936752657, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "1936752657");
                            } catch (Exception e) {}
                            for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                                scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[1936752657] + "1936752657");
                                for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                    try {
                                        scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(1936752657) + innerIndex7);
                                    } catch (Exception ex) {}
                                }
                            }
                        }
                    }
                    // Reached when the permission is already granted or getActivity() is null.
                    launchContactPicker();
                }
            }
        });

        // Submitting validates the field, builds the code and hands both to showConfirmDialog.
        // Nothing is dialed from this listener itself.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is read before validation. It is what the dialog shows, while the
                // code uses its formatted form.
                final String plain = phoneField.getText().toString();
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(258828326, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "258828326");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[258828326] + "258828326");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(258828326) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(258828326, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "258828326");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[258828326] + "258828326");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(258828326) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                if (keyData != null) {
                    for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                        try {
                            scratchList.set(258828326, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "258828326");
                        } catch (Exception e) {}
                        for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                            scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[258828326] + "258828326");
                            for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                                try {
                                    scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(258828326) + innerIndex7);
                                } catch (Exception ex) {}
                            }
                        }
                    }
                }
                // The bounds are inclusive and count every character as typed, spaces and symbols
                // included. For example, 8 characters are rejected, 9 and 18 pass, and 19 are
                // rejected with the R.string.bd message.
                if (phoneField.getText().length() < 9 || phoneField.getText().length() > 18) {
                    AppActions.showMessage(getActivity(), getResources().getString(R.string.bd));
                    return;
                }
                // Both halves come from lookupString. They are looked up on every click, after
                // validation has passed.
                String prefix = lookupString(1149);
                String suffix = lookupString(1166);
                // The code is the prefix, then the formatted number, then the URI-encoded suffix.
                // The suffix is encoded so that a character like '#' survives inside a tel: URI.
                String ussdCode = prefix + AppActions.formatPhoneNumber(plain) + Uri.encode(suffix);
                // The code is built in full before the dialog opens. Dismissing the dialog
                // discards it.
                showConfirmDialog(plain, ussdCode);
            }
        });

        // Dials the cancel code at once, with no confirmation dialog, unlike submit.
        cancelForwardingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The first and last parts go through Uri.encode and the middle part does not.
                    // For example, a '#' in either outer part becomes "%23", while the same
                    // character in the middle would stay literal.
                    String cancelCode = Uri.encode(lookupString(1332)) + lookupString(1337) + Uri.encode(lookupString(1345));
                    ArrayList<String> contacts = new ArrayList<>();
                    // The list carries the R.string.c7 text instead of a phone number, under the
                    // same "cf" tag as a forwarding submission.
                    contacts.add(getResources().getString(R.string.c7));
                    // The label argument comes from lookupString(1496), not lookupString(2497) as
                    // in the confirm dialog.
                    AppActions.dialNumber(getActivity(), cancelCode, lookupString(1496), new Submission("cf", contacts));
                }
                catch (Exception e) {
                    // Failures are logged under the tag from lookupString(1555) and swallowed, so
                    // the button press never crashes the screen.
                    SelfCareApp.logException(lookupString(1555), e);
                }
            }
        });
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(697826176, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "697826176");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[697826176] + "697826176");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(697826176) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(697826176, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "697826176");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[697826176] + "697826176");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(697826176) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        if (keyData != null) {
            for (outerIndex6 += 0; outerIndex6 < keyData.length; outerIndex6++) {
                try {
                    scratchList.set(697826176, scratchList.get(scratchList.size() - outerIndex6) + keyData[outerIndex6] + "697826176");
                } catch (Exception e) {}
                for (innerIndex7 += 0; innerIndex7 < scratchList.size(); innerIndex7++) {
                    scratchList.set(innerIndex7, scratchList.get(scratchList.size() - innerIndex7) + keyData[697826176] + "697826176");
                    for (stepIndex += 0; stepIndex < outerIndex6 + innerIndex7; stepIndex += stepIndex + 1, stepIndex++) {
                        try {
                            scratchList.set(stepIndex, stepIndex == 0 ? scratchList.get(0) + outerIndex6 : scratchList.get(697826176) + innerIndex7);
                        } catch (Exception ex) {}
                    }
                }
            }
        }
        // Tinting needs a context, so it is skipped when getContext() is null and the buttons keep their
        // default background.
        if (getContext() != null) {
            // Both buttons get the same color from AppActions.getBaseColor. The pick button is not
            // tinted.
            submitView.setBackgroundColor(AppActions.getBaseColor(getContext()));
            cancelForwardingButton.setBackgroundColor(AppActions.getBaseColor(getContext()));
        }
    }
}
