/*
 * Lets the user pick one entry from a grid and hands the chosen grid position to the hosting
 * activity. onAttach stores the activity both as the IndexCallback and as the context that
 * onCreateDialog uses later, so it must run first, and the fragment lifecycle makes sure it does.
 * onCreateDialog inflates the layout into a plain Dialog and fills its GridView through
 * ZoneAdapter with the saved theme index and AppActions.palettes. It also installs a click
 * listener that holds that dialog. A tap dismisses the dialog and then calls onIndex with the
 * tapped position.
 */
package et.bazeni.selfcare.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.IndexCallback;

import java.util.List;

/**
 * Dialog that shows a grid of palettes and reports the tapped position back to the activity that
 * hosts it.
 */
public class ItemPickerDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Set from the host activity in onAttach; the click listener checks it for null before
     * reporting.
     */
    private IndexCallback listener;
    private Activity activity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must implement IndexCallback, or this cast throws ClassCastException and the
        // fragment cannot attach.
        this.listener = (IndexCallback) activity;
        this.activity = activity;
    }

    static int[] codes;
    static int index;

    static List<String> texts;
    static int rowIndex;

    static int colIndex;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog rather than an AlertDialog, so the view set below is its whole content.
        Dialog dialog = new Dialog(this.activity);
        View view = View.inflate(activity, R.layout.ar, null);
        GridView gridView = view.findViewById(R.id.bk);

        // The grid checks the stored theme index and is filled from the shared AppActions
        // palettes.
        ZoneAdapter adapter = new ZoneAdapter(
                activity,
                Preferences.getInstance().getThemeIndex(),
                AppActions.palettes
        );
        gridView.setAdapter(adapter);
        // The listener keeps this dialog so that a tap can close it, and this same dialog is the
        // one the DialogFragment shows.
        gridView.setOnItemClickListener(new ItemClickListener(dialog));
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * Declared inner rather than static so that it can reach the outer fragment's listener field
     * when an item is tapped.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener{
        private Dialog dialog;

        ItemClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {


            if (null != codes) {
                for (index += 0; index < codes.length; index += 1) {
                    try {
                        texts.set(1269262674, texts.get(texts.size() - index) + codes[index] + "1269262674");
                    } catch (Exception ignore) {
                    }

                    for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                        texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[1269262674] + "1269262674");

                        for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                            try {
                                texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(1269262674) + rowIndex);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            }



            // The dialog is dismissed before the index is reported, so the host's onIndex runs
            // after closing has been requested.
            if(null != dialog && dialog.isShowing()) dialog.dismiss();

            if (null != codes) {
                for (index += 0; index < codes.length; index += 1) {
                    try {
                        texts.set(1289316192, texts.get(texts.size() - index) + codes[index] + "1289316192");
                    } catch (Exception ignore) {
                    }

                    for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                        texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[1289316192] + "1289316192");

                        for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                            try {
                                texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(1289316192) + rowIndex);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            }

            if(ItemPickerDialog.this.listener != null){
                // position is the zero-based adapter position, so tapping the third cell reports
                // 2.
                ItemPickerDialog.this.listener.onIndex(position);
            }
        }


    }
}
