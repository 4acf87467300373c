package et.bazeni.selfcare.stubs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.ui.SegmentedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on the segmented-control stand-in reaches the fragment's segment listener. */
@RunWith(RobolectricTestRunner.class)
public class SegmentedControlTest {
    @Test
    public void tappingSegmentTwoCallsTheListenerWithIndexTwo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SegmentedFragment fragment = new SegmentedFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ViewGroup control = fragment.getView().findViewById(R.id.period_segments);

        control.getChildAt(2).performClick();

        // The fragment maps segment 0, 1, 2 to the owner ids "d", "w", "m".
        assertEquals("m", fragment.ownerId);
    }
}
