/*
 * Keeps a process-wide Context that carries the user's chosen language, restarts the home screen
 * when the language is switched, and sends analytics events and crash reports to Firebase.
 * attachBaseContext sends the incoming base context through wrapWithLocale, and
 * onConfigurationChanged calls it again, so the language stored in Preferences is applied again
 * after each system configuration change. onCreate starts Firebase, copies theme and night-mode
 * settings from Preferences into static fields of StringDecryptor, and finally obtains the
 * FirebaseAnalytics instance. The static logging methods read that instance. The event loggers
 * send only while Preferences reports that usage data is shared and analytics is non-null. The
 * crash loggers send only while StringDecryptor.crashReportingEnabled is set.
 */
package et.bazeni.selfcare;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import et.bazeni.selfcare.format.HomeActivity;
import et.bazeni.selfcare.format.StringDecryptor;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.Preferences;

import java.util.List;
import java.util.Locale;

public class SelfCareApp extends MultiDexApplication {
    /**
     * Assigned only at the end of onCreate. It stays null before that point and also if
     * FirebaseAnalytics.getInstance throws. Every method in this class that reads it checks for
     * null first, so in either case those calls do nothing instead of failing.
     */
    private static FirebaseAnalytics analytics;
    /**
     * Holds whichever context was stored last. wrapWithLocale stores its argument here only while
     * this is null, which is during attachBaseContext. onCreate then overwrites it with the
     * Application itself. A language change on API 17 or later replaces it with a new
     * configuration context.
     */
    private static Context appContext;
    public static boolean settingsChanged;
    public static boolean logEnabled = false;
    public static AppCompatDelegate delegate;
    static List<String> parts;
    static int[] keyBytes;
    static int blockIndex;
    static int stepIndex;
    static int charIndex;

