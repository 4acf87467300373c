package et.bazeni.selfcare.ui;

/**
 * One app palette: its name and the colour resource ids of its two ends.
 */
public class ColorScheme {
    private final String name;
    private final int leftColor;
    private final int rightColor;

    public ColorScheme(String name, int leftColor, int rightColor) {
        this.name = name;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
    }

    public String getName() {
        return name;
    }

    /** Colour resource id of the left (primary) end. */
    public int getLeftColor() {
        return leftColor;
    }

    /** Colour resource id of the right (dark) end. */
    public int getRightColor() {
        return rightColor;
    }
}
