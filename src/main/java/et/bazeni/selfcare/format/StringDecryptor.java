package et.bazeni.selfcare.format;

/**
 * Static holder of the app's preference keys, analytics names and app-state flags. The original
 * values are hidden; each key here is a distinct value of its own (its field name).
 */
public class StringDecryptor {
    /** True where the platform has the usage and dashboard pages (API 23 and later). */
    public static boolean isReady;
    /** Index of the current theme in AppActions.styleIds. */
    public static int pendingCount;
    /** Night mode flag. */
    public static boolean hasFailed;
    /** Theme index the application started with. */
    public static int retryCount;
    /**
     * Crash reporting flag: on, so logError and logException reach Crashlytics; the user's consent
     * is applied separately through SelfCareApp.setCollectionEnabled.
     */
    public static boolean isEnabled = true;

    /** Database name. */
    public static String headerText = "headerText";
    public static String keyName = "keyName";
    public static String valueName = "valueName";
    public static String basePath = "basePath";
    public static String rootPath = "rootPath";
    public static String fileTag = "fileTag";
    public static String noticeText = "noticeText";
    public static String warningText = "warningText";
    public static String errorText = "errorText";
    public static String footerText = "footerText";
    public static String openText = "openText";
    public static String prefixText = "prefixText";
    public static String suffixText = "suffixText";
    public static String quoteText = "quoteText";
    public static String bracketText = "bracketText";
    public static String colonText = "colonText";
    public static String dashText = "dashText";
    public static String dotText = "dotText";
    public static String equalsText = "equalsText";
    public static String separatorText = "separatorText";
    public static String slashText = "slashText";
    public static String spaceText = "spaceText";
}
