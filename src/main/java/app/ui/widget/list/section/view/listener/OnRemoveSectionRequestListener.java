package app.ui.widget.list.section.view.listener;

/** Asked before the section at index is removed; false vetoes the removal. */
public interface OnRemoveSectionRequestListener<D> {
    boolean onRemoveSectionRequest(D data, int index);
}
