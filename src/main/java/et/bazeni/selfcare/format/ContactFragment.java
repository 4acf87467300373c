/*
 * Collects a code, typed or scanned, and dials it either on its own or, after a confirmation
 * dialog, together with a second phone number. onCreateView binds the views and wires three paths:
 * the scan button starts BarcodeScannerActivity and onActivityResult writes the result into
 * codeInput, the radio group shows or hides the other-number layout, and the send button validates
 * the input and hands a dial string plus a Submission tagged "rc" to AppActions.dialNumber.
 * numberField is inherited and assigned in onCreateView, so the send path relies on onCreateView
 * having run first. Every string constant comes from decodeString by integer key.
 */
package et.bazeni.selfcare.format;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.BarcodeScannerActivity;
import et.bazeni.selfcare.ui.Submission;

/**
 * Extends ContactsFragment, whose numberField this class fills from R.id.c5 and then uses for
 * validation and clearing.
 */
public class ContactFragment extends ContactsFragment {

    /**
     * Holds the code. Both send branches read it, and a successful scan overwrites it.
     */
    private EditText codeInput;
    private ImageView scanButton;
    /**
     * Shown only while R.id.es is checked and hidden when R.id.er is checked.
     */
    private RelativeLayout otherNumberLayout;
    private TextView sendButton;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view, and the container only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.b_,
                container, false);
        this.codeInput = view.findViewById(R.id.c2);
        this.sendButton = view.findViewById(R.id.b8);
        // numberField is declared in the superclass. It is assigned here before any listener can
        // read it.
        this.numberField = view.findViewById(R.id.c5);
        this.scanButton = view.findViewById(R.id.ew);
        otherNumberLayout = view.findViewById(R.id.f3);

        this.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(getActivity(), BarcodeScannerActivity.class);
                    // 9003 is the request code that onActivityResult matches. Results for any
                    // other code go to super.
                    startActivityForResult(intent, 9003);
                } catch (Exception e) {
                    // A failure to start the scanner is logged and swallowed, and the code field
                    // is left unchanged.
                    SelfCareApp.logException(ContactFragment.decodeString(730), e);
                }
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.ex);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only these two buttons change visibility. Any other id leaves the other-number
                // layout as it was.
                switch (checkedId) {
                    case R.id.es:
                        otherNumberLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.er:
                        otherNumberLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The code length is checked before the branch, so a bad code stops the send
                    // before any dialling or dialog and leaves both fields as typed.
                    if (AppActions.isBadCodeLength(codeInput.getText().toString())) {
                        AppActions.showMessage(getActivity(), getResources().getString(R.string.bd));
                        return;
                    }

                    // Here view is the inflated layout root captured from onCreateView, not the
                    // click parameter v. Only R.id.er being checked picks this branch, so with
                    // neither radio button checked the other-number branch runs.
                    RadioButton forMeButton = view.findViewById(R.id.er);
                    if (forMeButton.isChecked()) {
                        String code = codeInput.getText().toString();

                        ArrayList<String> params = new ArrayList<>();
                        params.add(code);

                        // In this branch the Submission carries only the code. The confirm path
                        // adds the phone number as a second parameter.
                        Submission submission = new Submission("rc", params);
                        // The dial string is a prefix, then the raw code, then a suffix passed
                        // through Uri.encode, so the suffix reaches the dialer percent-encoded
                        // while the code does not.
                        String dialCode = ContactFragment.decodeString(1577) +
                                codeInput.getText() +
                                Uri.encode(ContactFragment.decodeString(1593));
                        AppActions.dialNumber(getActivity(), dialCode, ContactFragment.decodeString(1632), submission);
                        clearInputs();
                    } else {
                        // The phone length is validated only in this branch, after the code has
                        // already passed its own check.
                        if (AppActions.isBadPhoneLength(numberField.getText().toString())) {
                            AppActions.showMessage(getActivity(), getResources().getString(R.string.bi));
                            return;
                        }

                        // The number, code and dial string are read as values before clearInputs
                        // runs, so clearing the fields does not change what the dialog later
                        // sends.
                        showConfirmDialog(numberField.getText().toString(), codeInput.getText().toString(), ContactFragment.decodeString(1945) +
                                codeInput.getText().toString() +
                                ContactFragment.decodeString(1961) +
                                AppActions.formatPhoneNumber(numberField.getText().toString()) +
                                Uri.encode(ContactFragment.decodeString(1986)));
                        clearInputs();
                    }
                } catch (Exception e) {
                    // Any exception from validation, dialling or the dialog is logged under this
                    // tag and the click ends quietly.
                    SelfCareApp.logException(ContactFragment.decodeString(2124), e);
                }
            }
        });

        return view;
    }

    /**
     * Resets both fields to the strings for keys 2366 and 2421, each built from a zero-length byte
     * array. The null checks allow a call before onCreateView has bound the views.
     */
    private void clearInputs() {
        TextView number = numberField;
        if (number != null) {
            number.setText(ContactFragment.decodeString(2366));
        }
        EditText input = codeInput;
        if (input != null) {
            input.setText(ContactFragment.decodeString(2421));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView returns, so sendButton is already bound. With no
        // context, the button keeps the background from its layout.
        if (getContext() != null)
            sendButton.setBackgroundColor(AppActions.getBaseColor(getContext()));
    }

    /**
     * With no getActivity(), no dialog is shown and nothing is dialled.
     */
    private void showConfirmDialog(String phoneNumber, String voucherCode, String dialCode) {
        if (getActivity() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        // The R.string.f9 text is used as a format pattern and filled with the phone number, so
        // the user sees the target number before confirming.
        builder.setMessage(String.format(getResources().getString(R.string.f9), phoneNumber));
        builder.setPositiveButton(getResources().getString(R.string.c9), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    ArrayList<String> params = new ArrayList<>();
                    // The parameter order is the code first, then the phone number.
                    params.add(voucherCode);
                    params.add(phoneNumber);
                    AppActions.dialNumber(getActivity(), dialCode, ContactFragment.decodeString(2844), new Submission("rc", params));
                    // Clears again after dialling, since the user may have typed into the fields
                    // while the dialog was open.
                    clearInputs();
                } catch (Exception e) {
                    SelfCareApp.logException(ContactFragment.decodeString(2928), e);
                }
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.c7), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Cancelling dismisses the dialog without dialling. The fields were already
                // cleared when the dialog was opened.
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner's request code is handled here.
        if (requestCode == 9003) {
            // A scan counts only when its result code equals CommonStatusCodes.SUCCESS and it
            // carries data. Otherwise the code field keeps its content.
            if (resultCode == com.google.android.gms.common.api.CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    String scanResult = data.getStringExtra(BarcodeScannerActivity.resultExtraKey);
                    if (codeInput != null) {
                        // The scanned text goes through replaceAll with the key 3362 pattern,
                        // replaced by an empty string, before it fills the code field.
                        codeInput.setText(
                                scanResult.replaceAll(ContactFragment.decodeString(3362), ContactFragment.decodeString(3365)));
                    }
                }
            } else {
                com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(resultCode);
            }
        } else {
            // Forwarding keeps results for other request codes working for the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Decodes an XOR-obfuscated string constant selected by its key; null for unknown keys.
    static String decodeString(int key) {
        // index is declared once for all branches, but every branch returns, so each call starts
        // at zero.
        int index = 0;
        try {
            if (key == 730) {
                byte[] bytes = {-81, -77};
                for (; index < 2; index++) {
                    // The compound ^= narrows the int key to a byte, so only its low eight bits
                    // apply. For example, key 730 is 0x2DA, so each byte is XORed with 0xDA, which
                    // is -38 as a byte.
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 1577) {
                byte[] bytes = {3, 17, 25, 28, 3};
                for (; index < 5; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 1593) {
                byte[] bytes = {26};
                for (; index < 1; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 1632) {
                byte[] bytes = {88, 80, 85};
                for (; index < 3; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 1945) {
                byte[] bytes = {-77, -95, -87, -84, -77};
                for (; index < 5; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 1961) {
                byte[] bytes = {-125};
                for (; index < 1; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 1986) {
                byte[] bytes = {-31};
                for (; index < 1; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 2124) {
                byte[] bytes = {57, 37};
                for (; index < 2; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 2366) {
                // A zero-length array needs no loop and yields a zero-length string.
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            if (key == 2421) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            if (key == 2844) {
                byte[] bytes = {36, 44, 41};
                for (; index < 3; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 2928) {
                byte[] bytes = {5, 25};
                for (; index < 2; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 3362) {
                byte[] bytes = {121, 124, 18, 15, 27, 127};
                for (; index < 6; index++) {
                    bytes[index] ^= key;
                }
                return new String(bytes, "UTF-8");
            }
            if (key == 3365) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {}
        return null;
    }

}
