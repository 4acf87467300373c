/*
 * Keeps the data of each section together with the view holder built for it, and shows the holder
 * views as children of a vertical LinearLayout that it adds to the given container. An add or a
 * remove-all first asks the matching request listener. It then changes the views and both lists,
 * and tells the matching done listener last. A delegate must be set before the first add, because
 * addSection calls it without a check.
 */
package app.sections;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.widget.list.section.view.listener.OnAddSectionListener;
import app.ui.widget.list.section.view.listener.OnAddSectionRequestListener;
import app.ui.widget.list.section.view.listener.OnAllSectionsRemoveRequestListener;
import app.ui.widget.list.section.view.listener.OnAllSectionsRemovedListener;
import app.ui.widget.list.section.view.listener.OnRemoveSectionListener;
import app.ui.widget.list.section.view.listener.OnRemoveSectionRequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the sections and their listeners for a SectionAdapter: each added item gets a holder from
 * the SectionDelegate, whose view is appended to a vertical list inside the container.
 */
public class SectionController<D> implements SectionComponent<D> {
    /**
     * The LinearLayout built in the constructor; holder views sit in it in the order they were
     * added.
     */
    private final ViewGroup sectionList;
    private final SectionListeners<D> listeners = new SectionListeners<>();
    /**
     * Runs parallel to holders: index i in both lists is the same section, because both are
     * appended together and cleared together.
     */
    private final List<D> items = new ArrayList<>();
    private final List<SectionAdapter.SectionViewHolder<D>> holders = new ArrayList<>();
    /**
     * Stored as a raw type, so calls on it are unchecked; that is why addSection suppresses
     * unchecked warnings.
     */
    @SuppressWarnings("rawtypes")
    private SectionAdapter.SectionDelegate delegate;

    public SectionController(ViewGroup container) {
        LinearLayout list = new LinearLayout(container.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        container.addView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.sectionList = list;
    }

    /** Adds a section for data at the end, unless the add request listener refuses it. */
    @SuppressWarnings("unchecked")
    void addSection(D data) {
        // The new section always goes at the end: with 3 sections, the request listener, the
        // delegate and the holder all get index 3.
        int index = items.size();
        if (!listeners.onAddSectionRequest(data, index)) {
            return;
        }
        // The view type is picked first so that createViewHolder can build a holder that matches
        // it.
        int type = delegate.getItemViewType(data, index);
        SectionAdapter.SectionViewHolder<D> holder = delegate.createViewHolder(
                LayoutInflater.from(sectionList.getContext()), sectionList, type);
        holder.setPosition(index);
        delegate.bindViewHolder(holder, data, index);
        // Nothing is recorded until the holder is created, bound and attached, so an exception
        // from the delegate leaves both lists unchanged.
        sectionList.addView(holder.getItemView());
        items.add(data);
        holders.add(holder);
        // Runs after both lists are updated, so a listener that reads getSectionCount already
        // counts the new section.
        listeners.onAddSection(data, index);
    }

    /** Removes every section, unless the remove-all request listener refuses it. */
    void removeAllSections() {
        if (!listeners.onAllSectionsRemoveRequest()) {
            return;
        }
        // Only the holders' views are removed; other children of sectionList would stay.
        for (SectionAdapter.SectionViewHolder<D> holder : holders) {
            sectionList.removeView(holder.getItemView());
        }
        items.clear();
        holders.clear();
        // Runs after the lists are cleared, so getSectionCount returns 0 here.
        listeners.onAllSectionsRemoved();
    }

    SectionAdapter.SectionViewHolder<D> getSectionHolder(int position) {
        // position must be from 0 to getSectionCount() - 1, or ArrayList throws
        // IndexOutOfBoundsException.
        return holders.get(position);
    }

    int getSectionCount() {
        return items.size();
    }

    void setSectionDelegate(SectionAdapter.SectionDelegate delegate) {
        // Only later adds use the new delegate; holders that already exist are kept as they are.
        this.delegate = delegate;
    }

    OnAddSectionListener<D> getOnAddSectionListener() {
        // This getter and the others below only pass through to the shared SectionListeners.
        return listeners.getOnAddSectionListener();
    }

    OnAddSectionRequestListener<D> getOnAddSectionRequestListener() {
        return listeners.getOnAddSectionRequestListener();
    }

    OnAllSectionsRemoveRequestListener getOnAllSectionsRemoveRequestListener() {
        return listeners.getOnAllSectionsRemoveRequestListener();
    }

    OnAllSectionsRemovedListener getOnAllSectionsRemovedListener() {
        return listeners.getOnAllSectionsRemovedListener();
    }

    OnRemoveSectionListener getOnRemoveSectionListener() {
        return listeners.getOnRemoveSectionListener();
    }

    OnRemoveSectionRequestListener<D> getOnRemoveSectionRequestListener() {
        return listeners.getOnRemoveSectionRequestListener();
    }

    void setOnAddSectionListener(OnAddSectionListener<D> l) {
        listeners.setOnAddSectionListener(l);
    }

    void setOnAddSectionRequestListener(OnAddSectionRequestListener<D> l) {
        listeners.setOnAddSectionRequestListener(l);
    }

    void setOnAllSectionsRemoveRequestListener(OnAllSectionsRemoveRequestListener l) {
        listeners.setOnAllSectionsRemoveRequestListener(l);
    }

    void setOnAllSectionsRemovedListener(OnAllSectionsRemovedListener l) {
        listeners.setOnAllSectionsRemovedListener(l);
    }

    void setOnRemoveSectionListener(OnRemoveSectionListener l) {
        listeners.setOnRemoveSectionListener(l);
    }

    void setOnRemoveSectionRequestListener(OnRemoveSectionRequestListener<D> l) {
        listeners.setOnRemoveSectionRequestListener(l);
    }
}
