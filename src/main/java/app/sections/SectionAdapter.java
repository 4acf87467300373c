/*
 * Wraps a section controller in a layout: every public operation fetches the controller from
 * getControllerComponent() and delegates to it, so all section state and listeners live in the
 * controller, not here. The base class obtains the controller and the view component through the
 * two factory overrides, and the view component wraps this layout itself. Methods that change
 * sections return the controller typed as SectionComponent. The nested delegate picks a view type
 * and creates and binds holders, and each holder keeps its item view, its last bound item and its
 * position.
 */
package app.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.widget.list.section.view.listener.OnAddSectionListener;
import app.ui.widget.list.section.view.listener.OnAddSectionRequestListener;
import app.ui.widget.list.section.view.listener.OnAllSectionsRemoveRequestListener;
import app.ui.widget.list.section.view.listener.OnAllSectionsRemovedListener;
import app.ui.widget.list.section.view.listener.OnRemoveSectionListener;
import app.ui.widget.list.section.view.listener.OnRemoveSectionRequestListener;

import lib.ui.component.mvc.core.view.ComponentLayout;

public class SectionAdapter<D> extends ComponentLayout<SectionContainerViewHolder, SectionController<D>> {
    public SectionAdapter(Context context) {
        super(context);
    }

    /**
     * Delegates to the controller and returns that same controller, typed as SectionComponent,
     * rather than an object for the new section.
     */
    public SectionComponent<D> addSection(D data) {
        SectionController<D> c = getControllerComponent();
        c.addSection(data);
        return c;
    }

    @Override
    public SectionController<D> createControllerComponent() {
        // The controller adds the sections' views to this layout.
        return new SectionController<>(this);
    }

    /**
     * No layout is inflated and the inflater goes untouched; the view component wraps this layout
     * itself.
     */
    @Override
    public SectionContainerViewHolder createViewComponent(LayoutInflater inflater) {
        return new SectionContainerViewHolder(this);
    }

    /**
     * The position lookup is done entirely by the controller; this layout keeps no section list of
     * its own.
     */
    public SectionViewHolder<D> getSectionHolder(int position) {
        return getControllerComponent().getSectionHolder(position);
    }

    /**
     * Same shape as addSection: the controller does the removal and is returned as
     * SectionComponent.
     */
    public SectionComponent<D> removeAllSections() {
        SectionController<D> c = getControllerComponent();
        c.removeAllSections();
        return c;
    }

    /**
     * The listener getters and setters below pass straight through to the controller; this layout
     * has no listener fields.
     */
    public OnAddSectionListener<D> getOnAddSectionListener() {
        return getControllerComponent().getOnAddSectionListener();
    }

    public OnAddSectionRequestListener<D> getOnAddSectionRequestListener() {
        return getControllerComponent().getOnAddSectionRequestListener();
    }

    public OnAllSectionsRemoveRequestListener getOnAllSectionsRemoveRequestListener() {
        return getControllerComponent().getOnAllSectionsRemoveRequestListener();
    }

    public OnAllSectionsRemovedListener getOnAllSectionsRemovedListener() {
        return getControllerComponent().getOnAllSectionsRemovedListener();
    }

    public OnRemoveSectionListener getOnRemoveSectionListener() {
        return getControllerComponent().getOnRemoveSectionListener();
    }

    public OnRemoveSectionRequestListener<D> getOnRemoveSectionRequestListener() {
        return getControllerComponent().getOnRemoveSectionRequestListener();
    }

    public int getSectionCount() {
        return getControllerComponent().getSectionCount();
    }

    /**
     * Returns the controller as SectionComponent, as addSection and removeAllSections do.
     */
    public SectionComponent<D> setSectionDelegate(SectionDelegate delegate) {
        SectionController<D> c = getControllerComponent();
        c.setSectionDelegate(delegate);
        return c;
    }

    public void setOnAddSectionListener(OnAddSectionListener<D> onAddSectionListener) {
        getControllerComponent().setOnAddSectionListener(onAddSectionListener);
    }

    public void setOnAddSectionRequestListener(OnAddSectionRequestListener<D> onAddSectionRequestListener) {
        getControllerComponent().setOnAddSectionRequestListener(onAddSectionRequestListener);
    }

    public void setOnAllSectionsRemoveRequestListener(OnAllSectionsRemoveRequestListener onAllSectionsRemoveRequestListener) {
        getControllerComponent().setOnAllSectionsRemoveRequestListener(onAllSectionsRemoveRequestListener);
    }

    public void setOnAllSectionsRemovedListener(OnAllSectionsRemovedListener onAllSectionsRemovedListener) {
        getControllerComponent().setOnAllSectionsRemovedListener(onAllSectionsRemovedListener);
    }

    public void setOnRemoveSectionListener(OnRemoveSectionListener onRemoveSectionListener) {
        getControllerComponent().setOnRemoveSectionListener(onRemoveSectionListener);
    }

    public void setOnRemoveSectionRequestListener(OnRemoveSectionRequestListener<D> onRemoveSectionRequestListener) {
        getControllerComponent().setOnRemoveSectionRequestListener(onRemoveSectionRequestListener);
    }

    public static abstract class SectionDelegate<D, VH extends SectionViewHolder<D>> {
        /**
         * By default every item reports the same fixed type whatever its data or position, so a
         * delegate that does not override this sees a single type for all sections.
         */
        protected int getItemViewType(D data, int position) {
            return -95621;
        }

        /**
         * The only required step: build the holder for the given type from the supplied inflater
         * and parent.
         */
        protected abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int type);
        /**
         * Default binding goes through bind, which stores the item before calling bindItem. bind
         * is package-private, so an override in another package cannot call it directly and must
         * call super to keep the holder's stored item set.
         */
        protected void bindViewHolder(VH holder, D data, int position) {
            holder.bind(data);
        }
    }

    public static abstract class SectionViewHolder<D> {
        private final View itemView;
        private D item;
        private int position;
        public SectionViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * Final, so the stored item is always updated before the subclass's bindItem runs.
         */
        final void bind(D item) {
            this.item = item;
            bindItem(item);
        }

        /**
         * Returns 0 until setPosition is first called, because the constructor never sets it.
         */
        public int getPosition() {
            return position;
        }

        public View getItemView() {
            return itemView;
        }

        protected abstract void bindItem(D item);
        /**
         * Package-private, so only code in this package assigns positions; subclasses elsewhere
         * can read but not change it.
         */
        void setPosition(int position) {
            this.position = position;
        }
    }
}
