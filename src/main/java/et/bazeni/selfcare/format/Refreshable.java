package et.bazeni.selfcare.format;

/**
 * Implemented by screens that can reload their content on demand.
 */
public interface Refreshable {

    /**
     * Called to reload the implementer's content.
     */
    void refresh();
}