    /**
     * Returns null if called before attachBaseContext has run. After a locale swap on API 17 or
     * later it returns the locale-specific context, not the Application object.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns appContext with the language stored in Preferences applied. The argument is used
     * only when appContext is still null; later calls ignore it and work from appContext. Example:
     * attachBaseContext passes base context B, appContext is null and becomes B, the stored
     * language is "fr" and the configuration says "en". The default locale becomes fr, and on API
     * 17 or later appContext becomes a configuration context built from B. That new context is
     * returned and attached as the Application's base.
     */
    public static Context wrapWithLocale(Context context) {
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(1738728846, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1738728846");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1738728846] + "1738728846");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(1738728846) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(1738728846, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1738728846");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1738728846] + "1738728846");
                    stepIndex += 0;
                    while (true) {
                        int i2 = stepIndex;
                        if (i2 >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i2 == 0) {
                                parts.set(i2, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i2, parts.get(1738728846) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // Only the first caller's context is kept. Later calls, including the one from
        // onConfigurationChanged with appContext itself, leave the stored reference as it is until
        // the locale code below replaces it.
        if (appContext == null) {
            appContext = context;
        }
        // All locale work is inside this try. Any exception is logged, and appContext is still
        // returned, possibly without the new locale. A failure here therefore does not make
        // attachBaseContext throw.
        try {
            // This is the configuration of the current appContext's resources. Both branches below
            // change this same object before they apply it.
            Configuration configuration = appContext.getResources().getConfiguration();
            // This can run inside attachBaseContext, before onCreate, so the stored language is
            // read through a Preferences built on appContext. Preferences.getInstance() is not
            // used here.
            String language = new Preferences(appContext).getLanguage();
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(1750626768, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1750626768");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1750626768] + "1750626768");
                        stepIndex += 0;
                        while (true) {
                            int i3 = stepIndex;
                            if (i3 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i3 == 0) {
                                    parts.set(i3, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i3, parts.get(1750626768) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i3 + (i3 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(1750626768, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1750626768");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1750626768] + "1750626768");
                        stepIndex += 0;
                        while (true) {
                            int i4 = stepIndex;
                            if (i4 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i4 == 0) {
                                    parts.set(i4, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i4, parts.get(1750626768) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i4 + (i4 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            // Only the language code is compared; country and variant are ignored. A stored "en"
            // therefore matches an "en_GB" configuration, and nothing changes. If getLanguage
            // returns null, equals is false and the next line's Locale constructor throws
            // NullPointerException, which the catch below logs.
            if (!configuration.locale.getLanguage().equals(language)) {
                // Only the language part is set on this Locale, so any region in the device locale
                // is dropped when the switch happens.
                Locale locale = new Locale(language);
                // Changes the JVM-wide default locale. Code that formats text or numbers without
                // an explicit Locale follows the new language from now on, not only resource
                // lookups.
                Locale.setDefault(locale);
                if (keyBytes != null) {
                    blockIndex += 0;
                    while (blockIndex < keyBytes.length) {
                        try {
                            parts.set(1472685039, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1472685039");
                        } catch (Exception ignored) {
                        }
                        charIndex += 0;
                        while (charIndex < parts.size()) {
                            parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1472685039] + "1472685039");
                            stepIndex += 0;
                            while (true) {
                                int i5 = stepIndex;
                                if (i5 >= blockIndex + charIndex) {
                                    break;
                                }
                                try {
                                    if (i5 == 0) {
                                        parts.set(i5, parts.get(0) + blockIndex);
                                    } else {
                                        parts.set(i5, parts.get(1472685039) + charIndex);
                                    }
                                } catch (Exception ignored) {
                                }
                                stepIndex = (stepIndex = i5 + (i5 + 1)) + 1;
                            }
                            charIndex++;
                        }
                        blockIndex++;
                    }
                }
                if (keyBytes != null) {
                    blockIndex += 0;
                    while (blockIndex < keyBytes.length) {
                        try {
                            parts.set(1472685039, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1472685039");
                        } catch (Exception ignored) {
                        }
                        charIndex += 0;
                        while (charIndex < parts.size()) {
                            parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1472685039] + "1472685039");
                            stepIndex += 0;
                            while (true) {
                                int i6 = stepIndex;
                                if (i6 >= blockIndex + charIndex) {
                                    break;
                                }
                                try {
                                    if (i6 == 0) {
                                        parts.set(i6, parts.get(0) + blockIndex);
                                    } else {
                                        parts.set(i6, parts.get(1472685039) + charIndex);
                                    }
                                } catch (Exception ignored) {
                                }
                                stepIndex = (stepIndex = i6 + (i6 + 1)) + 1;
                            }
                            charIndex++;
                        }
                        blockIndex++;
                    }
                }
                if (keyBytes != null) {
                    blockIndex += 0;
                    while (blockIndex < keyBytes.length) {
                        try {
                            parts.set(1472685039, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1472685039");
                        } catch (Exception ignored) {
                        }
                        charIndex += 0;
                        while (charIndex < parts.size()) {
                            parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1472685039] + "1472685039");
                            stepIndex += 0;
                            while (true) {
                                int i7 = stepIndex;
                                if (i7 >= blockIndex + charIndex) {
                                    break;
                                }
                                try {
                                    if (i7 == 0) {
                                        parts.set(i7, parts.get(0) + blockIndex);
                                    } else {
                                        parts.set(i7, parts.get(1472685039) + charIndex);
                                    }
                                } catch (Exception ignored) {
                                }
                                stepIndex = (stepIndex = i7 + (i7 + 1)) + 1;
                            }
                            charIndex++;
                        }
                        blockIndex++;
                    }
                }
                // From API 17, setLocale plus createConfigurationContext produces a new context
                // whose resources use the locale. That new context replaces appContext, so only
                // code that gets its context from here or from getAppContext sees the new strings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLocale(locale);
                    appContext = appContext.createConfigurationContext(configuration);
                } else {
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1256034956, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1256034956");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1256034956] + "1256034956");
                                stepIndex += 0;
                                while (true) {
                                    int i8 = stepIndex;
                                    if (i8 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i8 == 0) {
                                            parts.set(i8, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i8, parts.get(1256034956) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i8 + (i8 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1256034956, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1256034956");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1256034956] + "1256034956");
                                stepIndex += 0;
                                while (true) {
                                    int i9 = stepIndex;
                                    if (i9 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i9 == 0) {
                                            parts.set(i9, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i9, parts.get(1256034956) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i9 + (i9 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1256034956, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1256034956");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1256034956] + "1256034956");
                                stepIndex += 0;
                                while (true) {
                                    int i10 = stepIndex;
                                    if (i10 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i10 == 0) {
                                            parts.set(i10, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i10, parts.get(1256034956) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i10 + (i10 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    // Before API 17, the locale field is set directly and updateConfiguration
                    // changes the existing resources in place. On this path appContext remains the
                    // same object.
                    configuration.locale = locale;
                    appContext.getResources().updateConfiguration(configuration, appContext.getResources().getDisplayMetrics());
                }
            }
        } catch (Exception e) {
            // The failure is recorded only if crash reporting is on. The decoded tag is passed
            // along but is not part of what gets recorded.
            logException(decodeString(1298), e);
        }
        // On failure this is whatever appContext held when the exception was thrown, which may be
        // the unchanged context.
        return appContext;
    }

    /**
     * Applies the given language at once, without the equality check wrapWithLocale makes, then
     * relaunches the home screen. It does not write the language to Preferences. The next
     * wrapWithLocale call, for example after a configuration change, applies the language
     * Preferences holds, so the caller must store the choice there for it to last.
     */
    public static Context changeLanguage(String language) {
        try {
            // Needs appContext to be set. If this runs before attachBaseContext, the
            // NullPointerException is caught below and the method returns null without starting
            // any activity.
            Configuration configuration = appContext.getResources().getConfiguration();
            // A null language throws here. The catch logs it, the default locale is left
            // unchanged, and HomeActivity is not started.
            Locale locale = new Locale(language);
            // As in wrapWithLocale, this changes the JVM default locale for all later
            // default-locale formatting.
            Locale.setDefault(locale);
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(1764678853, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1764678853");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1764678853] + "1764678853");
                        stepIndex += 0;
                        while (true) {
                            int i = stepIndex;
                            if (i >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i == 0) {
                                    parts.set(i, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i, parts.get(1764678853) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i + (i + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(1764678853, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1764678853");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1764678853] + "1764678853");
                        stepIndex += 0;
                        while (true) {
                            int i2 = stepIndex;
                            if (i2 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i2 == 0) {
                                    parts.set(i2, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i2, parts.get(1764678853) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(1764678853, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1764678853");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1764678853] + "1764678853");
                        stepIndex += 0;
                        while (true) {
                            int i3 = stepIndex;
                            if (i3 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i3 == 0) {
                                    parts.set(i3, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i3, parts.get(1764678853) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i3 + (i3 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            // This is the same split by API level as in wrapWithLocale. Here it is unconditional,
            // so choosing the language already in effect still builds a new context and restarts
            // the screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
                // From here on appContext refers to the new configuration context. The Intent and
                // startActivity below are built on it.
                appContext = appContext.createConfigurationContext(configuration);
            } else {
                if (keyBytes != null) {
                    blockIndex += 0;
                    while (blockIndex < keyBytes.length) {
                        try {
                            parts.set(1261809267, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1261809267");
                        } catch (Exception ignored) {
                        }
                        charIndex += 0;
                        while (charIndex < parts.size()) {
                            parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1261809267] + "1261809267");
                            stepIndex += 0;
                            while (true) {
                                int i4 = stepIndex;
                                if (i4 >= blockIndex + charIndex) {
                                    break;
                                }
                                try {
                                    if (i4 == 0) {
                                        parts.set(i4, parts.get(0) + blockIndex);
                                    } else {
                                        parts.set(i4, parts.get(1261809267) + charIndex);
                                    }
                                } catch (Exception ignored) {
                                }
                                stepIndex = (stepIndex = i4 + (i4 + 1)) + 1;
                            }
                            charIndex++;
                        }
                        blockIndex++;
                    }
                }
                if (keyBytes != null) {
                    blockIndex += 0;
                    while (blockIndex < keyBytes.length) {
                        try {
                            parts.set(1261809267, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1261809267");
                        } catch (Exception ignored) {
                        }
                        charIndex += 0;
                        while (charIndex < parts.size()) {
                            parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1261809267] + "1261809267");
                            stepIndex += 0;
                            while (true) {
                                int i5 = stepIndex;
                                if (i5 >= blockIndex + charIndex) {
                                    break;
                                }
                                try {
                                    if (i5 == 0) {
                                        parts.set(i5, parts.get(0) + blockIndex);
                                    } else {
                                        parts.set(i5, parts.get(1261809267) + charIndex);
                                    }
                                } catch (Exception ignored) {
                                }
                                stepIndex = (stepIndex = i5 + (i5 + 1)) + 1;
                            }
                            charIndex++;
                        }
                        blockIndex++;
                    }
                }
                if (keyBytes != null) {
                    blockIndex += 0;
                    while (blockIndex < keyBytes.length) {
                        try {
                            parts.set(1261809267, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1261809267");
                        } catch (Exception ignored) {
                        }
                        charIndex += 0;
                        while (charIndex < parts.size()) {
                            parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1261809267] + "1261809267");
                            stepIndex += 0;
                            while (true) {
                                int i6 = stepIndex;
                                if (i6 >= blockIndex + charIndex) {
                                    break;
                                }
                                try {
                                    if (i6 == 0) {
                                        parts.set(i6, parts.get(0) + blockIndex);
                                    } else {
                                        parts.set(i6, parts.get(1261809267) + charIndex);
                                    }
                                } catch (Exception ignored) {
                                }
                                stepIndex = (stepIndex = i6 + (i6 + 1)) + 1;
                            }
                            charIndex++;
                        }
                        blockIndex++;
                    }
                }
                // On older API levels the existing resources are updated in place, and appContext
                // keeps its identity.
                configuration.locale = locale;
                appContext.getResources().updateConfiguration(configuration, appContext.getResources().getDisplayMetrics());
            }
            // HomeActivity is recreated from scratch, so its strings load through the
            // configuration just applied.
            Intent intent = new Intent(appContext, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK drops the existing back stack so no screen
            // keeps the old strings.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_ACTIVITY_NEW_TASK is required because appContext is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A failure to start the activity, as well as any earlier failure in this method, ends
            // in the catch below.
            appContext.startActivity(intent);
        } catch (Exception e) {
            // The locale may already have been applied when an exception reaches this point. In
            // that case the returned context carries the new language even though the restart did
            // not happen.
            logException(decodeString(1748), e);
        }
        // Returns the updated context on success, or whatever appContext held at the point of
        // failure, which is null if it was never set.
        return appContext;
    }

    /**
     * Turns both analytics collection and Crashlytics collection on or off together. This does
     * nothing before onCreate has obtained the analytics instance, or if obtaining it failed.
     */
    public static void setCollectionEnabled(boolean enabled) {
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(1208497351, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1208497351");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1208497351] + "1208497351");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(1208497351) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // Reading the static field into a local means the null check and the two calls below use
        // the same reference.
        FirebaseAnalytics firebaseAnalytics = analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
            // The Crashlytics switch is inside the same null check, so with no analytics instance
            // neither collection setting changes.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
        }
    }

    /**
     * The locale must be applied before super.attachBaseContext, because a ContextWrapper's base
     * can be attached only once. The Application's resources come from the wrapped context passed
     * here.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(wrapWithLocale(context));
        // Night mode is read through a Preferences built on the raw context argument, not the
        // wrapped one. It is applied after the base is attached.
        AppActions.applyNightMode(new Preferences(context).isNightMode());
    }

    /**
     * The incoming configuration is not used directly. wrapWithLocale reads appContext's current
     * configuration and, if a system change has reset the language, applies the stored one again.
     * The result is not used here; the effect comes from wrapWithLocale reassigning appContext.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        wrapWithLocale(appContext);
    }

    /**
     * Firebase is initialised first, before any Firebase use in this method. Setting appContext to
     * this replaces the context saved during attachBaseContext. The StringDecryptor fields are
     * filled before logTypedEvent or any other reader can run, since they come before the
     * analytics lookup at the end.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // After this, appContext is the Application itself. Its resources still come from the
        // locale-wrapped base attached in attachBaseContext.
        appContext = this;
        // The usage pages exist only on API 23 and later.
        StringDecryptor.hasUsagePages = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // Caches the stored theme index in a static field. logTypedEvent and the other static
        // helpers read StringDecryptor's statics, not Preferences, for these settings.
        StringDecryptor.themeIndex = Preferences.getInstance().getThemeIndex();
        // logTypedEvent reads this flag to choose which of its two parameter strings to send.
        StringDecryptor.nightMode = Preferences.getInstance().isNightMode();
        // startThemeIndex starts equal to themeIndex, both loaded from the stored theme index.
        StringDecryptor.startThemeIndex = StringDecryptor.themeIndex;
        // Each launch writes 0 to the reminder interval, whatever value was stored before.
        Preferences.getInstance().setReminderInterval(0);
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(992246308, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "992246308");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[992246308] + "992246308");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(992246308) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(992246308, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "992246308");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[992246308] + "992246308");
                    stepIndex += 0;
                    while (true) {
                        int i2 = stepIndex;
                        if (i2 >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i2 == 0) {
                                parts.set(i2, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i2, parts.get(992246308) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // Runs only on the first launch. The flag is cleared right after syncInBackground returns,
        // so later launches skip this block.
        if (Preferences.getInstance().isFirstRun()) {
            AppActions.syncInBackground();
            Preferences.getInstance().clearFirstRun();
        }
        // Obtained last. If getInstance throws, analytics stays null and every analytics-based
        // method in this class becomes a no-op instead of crashing.
        try {
            analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends an event with no parameters. The sharing preference is read on each call, so switching
     * it off stops events at once. The event is also dropped silently when analytics is null.
     */
    public static void logEvent(String eventName) {
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(272732044, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "272732044");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[272732044] + "272732044");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(272732044) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(272732044, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "272732044");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[272732044] + "272732044");
                    stepIndex += 0;
                    while (true) {
                        int i2 = stepIndex;
                        if (i2 >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i2 == 0) {
                                parts.set(i2, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i2, parts.get(272732044) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // Checked before analytics, so while sharing is off nothing is sent even if Firebase is
        // ready.
        if (Preferences.getInstance().isUsageDataShared()) {
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(819887457, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "819887457");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[819887457] + "819887457");
                        stepIndex += 0;
                        while (true) {
                            int i3 = stepIndex;
                            if (i3 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i3 == 0) {
                                    parts.set(i3, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i3, parts.get(819887457) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i3 + (i3 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(819887457, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "819887457");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[819887457] + "819887457");
                        stepIndex += 0;
                        while (true) {
                            int i4 = stepIndex;
                            if (i4 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i4 == 0) {
                                    parts.set(i4, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i4, parts.get(819887457) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i4 + (i4 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            // A local copy is taken so the null check and logEvent use the same reference.
            FirebaseAnalytics firebaseAnalytics = analytics;
            if (firebaseAnalytics != null) {
                // The parameter Bundle is null because only the event name is recorded.
                firebaseAnalytics.logEvent(eventName, null);
            }
        }
    }

    /**
     * Adds nothing beyond the superclass. Android does not call onTerminate for application
     * processes on production devices, so it is not a dependable shutdown hook.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Sends one event named by StringDecryptor.tabEvent, with the given value under
     * StringDecryptor.valueParam. It is sent only while usage data is shared and analytics is
     * available.
     */
    public static void logSelection(String value) {
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(1423829224, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1423829224");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1423829224] + "1423829224");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(1423829224) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // Checked on each call, as in logEvent, so the user's current sharing choice always
        // applies.
        if (Preferences.getInstance().isUsageDataShared()) {
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(845965253, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "845965253");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[845965253] + "845965253");
                        stepIndex += 0;
                        while (true) {
                            int i2 = stepIndex;
                            if (i2 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i2 == 0) {
                                    parts.set(i2, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i2, parts.get(845965253) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(845965253, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "845965253");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[845965253] + "845965253");
                        stepIndex += 0;
                        while (true) {
                            int i3 = stepIndex;
                            if (i3 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i3 == 0) {
                                    parts.set(i3, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i3, parts.get(845965253) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i3 + (i3 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            // A local copy is taken so the null check and the use below refer to the same
            // instance.
            FirebaseAnalytics firebaseAnalytics = analytics;
            if (firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                // Bundle accepts a null value, so a null argument is sent as a missing value
                // rather than causing an error.
                bundle.putString(StringDecryptor.valueParam, value);
                firebaseAnalytics.logEvent(StringDecryptor.tabEvent, bundle);
            }
        }
    }

    // Returns the XOR-masked short string stored under the given key, or null for an unknown key.
    static String decodeString(int i) {
        // Index into whichever byte array the chosen key selects. Only one branch below runs, so
        // it always starts at zero for that array.
        int i2 = 0;
        try {
            if (i == -1) {
                if (i == -2) {
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i3 = stepIndex;
                                    if (i3 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i3 == 0) {
                                            parts.set(i3, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i3, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i3 + (i3 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i4 = stepIndex;
                                    if (i4 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i4 == 0) {
                                            parts.set(i4, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i4, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i4 + (i4 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i5 = stepIndex;
                                    if (i5 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i5 == 0) {
                                            parts.set(i5, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i5, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i5 + (i5 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                } else if (i == -3) {
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i6 = stepIndex;
                                    if (i6 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i6 == 0) {
                                            parts.set(i6, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i6, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i6 + (i6 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i7 = stepIndex;
                                    if (i7 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i7 == 0) {
                                            parts.set(i7, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i7, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i7 + (i7 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i8 = stepIndex;
                                    if (i8 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i8 == 0) {
                                            parts.set(i8, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i8, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i8 + (i8 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                } else if (i == -4) {
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i9 = stepIndex;
                                    if (i9 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i9 == 0) {
                                            parts.set(i9, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i9, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i9 + (i9 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i10 = stepIndex;
                                    if (i10 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i10 == 0) {
                                            parts.set(i10, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i10, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i10 + (i10 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                    if (keyBytes != null) {
                        blockIndex += 0;
                        while (blockIndex < keyBytes.length) {
                            try {
                                parts.set(1454774353, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1454774353");
                            } catch (Exception ignored) {
                            }
                            charIndex += 0;
                            while (charIndex < parts.size()) {
                                parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1454774353] + "1454774353");
                                stepIndex += 0;
                                while (true) {
                                    int i11 = stepIndex;
                                    if (i11 >= blockIndex + charIndex) {
                                        break;
                                    }
                                    try {
                                        if (i11 == 0) {
                                            parts.set(i11, parts.get(0) + blockIndex);
                                        } else {
                                            parts.set(i11, parts.get(1454774353) + charIndex);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    stepIndex = (stepIndex = i11 + (i11 + 1)) + 1;
                                }
                                charIndex++;
                            }
                            blockIndex++;
                        }
                    }
                }
            }
            // Each supported key has its own byte array. Every byte is XORed with the key and
            // narrowed back to byte, so only the key's low eight bits affect the output. The
            // result is decoded as UTF-8.
            if (i == 1298) {
                byte[] bytes = {103, 123};
                while (i2 < 2) {
                    bytes[i2] = (byte) (bytes[i2] ^ i);
                    i2++;
                }
                // Passing the charset by name can throw the checked UnsupportedEncodingException.
                // The surrounding try turns that into a null return.
                return new String(bytes, "UTF-8");
            } else if (i == 1748) {
                byte[] bytes = {-95, -67};
                while (i2 < 2) {
                    bytes[i2] = (byte) (bytes[i2] ^ i);
                    i2++;
                }
                return new String(bytes, "UTF-8");
            } else if (i == 2264) {
                byte[] bytes = {-83, -79};
                while (i2 < 2) {
                    bytes[i2] = (byte) (bytes[i2] ^ i);
                    i2++;
                }
                return new String(bytes, "UTF-8");
            } else if (i == 2854) {
                // This key and key 2858 below are the two that logTypedEvent chooses between,
                // depending on StringDecryptor.nightMode.
                byte[] bytes = {72, 79, 65, 78, 82};
                while (i2 < 5) {
                    bytes[i2] = (byte) (bytes[i2] ^ i);
                    i2++;
                }
                return new String(bytes, "UTF-8");
            } else if (i != 2858) {
                return null;
            } else {
                byte[] bytes = {78, 75, 83};
                while (i2 < 3) {
                    bytes[i2] = (byte) (bytes[i2] ^ i);
                    i2++;
                }
                return new String(bytes, "UTF-8");
            }
        } catch (Exception ignored) {
            // Any failure while building a string also gives null, the same result as an unknown
            // key.
            return null;
        }
    }

    /**
     * Forwards only the message to crashlytics, and only while StringDecryptor.crashReportingEnabled is set.
     * The priority and tag arguments do not affect what is sent.
     */
    public static void logError(int priority, String tag, String message) {
        // Only the message reaches Crashlytics. Priority and tag are dropped, so the message must
        // carry any context a reader of the report needs.
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(1162860226, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1162860226");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1162860226] + "1162860226");
                    stepIndex += 0;
                    while (true) {
                        int i2 = stepIndex;
                        if (i2 >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i2 == 0) {
                                parts.set(i2, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i2, parts.get(1162860226) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(1162860226, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1162860226");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1162860226] + "1162860226");
                    stepIndex += 0;
                    while (true) {
                        int i3 = stepIndex;
                        if (i3 >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i3 == 0) {
                                parts.set(i3, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i3, parts.get(1162860226) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i3 + (i3 + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // Crashlytics keeps logged messages and attaches them to the next crash or non-fatal
        // report; a message is not sent as a report on its own.
        if (StringDecryptor.crashReportingEnabled) {
            FirebaseCrashlytics.getInstance().log(message);
        }
    }

    /**
     * Sends an event carrying the value plus a second parameter. That parameter is chosen by
     * StringDecryptor.nightMode, which onCreate loads from Preferences.isNightMode.
     */
    public static void logTypedEvent(String value) {
        // Works like logSelection, but also adds a night-mode parameter and uses
        // StringDecryptor.themeEvent as the event name.
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(1395770508, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1395770508");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1395770508] + "1395770508");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(1395770508) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // The sharing preference is read on each call, so the event is skipped as soon as the user
        // turns sharing off.
        if (Preferences.getInstance().isUsageDataShared()) {
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(390634307, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "390634307");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[390634307] + "390634307");
                        stepIndex += 0;
                        while (true) {
                            int i2 = stepIndex;
                            if (i2 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i2 == 0) {
                                    parts.set(i2, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i2, parts.get(390634307) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            // A local copy is taken so the null check and the logEvent call below see the same
            // instance.
            FirebaseAnalytics firebaseAnalytics = analytics;
            if (firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.valueParam, value);
                // true selects key 2854 and false selects 2858. Both keys are handled in
                // decodeString, so this parameter gets a decoded string, not null, unless decoding
                // throws.
                bundle.putString(StringDecryptor.nightModeParam, decodeString(StringDecryptor.nightMode ? 2854 : 2858));
                firebaseAnalytics.logEvent(StringDecryptor.themeEvent, bundle);
            }
        }
    }

    /**
     * Records the exception with crashlytics only while StringDecryptor.crashReportingEnabled is set. The tag
     * argument is not forwarded.
     */
    public static void logException(String tag, Exception exception) {
        // Only the exception is recorded; the tag is dropped. wrapWithLocale and changeLanguage
        // pass decoded tags that do not reach Crashlytics.
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(176074506, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "176074506");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[176074506] + "176074506");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(176074506) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(176074506, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "176074506");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[176074506] + "176074506");
                    stepIndex += 0;
                    while (true) {
                        int i2 = stepIndex;
                        if (i2 >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i2 == 0) {
                                parts.set(i2, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i2, parts.get(176074506) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // recordException files a non-fatal report. While crash reporting is off the exception is
        // discarded, not queued.
        if (StringDecryptor.crashReportingEnabled) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Like logSelection, but the event name comes from StringDecryptor.languageEvent.
     */
    public static void logNamedEvent(String value) {
        // The value is sent under StringDecryptor.valueParam. As with the other event helpers,
        // nothing is sent while sharing is off or analytics is null.
        if (keyBytes != null) {
            blockIndex += 0;
            while (blockIndex < keyBytes.length) {
                try {
                    parts.set(2114722897, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "2114722897");
                } catch (Exception ignored) {
                }
                charIndex += 0;
                while (charIndex < parts.size()) {
                    parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[2114722897] + "2114722897");
                    stepIndex += 0;
                    while (true) {
                        int i = stepIndex;
                        if (i >= blockIndex + charIndex) {
                            break;
                        }
                        try {
                            if (i == 0) {
                                parts.set(i, parts.get(0) + blockIndex);
                            } else {
                                parts.set(i, parts.get(2114722897) + charIndex);
                            }
                        } catch (Exception ignored) {
                        }
                        stepIndex = (stepIndex = i + (i + 1)) + 1;
                    }
                    charIndex++;
                }
                blockIndex++;
            }
        }
        // This check reads Preferences on each call, so a change to the sharing setting takes
        // effect on the next event.
        if (Preferences.getInstance().isUsageDataShared()) {
            if (keyBytes != null) {
                blockIndex += 0;
                while (blockIndex < keyBytes.length) {
                    try {
                        parts.set(1801198805, parts.get(parts.size() - blockIndex) + keyBytes[blockIndex] + "1801198805");
                    } catch (Exception ignored) {
                    }
                    charIndex += 0;
                    while (charIndex < parts.size()) {
                        parts.set(charIndex, parts.get(parts.size() - charIndex) + keyBytes[1801198805] + "1801198805");
                        stepIndex += 0;
                        while (true) {
                            int i2 = stepIndex;
                            if (i2 >= blockIndex + charIndex) {
                                break;
                            }
                            try {
                                if (i2 == 0) {
                                    parts.set(i2, parts.get(0) + blockIndex);
                                } else {
                                    parts.set(i2, parts.get(1801198805) + charIndex);
                                }
                            } catch (Exception ignored) {
                            }
                            stepIndex = (stepIndex = i2 + (i2 + 1)) + 1;
                        }
                        charIndex++;
                    }
                    blockIndex++;
                }
            }
            // A local copy is taken so the null check and the send below use one reference.
            FirebaseAnalytics firebaseAnalytics = analytics;
            if (firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.valueParam, value);
                // The event name comes from a static field, so a null or changed
                // StringDecryptor.languageEvent directly changes which event Firebase receives.
                firebaseAnalytics.logEvent(StringDecryptor.languageEvent, bundle);
            }
        }
    }
}
