/*
 * Gson fills the two private ints from the JSON keys "p" and "r", and the class exposes them
 * through read-only getters.
 */
package et.bazeni.selfcare.ui;

public class ValuePair {

    @com.google.gson.annotations.SerializedName("p")
    private int version;
    @com.google.gson.annotations.SerializedName("r")
    private int secondaryValue;

    public int getVersion() {
        return version;
    }

    public int getSecondaryValue() {
        return secondaryValue;
    }
}
