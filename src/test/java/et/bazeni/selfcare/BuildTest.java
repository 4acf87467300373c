/*
 * Verifies under Robolectric that the application context reports the app's package name and that
 * one of the app's layouts inflates into real views, including a ViewPager that already holds a
 * child.
 */
package et.bazeni.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    /** The app's own layout, linked by aapt with the library resources, inflates with its views. */
    @Test
    public void linkedLayoutInflates() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("et.bazeni.selfcare", context.getPackageName());
        View view = LayoutInflater.from(context).inflate(R.layout.a9, null);
        // getChildAt(0) returns null on an empty ViewGroup, so this fails unless inflation itself
        // put at least one view under the pager.
        assertNotNull(((ViewPager) view.findViewById(R.id.pager)).getChildAt(0));
    }
}
