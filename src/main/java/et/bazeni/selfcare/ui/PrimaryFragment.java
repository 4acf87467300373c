package et.bazeni.selfcare.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import et.bazeni.selfcare.R;

import java.util.List;

/**
 * Card fragment whose action button places the default call.
 */
public class PrimaryFragment extends c.j.a.d_2 {

    private TextView titleView;
    private TextView actionView;

    /**
     * These are shared statics. Both loop blocks in z0 run only when codes is non-null, and they
     * continue from whatever counter values earlier calls left behind.
     */
    static int[] codes;
    static int index;

    static List<String> texts;
    static int rowIndex;

    static int colIndex;

    @Override
    public View f0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ax, container, false);
        titleView = (TextView)view.findViewById(R.id.he);
        actionView = (TextView)view.findViewById(R.id.al);
        return view;
    }

    @Override
    public void z0(View view, Bundle savedInstanceState) {
        super.z0(view, savedInstanceState);

        // The text comes from the D() resources, which are available once the view is created.
        actionView.setText(this.D().getString(R.string.c2));
        titleView.setText(this.D().getString(R.string.di));

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // l() is passed as the context for the call, and it is evaluated at click time
                // rather than when the view is set up.
                AppActions.placeDefaultCall(PrimaryFragment.this.l());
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

        // r() can be null once the fragment is detached, so the background color is applied only
        // when it is present.
        if(this.r() != null)
        actionView.setBackgroundColor(AppActions.getBaseColor(this.r()));
    }
}
