package et.bazeni.selfcare.format;

/**
 * Implemented by screens that show a banner ad once it has loaded.
 */
public interface Refreshable {

    /**
     * Called once the banner's ad has loaded.
     */
    void onAdLoaded();
}
