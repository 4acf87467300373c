package app.ui.widget.list.section.view.listener;

/** Told after every section was removed. */
public interface OnAllSectionsRemovedListener {
    void onAllSectionsRemoved();
}
