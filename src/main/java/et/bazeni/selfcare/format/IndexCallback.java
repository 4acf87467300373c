package et.bazeni.selfcare.format;

/**
 * Receives the index of an item the user picked (a theme in the picker, a row in a list).
 */
public interface IndexCallback {
    void onIndex(int index);
}
