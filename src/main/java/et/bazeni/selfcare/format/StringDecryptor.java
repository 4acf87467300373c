package et.bazeni.selfcare.format;

/**
 * Static holder of the app's preference keys, analytics names and app-state flags. The String
 * values name stored data (the database, the preferences file and its keys) and analytics events,
 * so they stay as they are.
 */
public class StringDecryptor {
    /** True where the platform has the usage and dashboard pages (API 23 and later). */
    public static boolean hasUsagePages;
    /** Index of the current theme in AppActions.styleIds. */
    public static int themeIndex;
    /** Night mode flag. */
    public static boolean nightMode;
    /** Theme index the application started with. */
    public static int startThemeIndex;
    /**
     * Crash reporting flag: on, so logError and logException reach Crashlytics; the user's consent
     * is applied separately through SelfCareApp.setCollectionEnabled.
     */
    public static boolean crashReportingEnabled = true;

    public static String databaseName = "headerText";
    public static String preferencesName = "keyName";
    public static String languageKey = "valueName";
    public static String valueParam = "basePath";
    public static String languageEvent = "rootPath";
    public static String nightModeParam = "fileTag";
    public static String themeEvent = "noticeText";
    public static String tabEvent = "warningText";
    public static String usageAlertsOffEvent = "errorText";
    public static String themeIndexKey = "footerText";
    public static String nightModeKey = "openText";
    public static String onboardingStepKey = "prefixText";
    public static String usageDataKey = "suffixText";
    public static String termsAcceptedKey = "quoteText";
    public static String firstRunKey = "bracketText";
    public static String sessionIdKey = "colonText";
    public static String pageSizeKey = "dashText";
    public static String lastVersionKey = "dotText";
    public static String policyAcceptedKey = "equalsText";
    public static String pushEnabledKey = "separatorText";
    public static String dayStartModeKey = "slashText";
    public static String reminderIntervalKey = "spaceText";
}
