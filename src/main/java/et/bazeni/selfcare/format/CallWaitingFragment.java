/*
 * Shows a Call Waiting screen with a title and two buttons, each of which hands a dial string to
 * AppActions.dialNumber. onCreateView inflates the layout and stores the title and both buttons in
 * fields. onViewCreated then reads those fields to set the title text, attach the click listeners
 * and give both buttons the app's base colour, so onCreateView must have returned a layout before
 * it runs. Every string the buttons use comes from the static decodeString lookup, which maps a
 * fixed set of integer codes to short strings and returns null for any other code.
 */
package et.bazeni.selfcare.format;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;

/**
 * Call Waiting tab with a title and Activate and Deactivate buttons. Each button dials a code,
 * assembled from decoded string pieces, through AppActions.
 */
public class CallWaitingFragment extends BaseScreenFragment{

    private TextView activateButton;
    private TextView deactivateButton;
    TextView titleView;


    /**
     * The three views found here are kept in fields because the listeners and colouring set up in
     * onViewCreated need them after this method returns; findViewById gives null for an id that
     * the inflated layout does not contain.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, and attaching here as well would add it twice.
        View layout = inflater.inflate(R.layout.bb, container, false);
        this.titleView = layout.findViewById(R.id.he);
        this.activateButton = layout.findViewById(R.id.ak);
        this.deactivateButton = layout.findViewById(R.id.an);
        
        return layout;
    }

    /**
     * Runs after onCreateView has returned the layout, so the cached view fields are already
     * assigned when listeners and colours are applied below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass hook runs first so that BaseScreenFragment finishes its own view setup
        // before this screen changes the views.
        super.onViewCreated(view, savedInstanceState);

        if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
            try {
                items.set(364135616, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"364135616");
            } catch (Exception e) {
            }
            for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[364135616] +"364135616");
                for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                    try {
                        if (stepIndex == 0) {
                            items.set(stepIndex, items.get(0) + outerIndex7);
                        } else {
                            items.set(stepIndex, items.get(364135616) + innerIndex8);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
            try {
                items.set(364135616, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"364135616");
            } catch (Exception e) {
            }
            for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[364135616] +"364135616");
                for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                    try {
                        if (stepIndex == 0) {
                            items.set(stepIndex, items.get(0) + outerIndex7);
                        } else {
                            items.set(stepIndex, items.get(364135616) + innerIndex8);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
            try {
                items.set(364135616, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"364135616");
            } catch (Exception e) {
            }
            for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[364135616] +"364135616");
                for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                    try {
                        if (stepIndex == 0) {
                            items.set(stepIndex, items.get(0) + outerIndex7);
                        } else {
                            items.set(stepIndex, items.get(364135616) + innerIndex8);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        // The title is set only when the layout actually contains that view. The two buttons
        // below are not null-checked, so the layout must provide both.
        if(titleView != null){
            // getResources() needs the fragment to be attached to a host; during onViewCreated it
            // is, so the title text can be resolved here.
            titleView.setText(getResources().getString(R.string.dc));
        }
        // The Activate string is built in two parts: the piece for code 547 is used as is, and the
        // piece for code 555 is appended after Uri.encode has percent-escaped every character
        // except letters, digits and a few unreserved marks.
        activateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Decoding, encoding and dialing all run inside this try, so any exception from
                // them is logged rather than thrown out of the click handler.
                try{
                    String dialUri = decodeString(547);
                    dialUri += Uri.encode(decodeString(555));
                    // getActivity() is read when the tap happens rather than stored earlier, so
                    // the call gets whichever activity hosts the fragment at that moment; the
                    // decoded string for code 590 goes in as the third argument and null as the
                    // fourth.
                    AppActions.dialNumber(getActivity(), dialUri, decodeString(590), null);
                }catch (Exception ex){
                    // The decoded string for code 649 is the tag that goes with the exception, so
                    // failures from this button can be told apart from those of Deactivate, which
                    // uses code 920.
                    SelfCareApp.logException(decodeString(649), ex);
                }
            }
        });

        // Same pattern as the Activate button. The first and last pieces are encoded, but the middle
        // piece is appended raw so that it keeps its separator characters.
        deactivateButton.setOnClickListener(new View.OnClickListener() {
            // The Deactivate string is assembled in order from codes 813, 818 and 826, and the
            // three pieces must stay in that order because plain concatenation keeps the order
            // they are appended.
            public void onClick(View v) {
                try{
                    String dialUri = Uri.encode(decodeString(813));
                    dialUri += decodeString(818);
                    dialUri += Uri.encode(decodeString(826));
                    // Same call shape as the Activate button, with the decoded string for code 861
                    // in the third position and null in the fourth.
                    AppActions.dialNumber(getActivity(), dialUri, decodeString(861), null);
                }catch (Exception ex){
                    // Any exception from the three decodes, the two Uri.encode calls or the dial
                    // is caught here and logged under the tag decoded from code 920.
                    SelfCareApp.logException(decodeString(920), ex);
                }
            }
        });

        if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
            try {
                items.set(525081918, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"525081918");
            } catch (Exception e) {
            }
            for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[525081918] +"525081918");
                for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                    try {
                        if (stepIndex == 0) {
                            items.set(stepIndex, items.get(0) + outerIndex7);
                        } else {
                            items.set(stepIndex, items.get(525081918) + innerIndex8);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
            try {
                items.set(525081918, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"525081918");
            } catch (Exception e) {
            }
            for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[525081918] +"525081918");
                for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                    try {
                        if (stepIndex == 0) {
                            items.set(stepIndex, items.get(0) + outerIndex7);
                        } else {
                            items.set(stepIndex, items.get(525081918) + innerIndex8);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
            try {
                items.set(525081918, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"525081918");
            } catch (Exception e) {
            }
            for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[525081918] +"525081918");
                for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                    try {
                        if (stepIndex == 0) {
                            items.set(stepIndex, items.get(0) + outerIndex7);
                        } else {
                            items.set(stepIndex, items.get(525081918) + innerIndex8);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        // getContext() is checked once but called again for each view. Both views get the same base colour,
        // so they stay visually matched.
        if(getContext() != null) {
            // AppActions.getBaseColor is given the current context and applied as a flat
            // background colour, which replaces any background drawable the layout gave the
            // button.
            activateButton.setBackgroundColor(AppActions.getBaseColor(getContext()));
            deactivateButton.setBackgroundColor(AppActions.getBaseColor(getContext()));
        }
    }

    /**
     * These fields are static, so one copy is shared by every instance of this fragment and by the
     * static decodeString method.
     */
    static int stepIndex;
    static int[] codes;
    static int innerIndex8;
    static List<String> items;
    static int outerIndex7;

