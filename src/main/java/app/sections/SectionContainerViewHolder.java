/*
 * View component that wraps a given view, here the section adapter layout itself.
 */
package app.sections;

import android.view.View;

import lib.ui.component.mvc.core.ViewComponent;

public class SectionContainerViewHolder extends ViewComponent {
    public SectionContainerViewHolder(View itemView) {
        super(itemView);
    }
}
