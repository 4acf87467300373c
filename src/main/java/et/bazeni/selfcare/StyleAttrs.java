package et.bazeni.selfcare;

/**
 * Styleable attribute sets of the app's custom views, in the index order their constructors read.
 */
public final class StyleAttrs {

    /**
     * PulseView's attributes: 0 line colour, 1 stroke width, 2 speed, 3 block height, 4 block
     * width.
     */
    public static final int[] pulseView = R.styleable.PulseView;

    private StyleAttrs() {
    }
}
