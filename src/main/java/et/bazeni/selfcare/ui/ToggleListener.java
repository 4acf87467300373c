package et.bazeni.selfcare.ui;

/**
 * Receives the outcome of an on/off request, such as a permission being granted or refused.
 */
public interface ToggleListener {
    void onToggled(boolean isOn);
}
