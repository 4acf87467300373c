/*
 * Stand-in for the MVC component library's ViewComponent (the library is not served here): the
 * view half of a component, holding the component's root view.
 */
package lib.ui.component.mvc.core;

import android.view.View;

public class ViewComponent {
    private final View rootView;

    public ViewComponent(View rootView) {
        this.rootView = rootView;
    }

    /** The view this component was made for. */
    public View getRootView() {
        return rootView;
    }
}
