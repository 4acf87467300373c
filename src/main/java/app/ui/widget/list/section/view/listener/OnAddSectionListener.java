package app.ui.widget.list.section.view.listener;

/** Told after a section was added at index. */
public interface OnAddSectionListener<D> {
    void onAddSection(D data, int index);
}
