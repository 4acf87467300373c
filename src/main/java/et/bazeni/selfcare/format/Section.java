package et.bazeni.selfcare.format;

import java.util.ArrayList;

/**
 * Groups app-usage entries under a title with its period's start and end. The list is stored as
 * given, so changes made by the caller show through getItems.
 */
public class Section {

    private String title;
    private ArrayList<Stamp> items;
    private long end, start;

    /**
     * The label becomes the title. The location argument is accepted but never stored.
     */
    public Section(ArrayList<Stamp> items, long start, long end, String label, String location) {
        this.items = items;
        this.start = start;
        this.end = end;
        this.title = label;
    }

    public final String getTitle() {
        return title;
    }

    public final ArrayList<Stamp> getItems() {
        return items;
    }

    public final long getEnd() {
        return end;
    }

    public final long getStart() {
        return start;
    }
}
