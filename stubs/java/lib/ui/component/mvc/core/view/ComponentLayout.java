/*
 * Stand-in for the MVC component library's ComponentLayout (the library is not served here): a
 * layout that is built from a view component and a controller component. Subclasses create both;
 * the view component is made when the layout is constructed (its view is added as a child unless
 * it is the layout itself) and the controller on first use.
 */
package lib.ui.component.mvc.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import lib.ui.component.mvc.core.ViewComponent;

public abstract class ComponentLayout<V extends ViewComponent, C> extends FrameLayout {
    private C controllerComponent;

    public ComponentLayout(Context context) {
        super(context);
        View root = createViewComponent(LayoutInflater.from(context)).getRootView();
        if (root != null && root != this && root.getParent() == null) {
            addView(root);
        }
    }

    public abstract V createViewComponent(LayoutInflater inflater);

    public abstract C createControllerComponent();

    /** The controller, created by createControllerComponent on the first call. */
    public C getControllerComponent() {
        if (controllerComponent == null) {
            controllerComponent = createControllerComponent();
        }
        return controllerComponent;
    }
}
