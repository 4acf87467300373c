package et.bazeni.selfcare.ui;

/**
 * Callback for a selection given as a page (or card) position and an option row on that page.
 */
public interface PairListener {
    void onValuesChanged(int page, int option);
}
