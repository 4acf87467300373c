package app.ui.widget.list.section.view.listener;

/** Asked before every section is removed; false vetoes the removal. */
public interface OnAllSectionsRemoveRequestListener {
    boolean onAllSectionsRemoveRequest();
}
