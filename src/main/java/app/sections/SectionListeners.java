/*
 * Gathers the six section listener slots into one object that itself implements all six
 * interfaces, so callers can fire any event on it without null checks. Each notification callback
 * forwards to its registered listener or does nothing. Each request callback returns true when no
 * listener is registered and otherwise returns the listener's answer, so a missing listener
 * approves the request. The package-private getters and setters only read and replace the slots.
 */
package app.sections;

import app.ui.widget.list.section.view.listener.OnAddSectionListener;
import app.ui.widget.list.section.view.listener.OnAddSectionRequestListener;
import app.ui.widget.list.section.view.listener.OnAllSectionsRemoveRequestListener;
import app.ui.widget.list.section.view.listener.OnAllSectionsRemovedListener;
import app.ui.widget.list.section.view.listener.OnRemoveSectionListener;
import app.ui.widget.list.section.view.listener.OnRemoveSectionRequestListener;

class SectionListeners<D> implements
        OnAddSectionListener<D>, OnRemoveSectionListener,
        OnAddSectionRequestListener<D>, OnRemoveSectionRequestListener<D>,
        OnAllSectionsRemovedListener, OnAllSectionsRemoveRequestListener {

    /**
     * All slots start null; a null slot means silence for notifications and approval for requests.
     */
    private OnRemoveSectionListener onRemoveSectionListener;
    private OnAddSectionListener<D> onAddSectionListener;
    private OnRemoveSectionRequestListener<D> onRemoveSectionRequestListener;
    private OnAddSectionRequestListener<D> onAddSectionRequestListener;
    private OnAllSectionsRemovedListener onAllSectionsRemovedListener;
    private OnAllSectionsRemoveRequestListener onAllSectionsRemoveRequestListener;

    @Override
    public void onAllSectionsRemoved() {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the slot is replaced in between.
        OnAllSectionsRemovedListener l = onAllSectionsRemovedListener;
        if (l != null) {
            l.onAllSectionsRemoved();
        }
    }

    @Override
    public boolean onAllSectionsRemoveRequest() {
        OnAllSectionsRemoveRequestListener l = onAllSectionsRemoveRequestListener;
        // Short-circuit: with no listener this returns true without any call; with a listener that
        // returns false, the result is false.
        return l == null || l.onAllSectionsRemoveRequest();
    }

    @Override
    public void onAddSection(D data, int index) {
        OnAddSectionListener<D> l = onAddSectionListener;
        if (l != null) {
            l.onAddSection(data, index);
        }
    }

    @Override
    public boolean onAddSectionRequest(D data, int index) {
        // Same rule as the other requests: a null slot gives true, otherwise the listener decides,
        // with data and index forwarded unchanged.
        OnAddSectionRequestListener<D> l = onAddSectionRequestListener;
        return l == null || l.onAddSectionRequest(data, index);
    }

    @Override
    public void onRemoveSection(int index) {
        OnRemoveSectionListener l = onRemoveSectionListener;
        if (l != null) {
            l.onRemoveSection(index);
        }
    }

    @Override
    public boolean onRemoveSectionRequest(D data, int index) {
        OnRemoveSectionRequestListener<D> l = onRemoveSectionRequestListener;
        return l == null || l.onRemoveSectionRequest(data, index);
    }

    /**
     * Getters return the registered listener, not this dispatcher, so the result is null when none
     * is set.
     */
    OnAddSectionListener<D> getOnAddSectionListener() {
        return onAddSectionListener;
    }

    OnAddSectionRequestListener<D> getOnAddSectionRequestListener() {
        return onAddSectionRequestListener;
    }

    OnAllSectionsRemoveRequestListener getOnAllSectionsRemoveRequestListener() {
        return onAllSectionsRemoveRequestListener;
    }

    OnAllSectionsRemovedListener getOnAllSectionsRemovedListener() {
        return onAllSectionsRemovedListener;
    }

    OnRemoveSectionListener getOnRemoveSectionListener() {
        return onRemoveSectionListener;
    }

    OnRemoveSectionRequestListener<D> getOnRemoveSectionRequestListener() {
        return onRemoveSectionRequestListener;
    }

    /**
     * Setters overwrite the slot; passing null clears it and restores the default behaviour
     * described above.
     */
    void setOnAddSectionListener(OnAddSectionListener<D> onAddSectionListener) {
        this.onAddSectionListener = onAddSectionListener;
    }

    void setOnAddSectionRequestListener(OnAddSectionRequestListener<D> onAddSectionRequestListener) {
        this.onAddSectionRequestListener = onAddSectionRequestListener;
    }

    void setOnAllSectionsRemoveRequestListener(OnAllSectionsRemoveRequestListener onAllSectionsRemoveRequestListener) {
        this.onAllSectionsRemoveRequestListener = onAllSectionsRemoveRequestListener;
    }

    void setOnAllSectionsRemovedListener(OnAllSectionsRemovedListener onAllSectionsRemovedListener) {
        this.onAllSectionsRemovedListener = onAllSectionsRemovedListener;
    }

    void setOnRemoveSectionListener(OnRemoveSectionListener onRemoveSectionListener) {
        this.onRemoveSectionListener = onRemoveSectionListener;
    }

    void setOnRemoveSectionRequestListener(OnRemoveSectionRequestListener<D> onRemoveSectionRequestListener) {
        this.onRemoveSectionRequestListener = onRemoveSectionRequestListener;
    }
}
