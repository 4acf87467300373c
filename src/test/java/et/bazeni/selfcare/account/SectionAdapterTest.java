/*
 * Checks that SectionAdapter asks its request listeners before changing its sections. An add
 * refused by the request listener neither inserts a section nor fires the added listener. A
 * refused remove-all leaves every section in place, while with no request listener the removal
 * goes through and fires the removed listener.
 */
package et.bazeni.selfcare.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.sections.SectionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The section list's request listeners, which may refuse an add or a removal. */
@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {

    @Test
    public void refusedRequestsKeepTheSectionsAsTheyAre() {
        SectionAdapter<String> sections = new SectionAdapter<>(RuntimeEnvironment.getApplication());
        sections.setSectionDelegate(new SectionAdapter.SectionDelegate<String, Holder>() {
            @Override
            protected Holder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
                return new Holder(new TextView(parent.getContext()));
            }
        });
        List<String> added = new ArrayList<>();
        sections.setOnAddSectionListener((data, index) -> added.add(index + data));
        // Refuses empty strings, so the second add below is dropped.
        sections.setOnAddSectionRequestListener((data, index) -> !data.isEmpty());

        sections.addSection("a");
        sections.addSection("");
        sections.addSection("b");
        assertEquals(2, sections.getSectionCount());
        assertEquals("b", ((TextView) sections.getSectionHolder(1).getItemView()).getText().toString());
        // "b" takes position 1, not 2, because the refused "" never got a slot; the added listener
        // saw only 0a and 1b.
        assertEquals(1, sections.getSectionHolder(1).getPosition());
        assertEquals("[0a, 1b]", added.toString());

        sections.setOnAllSectionsRemoveRequestListener(() -> false);
        sections.removeAllSections();
        assertEquals(2, sections.getSectionCount());

        boolean[] removed = new boolean[1];
        // Clearing the request listener with null lets the next removal proceed without asking.
        sections.setOnAllSectionsRemoveRequestListener(null);
        sections.setOnAllSectionsRemovedListener(() -> removed[0] = true);
        sections.removeAllSections();
        assertEquals(0, sections.getSectionCount());
        assertTrue(removed[0]);
    }

    /**
     * Minimal holder that shows each section's string in a bare TextView.
     */
    static class Holder extends SectionAdapter.SectionViewHolder<String> {
        Holder(TextView view) {
            super(view);
        }

        @Override
        protected void bindItem(String item) {
            ((TextView) getItemView()).setText(item);
        }
    }
}
