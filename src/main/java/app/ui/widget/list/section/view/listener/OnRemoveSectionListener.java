package app.ui.widget.list.section.view.listener;

/** Told after the section at index was removed. */
public interface OnRemoveSectionListener {
    void onRemoveSection(int index);
}
