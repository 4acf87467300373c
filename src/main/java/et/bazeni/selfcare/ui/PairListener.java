package et.bazeni.selfcare.ui;

/**
 * Callback for a two-value range, receiving the lower and upper values together.
 */
public interface PairListener {
    void onValuesChanged(int min, int max);
}
