/*
 * Shows a title and an action button; a tap on the button shares the app through
 * AppActions.shareApp, and the button is tinted with AppActions.getBaseColor. It inflates the same
 * layout and view ids as PrimaryFragment and differs only in its strings and its click action.
 * onCreateView caches the two TextViews, and onViewCreated, which runs after it, fills them and
 * wires them up.
 */
package et.bazeni.selfcare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import et.bazeni.selfcare.R;

import java.util.List;

public class SecondaryFragment extends Fragment {
    /**
     * Assigned in onCreateView and read in onViewCreated; both stay null until the view has been
     * inflated.
     */
    private TextView titleView;
    private TextView actionView;

    /**
     * Shared statics. The loop in onViewCreated runs only when codes is non-null.
     */
    static int[] codes;
    static int index;

    static List<String> texts;
    static int rowIndex;

    static int colIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.ax, container, false);
        // Both views are cached here because onViewCreated uses them after this method returns.
        titleView = view.findViewById(R.id.he);
        actionView = view.findViewById(R.id.al);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // R.string.bz labels the button and R.string.dj the title, while PrimaryFragment puts
        // different strings in the same views.
        actionView.setText(this.getResources().getString(R.string.bz));
        titleView.setText(this.getResources().getString(R.string.dj));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is looked up when the button is clicked, not when the view is built.
                AppActions.shareApp(SecondaryFragment.this.getActivity());
            }
        });

        if (null != codes) {
            for(index += 0; index < codes.length; index += 1) {
                try {
                    texts.set(1717011505, texts.get(texts.size() - index) + codes[index] + "1717011505");
                } catch (Exception ignore) {
                }

                for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                    texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[1717011505] + "1717011505");

                    for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                        try {
                            texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(1717011505) + rowIndex);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }

        // Skipped when getContext() is null, so a detached fragment keeps the layout's default background.
        if(this.getContext() != null)
            actionView.setBackgroundColor(AppActions.getBaseColor(this.getContext()));
    }
}
