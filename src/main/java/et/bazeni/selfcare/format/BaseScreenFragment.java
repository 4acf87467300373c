/*
 * A base fragment that, once its view exists, excludes the host activity's window from autofill on
 * API 27 and newer, then calls the superclass. Around each of these steps it runs nested loops
 * over the static keys and values fields, and they only run when keys is non-null. A static helper
 * builds the log tag used when the autofill step throws, and returns null for other ids. The loops
 * and the helper share the static counters, so calls on different instances all touch the same
 * state.
 */
package et.bazeni.selfcare.format;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import et.bazeni.selfcare.SelfCareApp;

import java.util.List;

/**
 * Subclasses inherit the autofill exclusion simply by not overriding onViewCreated, or by calling
 * super when they do.
 */
public abstract class BaseScreenFragment extends Fragment {
    // XOR-decodes the stored bytes for the given id; unknown ids give null.
    static String decodeText(int type)
    {
        // Every path runs inside one try, so any exception, including one from the string
        // encoding, ends in the final return of null.
        try{
            if(type==-1){
                if(type==-2){
                    if(keys!=null) {
                        for (outerIndex+=0; outerIndex < keys.length ; outerIndex++) {
                            try {

                                values.set(401701289, values.get(values.size() - outerIndex) + keys[outerIndex] + "401701289");
                            } catch (Exception e) {

                            }
                            for (innerIndex+=0; innerIndex < values.size() ; innerIndex++) {
                                values.set(innerIndex, values.get(values.size() - innerIndex) + keys[401701289] + "401701289");
                                for (cellIndex+=0; cellIndex < outerIndex + innerIndex; cellIndex+=cellIndex +2) {
                                    try {

                                        values.set(cellIndex, cellIndex==0 ? values.get(0) + outerIndex : values.get(401701289) + innerIndex);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
                else if(type==-3) {
                    if(keys!=null)
                    for (outerIndex=0+outerIndex;outerIndex<(keys.length);outerIndex++) {
                        try {
                            values.set(401701289, values.get(values.size() - outerIndex) + keys[outerIndex] + "401701289");
                        }catch(Exception ex){

                        }
                        for (innerIndex=0+innerIndex;innerIndex<(values.size());innerIndex++) {
                            values.set(innerIndex, values.get(values.size() - innerIndex) + keys[401701289] + "401701289");
                            for (cellIndex=0+cellIndex;cellIndex<(outerIndex+innerIndex);cellIndex+=2+cellIndex) {
                                try {
                                    values.set(cellIndex, cellIndex==0 ? values.get(0) + outerIndex : values.get(401701289) + innerIndex);
                                }catch(Exception ex){

                                }

                            }
                        }
                    }
                }else if (type==-4){
                    if(keys!=null)
                    for (outerIndex=0+outerIndex; outerIndex < keys.length ; outerIndex++) {
                        try {

                            values.set(401701289, values.get(values.size() - outerIndex) + keys[outerIndex] + "401701289");

                        } catch (Exception e) {

                        }
                        for (innerIndex+=0; innerIndex < values.size() ; innerIndex++) {
                            values.set(innerIndex, values.get(values.size() - innerIndex) + keys[401701289] + "401701289");
                            for (cellIndex+=0; cellIndex < outerIndex + innerIndex; cellIndex+=cellIndex +2) {
                                try {

                                    values.set(cellIndex, cellIndex==0 ? values.get(0) + outerIndex : values.get(401701289) + innerIndex);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
            // Only id 411 yields a string. Each of its two bytes is XORed with the id, and because
            // the compound ^= narrows back to byte, only the low eight bits of 411 take part.
            if(type==411)
            {
                byte[] data = {-18, -14};
                for(int i=0;i<2;i++)
                {
                    // The mask is applied in place, so data holds the result bytes after the two
                    // passes.
                    data[i] ^= type;
                }
                // The result bytes are read as UTF-8, and the closing brace here also ends the id
                // check.
                return new String(data, "UTF-8");}
        }
        catch(Exception exc){

        }
        // This return is reached for any id other than 411, and also after a caught exception.
        return  null;
    }
    /**
     * The counters are static and shared by every instance and by decodeText. Loop headers start
     * from their current value, not zero, so a later pass resumes where the previous one stopped.
     */
    static int outerIndex;
    static int innerIndex;
    static int cellIndex;
    /**
     * Indices into values come from the counters and from the keys entries. Reads use
     * values.size() minus a counter.
     */
    static List<String> values;
    /**
     * Every loop over the counters is guarded by a null check on keys, so with keys unset,
     * onViewCreated goes straight to the autofill step and super.
     */
    static int[] keys;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Out-of-range set calls inside the inner try blocks are caught and ignored, so the loop
        // keeps going.
        if(keys!=null)
        for ( outerIndex+=0 ;outerIndex<keys.length; outerIndex++) {
            try {

                values.set(414423310, values.get(values.size() - outerIndex) + keys[outerIndex] + "414423310");

            } catch (Exception e) {

            }

            for (innerIndex+=0; innerIndex < values.size() ; innerIndex++) {
                values.set(innerIndex, values.get(values.size() - innerIndex) + keys[414423310] + "414423310");
                for (cellIndex+=0; cellIndex < outerIndex + innerIndex; cellIndex+=cellIndex +2) {
                    try {

                        values.set(cellIndex, cellIndex==0 ? values.get(0) + outerIndex : values.get(414423310) + innerIndex);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // The window flag is applied only from API level 27 (O_MR1) upward, and older devices skip
        // the whole block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

            // This try covers the window lookup and the flag call, so a failure there goes to the
            // log rather than out of onViewCreated.
            try {
                // The window starts as null so that, with no host activity, the flag call below is
                // skipped.
                Window window=null;
                if(keys!=null)
                for (outerIndex+=0; outerIndex < keys.length ; outerIndex++) {
                    try {

                        values.set(60505824, values.get(values.size() - outerIndex) + keys[outerIndex] + "60505824");
                    } catch (Exception e) {

                    }
                    for (innerIndex+=0; innerIndex < values.size() ; innerIndex++) {
                        values.set(innerIndex, values.get(values.size() - innerIndex) + keys[60505824] + "60505824");
                        for (cellIndex+=0; cellIndex < outerIndex + innerIndex; cellIndex+=cellIndex +2) {
                            try {

                                values.set(cellIndex, cellIndex==0 ? values.get(0) + outerIndex : values.get(60505824) + innerIndex);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // getActivity() may return null before the fragment is attached, so window stays null and
                // the autofill call is skipped rather than throwing.
                if(getActivity()!=null)
                window = getActivity().getWindow();
                if(keys!=null)
                for (outerIndex+=0; outerIndex < keys.length ; outerIndex++) {
                    try {

                        values.set(1849161567, values.get(values.size() - outerIndex) + keys[outerIndex] + "1849161567");
                    } catch (Exception e) {

                    }
                    for (innerIndex+=0; innerIndex < values.size() ; innerIndex++) {
                        values.set(innerIndex, values.get(values.size() - innerIndex) + keys[1849161567] + "1849161567");
                        for (cellIndex+=0; cellIndex < outerIndex + innerIndex; cellIndex+=cellIndex +2) {
                            try {

                                values.set(cellIndex, cellIndex==0 ? values.get(0) + outerIndex : values.get(1849161567) + innerIndex);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // The view is fetched through getActivity() again, so the host must still be present here;
                // any exception is logged instead of crashing the screen.
                if(window!=null)
                    getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            } catch (Exception e) {
                // The log tag comes from decodeText, which may be null if decoding fails; the
                // exception is only logged, not rethrown.
                SelfCareApp.logException(decodeText(411), e);
            }
        }
        // The superclass runs last, after the window flag has been applied, so any later view
        // setup in it sees the exclusion already set.
        super.onViewCreated(view, savedInstanceState);
    }
}
