/*
 * Holds one card of the home pager as an immutable value. The constructor stores a title, an icon
 * resource id and five option labels, and each getter returns its field unchanged. Nothing is
 * checked, so a null label is stored and later returned as null.
 */
package et.bazeni.selfcare.format;

/**
 * One card of the home pager: a title, an icon resource and up to five option labels.
 */
public class HomeCard {
    private final String title;
    /**
     * An int resource id, stored as passed.
     */
    private final int icon;
    private final String firstOption;
    private final String secondOption;
    private final String thirdOption;
    private final String fourthOption;
    private final String fifthOption;

    /**
     * Arguments are assigned in the order given, and no argument is validated.
     */
    public HomeCard(String title, int icon, String firstOption, String secondOption,
                     String thirdOption, String fourthOption, String fifthOption) {
        this.title = title;
        this.icon = icon;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getFirstOption() {
        return firstOption;
    }

    public String getSecondOption() {
        return secondOption;
    }

    public String getThirdOption() {
        return thirdOption;
    }

    public String getFourthOption() {
        return fourthOption;
    }

    public String getFifthOption() {
        return fifthOption;
    }
}
