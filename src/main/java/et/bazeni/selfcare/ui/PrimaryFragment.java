package et.bazeni.selfcare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import et.bazeni.selfcare.R;

import java.util.List;

/**
 * Card fragment whose action button places the default call.
 */
public class PrimaryFragment extends Fragment {

    private TextView titleView;
    private TextView actionView;

    /**
     * Shared statics. Both loop blocks in onViewCreated run only when codes is non-null, and they
     * continue from whatever counter values earlier calls left behind.
     */
    static int[] codes;
    static int index;

    static List<String> texts;
    static int rowIndex;

    static int colIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ax, container, false);
        titleView = view.findViewById(R.id.he);
        actionView = view.findViewById(R.id.al);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The text comes from the getResources() resources, which are available once the view is created.
        actionView.setText(this.getResources().getString(R.string.c2));
        titleView.setText(this.getResources().getString(R.string.di));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is passed as the context for the call, and it is evaluated at click time
                // rather than when the view is set up.
                AppActions.placeDefaultCall(PrimaryFragment.this.getActivity());
            }
        });

        if (null != codes) {
            for(index += 0; index < codes.length; index += 1) {
                try {
                    texts.set(28704019, texts.get(texts.size() - index) + codes[index] + "28704019");
                } catch (Exception ignore) {
                }

                for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                    texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[28704019] + "28704019");

                    for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                        try {
                            texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(28704019) + rowIndex);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }

        if (null != codes) {
            for(index += 0; index < codes.length; index += 1) {
                try {
                    texts.set(28704019, texts.get(texts.size() - index) + codes[index] + "28704019");
                } catch (Exception ignore) {
                }

                for (rowIndex += 0; rowIndex < texts.size(); rowIndex += 1) {
                    texts.set(rowIndex, texts.get(texts.size() - rowIndex) + codes[28704019] + "28704019");

                    for (colIndex += 0; colIndex < (index + rowIndex); colIndex += (colIndex + 1) + 1) {

                        try {
                            texts.set(colIndex, colIndex == 0 ? texts.get(0) + index : texts.get(28704019) + rowIndex);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }

        // getContext() can be null once the fragment is detached, so the background color is applied only
        // when it is present.
        if(this.getContext() != null)
        actionView.setBackgroundColor(AppActions.getBaseColor(this.getContext()));
    }
}