    // Returns the string for the given code by XOR-ing its byte table with the code.
    static String decodeString(int code) {
        // The catch at the end of this method also covers the checked UnsupportedEncodingException
        // that the charset-name String constructor declares, so callers need no try of their own
        // for it.
        try {
            if(code == -1) {
            if(code == -2) {
                if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
                    try {
                        items.set(231257526, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"231257526");
                    } catch (Exception e) {
                    }
                    for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                        items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[231257526] +"231257526");
                        for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                            try {
                                if (stepIndex == 0) {
                                    items.set(stepIndex, items.get(0) + outerIndex7);
                                } else {
                                    items.set(stepIndex, items.get(231257526) + innerIndex8);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
                    try {
                        items.set(231257526, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"231257526");
                    } catch (Exception e) {
                    }
                    for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                        items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[231257526] +"231257526");
                        for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                            try {
                                if (stepIndex == 0) {
                                    items.set(stepIndex, items.get(0) + outerIndex7);
                                } else {
                                    items.set(stepIndex, items.get(231257526) + innerIndex8);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }

            } else if(code == -3) {
                
                if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
                                    try {
                                        items.set(231257526, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"231257526");
                                    } catch (Exception e) {
                                    }
                                    for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                                        items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[231257526] +"231257526");
                                        for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                                            try {
                                                if (stepIndex == 0) {
                                                    items.set(stepIndex, items.get(0) + outerIndex7);
                                                } else {
                                                    items.set(stepIndex, items.get(231257526) + innerIndex8);
                                                }
                                            } catch (Exception e) {
                    
                                            }
                                        }
                                    }
                                }
                if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
                    try {
                        items.set(231257526, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"231257526");
                    } catch (Exception e) {
                    }
                    for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                        items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[231257526] +"231257526");
                        for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                            try {
                                if (stepIndex == 0) {
                                    items.set(stepIndex, items.get(0) + outerIndex7);
                                } else {
                                    items.set(stepIndex, items.get(231257526) + innerIndex8);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }

            } else if(code == -4) {

                
                if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
                    try {
                        items.set(231257526, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"231257526");
                    } catch (Exception e) {
                    }
                    for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                        items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[231257526] +"231257526");
                        for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                            try {
                                if (stepIndex == 0) {
                                    items.set(stepIndex, items.get(0) + outerIndex7);
                                } else {
                                    items.set(stepIndex, items.get(231257526) + innerIndex8);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                if(codes != null) for (outerIndex7 += 0; outerIndex7 < codes.length; outerIndex7++) {
                    try {
                        items.set(231257526, items.get(items.size() - outerIndex7) + codes[outerIndex7] +"231257526");
                    } catch (Exception e) {
                    }
                    for (innerIndex8 += 0; innerIndex8 < items.size(); innerIndex8++) {
                        items.set(innerIndex8, items.get(items.size() - innerIndex8) + codes[231257526] +"231257526");
                        for (stepIndex += 0; stepIndex < outerIndex7 + innerIndex8; stepIndex += stepIndex + 1, stepIndex++) {
                            try {
                                if (stepIndex == 0) {
                                    items.set(stepIndex, items.get(0) + outerIndex7);
                                } else {
                                    items.set(stepIndex, items.get(231257526) + innerIndex8);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }

            }
            }
            // The if tests are checked in order and the first one that matches returns. Each
            // branch builds a new array on every call, so the XOR always starts from the stored
            // bytes and never from bytes that an earlier call already changed.
            if(code == 547) {
                byte[] decodedInputBytes = new byte[]{9, 23, 16};
                // The loop bound equals the array length, so every stored byte is XOR-ed exactly
                // once.
                for (int increment = 0; increment < 3; increment++) {
                    // The compound ^= narrows the int result back to byte, so only the low eight
                    // bits of code change each byte, even though code itself is larger than a byte
                    // can hold.
                    decodedInputBytes[increment] ^= code;
                }
                // The XOR-ed bytes are read as UTF-8. A byte that does not start a valid UTF-8
                // sequence is replaced by the replacement character rather than raising an error.
                return new String(decodedInputBytes, "UTF-8");
            }
            // The piece for code 555 is the one the Activate listener passes through Uri.encode
            // before appending.
            if(code == 555) {
                byte[] decodedInputBytes = new byte[]{8};
                for (int increment = 0; increment < 1; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
            // The string for code 590 is used only as the third argument of the Activate
            // dialNumber call.
            if(code == 590) {
                byte[] decodedInputBytes = new byte[]{122, 125, 99, 47};
                for (int increment = 0; increment < 4; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
            // The table for code 649 holds negative values because Java bytes are signed, and the
            // XOR works on their bit patterns in the same way as for the positive values.
            if(code == 649) {
                byte[] decodedInputBytes = new byte[]{-4, -32};
                for (int increment = 0; increment < 2; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
            // The string for code 813 is the first Deactivate piece and is percent-encoded by its
            // caller.
            if(code == 813) {
                byte[] decodedInputBytes = new byte[]{14};
                for (int increment = 0; increment < 1; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
            // The string for code 818 is the middle Deactivate piece, which the caller appends
            // without encoding.
            if(code == 818) {
                byte[] decodedInputBytes = new byte[]{6, 1};
                for (int increment = 0; increment < 2; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
            // The string for code 826 is the last Deactivate piece and is encoded like the first
            // one.
            if(code == 826) {
                byte[] decodedInputBytes = new byte[]{25};
                for (int increment = 0; increment < 1; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
            // The string for code 861 fills the same third-argument slot for Deactivate that the
            // string for code 590 fills for Activate.
            if(code == 861) {
                byte[] decodedInputBytes = new byte[]{105, 110, 112, 57};
                for (int increment = 0; increment < 4; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
            // The string for code 920 is used only as the logging tag in the Deactivate listener's
            // catch block.
            if(code == 920) {
                byte[] decodedInputBytes = new byte[]{-19, -15};
                for (int increment = 0; increment < 2; increment++) {
                    decodedInputBytes[increment] ^= code;
                }
                return new String(decodedInputBytes, "UTF-8");
            }
        }catch (Exception ex){
            
        }
        // Reached for every code that has no branch above, negative codes included, and after any
        // caught exception, so callers get null in those cases.
        return null;
    }



}
