package app.ui.widget.list.section.view.listener;

/** Asked before a section is added at index; false vetoes the add. */
public interface OnAddSectionRequestListener<D> {
    boolean onAddSectionRequest(D data, int index);
}
