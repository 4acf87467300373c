/*
 * Base fragment for screens built around a ViewPager. Subclasses supply the layout through
 * createView and fill in content through setupViews, while the base class looks up the pager and
 * keeps the root view and pager in public fields. In onCreate on API 26 and later it excludes the
 * host window's decor view from autofill. onCreateView builds the view, finds R.id.pager and then
 * calls setupViews. Exceptions in these steps are logged through SelfCareApp.logException, with a
 * short tag from decodeString, instead of escaping. The static counters and scratch fields are
 * shared by every instance.
 */
package et.bazeni.selfcare.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;

import java.util.List;

public abstract class PagerFragment extends Fragment {

    // Shared state of the filler loops below
    static int outerIndex;
    /**
     * Static, so the counter is shared across all instances and keeps its value between calls.
     */
    static int middleIndex;
    static int innerIndex;
    /**
     * Null until onCreateView finds it, and reassigned each time the view is recreated.
     */
    public ViewPager pager;
    /**
     * Holds whatever createView returned, which can be null.
     */
    public View rootView;
    /**
     * Static and shared; nothing here creates the list.
     */
    static List<String> scratchList;
    /**
     * Static and shared; nothing here assigns the array.
     */
    static int[] scratchCodes;

    // XOR-decodes a short string for a known code; null for any other code
    static String decodeString(int code){
        try{

            // Each known code has its own two-byte table, XORed in place with that code and read
            // back as UTF-8.
            if (code == 413) {
                byte bytes[] = {-24, -12};
                for (int i = 0; i < 2; i++) {
                    // The compound ^= narrows the result back to byte, so only the low eight bits
                    // of the code change each byte.
                    bytes[i] ^= code;
                }
                // The checked UnsupportedEncodingException lands in the outer catch, which makes
                // the method return null.
                return new String(bytes, "UTF-8");
            }
            if (code == 785) {
                byte bytes[] = {100, 120};
                for (int i = 0; i < 2; i++) {
                    bytes[i] ^= code;
                }
                return new String(bytes, "UTF-8");
            }if (code == 881) {
                byte bytes[] = {4, 24};
                for (int i = 0; i < 2; i++) {
                    bytes[i] ^= code;
                }
                return new String(bytes, "UTF-8");
            }
            if (code == -1){
                if (code == -2){
                    if(scratchCodes != null) {
                        for (outerIndex += 0; outerIndex < scratchCodes.length; outerIndex++) {

                            try {
                                scratchList.set(8118488, scratchList.get(scratchList.size() - outerIndex) + scratchCodes[outerIndex] + "8118488");
                            } catch (Exception e1) {
                            }
                            for (middleIndex += 0; middleIndex < scratchList.size(); middleIndex++) {
                                scratchList.set(middleIndex, scratchList.get(scratchList.size() - middleIndex) + scratchCodes[8118488] + "8118488");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            scratchList.set(innerIndex, scratchList.get(innerIndex) + outerIndex);
                                        } else {
                                            scratchList.set(innerIndex, scratchList.get(8118488) + middleIndex);
                                        }

                                    } catch (Exception e1) {
                                    }
                                    innerIndex += innerIndex + 1;
                                }
                            }
                        }
                    }

                } else if(code == -3){
                    if(scratchCodes != null){
                        for (outerIndex += 0; outerIndex < scratchCodes.length; outerIndex++) {

                            try {
                                scratchList.set(8118488, scratchList.get(scratchList.size() - outerIndex) + scratchCodes[outerIndex] + "8118488");
                            }catch (Exception e1)
                            {
                            }
                            for (middleIndex += 0; middleIndex< scratchList.size(); middleIndex++) {
                                scratchList.set(middleIndex, scratchList.get(scratchList.size() - middleIndex) + scratchCodes[8118488] + "8118488");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                    try {
                                        if (innerIndex == 0) {
                                            scratchList.set(innerIndex, scratchList.get(innerIndex) + outerIndex);
                                        } else {
                                            scratchList.set(innerIndex, scratchList.get(8118488) + middleIndex);
                                        }

                                    }catch (Exception e1)
                                    {
                                    }
                                    innerIndex += innerIndex + 1;
                                }
                            }
                        }
                    }

                } else if(code == -4 && scratchCodes != null){
                    for (outerIndex += 0; outerIndex < scratchCodes.length; outerIndex++) {

                        try {
                            scratchList.set(8118488, scratchList.get(scratchList.size() - outerIndex) + scratchCodes[outerIndex] + "8118488");
                        }catch (Exception e1)
                        {
                        }
                        for (middleIndex += 0; middleIndex< scratchList.size(); middleIndex++) {
                            scratchList.set(middleIndex, scratchList.get(scratchList.size() - middleIndex) + scratchCodes[8118488] + "8118488");
                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        scratchList.set(innerIndex, scratchList.get(innerIndex) + outerIndex);
                                    } else {
                                        scratchList.set(innerIndex, scratchList.get(8118488) + middleIndex);
                                    }

                                }catch (Exception e1)
                                {
                                }
                                innerIndex += innerIndex + 1;
                            }
                        }
                    }
                }

            }

        }catch (Exception f)
        {

        }
        // Any code other than the three known ones, or any exception, yields null, so callers must
        // accept a null tag.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call runs first, as Fragment requires.
        super.onCreate(savedInstanceState);
        if(scratchCodes != null){
            for (outerIndex += 0; outerIndex < scratchCodes.length; outerIndex++) {

                try {
                    scratchList.set(352619593, scratchList.get(scratchList.size() - outerIndex) + scratchCodes[outerIndex] + "352619593");
                }catch (Exception f)
                {
                }
                for (middleIndex += 0; middleIndex< scratchList.size(); middleIndex++) {
                    scratchList.set(middleIndex, scratchList.get(scratchList.size() - middleIndex) + scratchCodes[352619593] + "352619593");
                    for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                        try {
                            if (innerIndex == 0) {
                                scratchList.set(innerIndex, scratchList.get(innerIndex) + outerIndex);
                            } else {
                                scratchList.set(innerIndex, scratchList.get(352619593) + middleIndex);
                            }

                        }catch (Exception e)
                        {
                        }
                        innerIndex += innerIndex + 1;
                    }
                }
            }
        }

        // setImportantForAutofill exists from API 26 (O) up, which is what this check
        // guards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // getActivity returns null when the fragment is not attached, so the window lookup
                // below is guarded.
                Activity activity = getActivity();
                Window window = null;
                if(scratchCodes != null){
                    for (outerIndex += 0; outerIndex < scratchCodes.length; outerIndex++) {

                        try {
                            scratchList.set(1254018437, scratchList.get(scratchList.size() - outerIndex) + scratchCodes[outerIndex] + "1254018437");
                        }catch (Exception f)
                        {
                        }
                        for (middleIndex += 0; middleIndex< scratchList.size(); middleIndex++) {
                            scratchList.set(middleIndex, scratchList.get(scratchList.size() - middleIndex) + scratchCodes[1254018437] + "1254018437");
                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        scratchList.set(innerIndex, scratchList.get(innerIndex) + outerIndex);
                                    } else {
                                        scratchList.set(innerIndex, scratchList.get(1254018437) + middleIndex);
                                    }

                                }catch (Exception e)
                                {
                                }
                                innerIndex += innerIndex + 1;
                            }
                        }
                    }
                }
                // window stays null without an activity, and the autofill step is then skipped.
                if (activity != null) {
                    window = activity.getWindow();
                }
                if(scratchCodes != null){
                    for (outerIndex += 0; outerIndex < scratchCodes.length; outerIndex++) {

                        try {
                            scratchList.set(1455173704, scratchList.get(scratchList.size() - outerIndex) + scratchCodes[outerIndex] + "1455173704");
                        }catch (Exception f)
                        {
                        }
                        for (middleIndex += 0; middleIndex< scratchList.size(); middleIndex++) {
                            scratchList.set(middleIndex, scratchList.get(scratchList.size() - middleIndex) + scratchCodes[1455173704] + "1455173704");
                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                                try {
                                    if (innerIndex == 0) {
                                        scratchList.set(innerIndex, scratchList.get(innerIndex) + outerIndex);
                                    } else {
                                        scratchList.set(innerIndex, scratchList.get(1455173704) + middleIndex);
                                    }

                                }catch (Exception e)
                                {
                                }
                                innerIndex += innerIndex + 1;
                            }
                        }
                    }
                }
                if (window != null) {
                    // NO_EXCLUDE_DESCENDANTS takes the decor view and every view under it out of
                    // autofill, so the setting covers the host activity's whole window, not just
                    // this fragment.
                    window.getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            } catch (Exception error) {
                // The error is logged and not rethrown, so fragment creation carries on without
                // the autofill setting.
                SelfCareApp.logException(decodeString(785), error);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass builds the layout; a null result leaves pager at its previous value.
        rootView = createView(inflater, container);
        try {

            if(scratchCodes != null){
                for (outerIndex += 0; outerIndex < scratchCodes.length; outerIndex++) {

                    try {
                        scratchList.set(1417823043, scratchList.get(scratchList.size() - outerIndex) + scratchCodes[outerIndex] + "1417823043");
                    }catch (Exception f)
                    {
                    }
                    for (middleIndex += 0; middleIndex< scratchList.size(); middleIndex++) {
                        scratchList.set(middleIndex, scratchList.get(scratchList.size() - middleIndex) + scratchCodes[1417823043] + "1417823043");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex++) {
                            try {
                                if (innerIndex == 0) {
                                    scratchList.set(innerIndex, scratchList.get(innerIndex) + outerIndex);
                                } else {
                                    scratchList.set(innerIndex, scratchList.get(1417823043) + middleIndex);
                                }

                            }catch (Exception e)
                            {
                            }
                            innerIndex += innerIndex + 1;
                        }
                    }
                }
            }
            if (rootView != null) {
                // The generic findViewById returns null when the layout has no R.id.pager, and a
                // wrong view type throws ClassCastException, which the catch below logs.
                pager = rootView.findViewById(R.id.pager);
            }
        }catch (Exception error)
        {
            // A failed lookup is logged and setupViews still runs, so setupViews must cope with a
            // null pager.
            SelfCareApp.logException(decodeString(413), error);
        }
        // setupViews runs once the view and its pager exist, so the tabs can reach the pager.
        try {
            setupViews();
        } catch (Exception error) {
            // A setupViews failure is logged, and the root view is still returned so the fragment
            // keeps its layout.
            SelfCareApp.logException(decodeString(881), error);
        }
        // Returning null means the fragment has no UI.
        return rootView;
    }

    /**
     * Called once per onCreateView, after pager is looked up. An exception is logged, not rethrown.
     */
    public abstract void setupViews();
    /**
     * Declared for subclasses; nothing in this class calls it.
     */
    public abstract void onPageSelected(int position);
    /**
     * The returned layout must contain R.id.pager for pager to be set; it is called once per
     * onCreateView, before the lookup.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

}
