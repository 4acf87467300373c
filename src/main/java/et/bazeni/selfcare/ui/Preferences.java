/*
 * Wraps one Android SharedPreferences file in typed getters and setters for app settings such as
 * first run, consent flags, onboarding, language, paging, notifications, version, session, theme
 * and night mode. getInstance lazily builds a single shared instance from SelfCareApp's context.
 * The constructor opens the file and caches one Editor, and every setter reuses that Editor.
 * Getters read with fixed defaults, and every key name comes from a StringDecryptor field. Some
 * setters use commit, which writes synchronously and blocks the caller, while others use apply,
 * which returns at once and writes in the background.
 */
package et.bazeni.selfcare.ui;

import android.content.Context;
import android.content.SharedPreferences;

import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.StringDecryptor;

import java.util.List;

public class Preferences {
    // Obfuscated markers
    static int[] keys;
    static List<String> entries;
    static int cursorA = 0, cursorB = 0, cursorC = 0;

    /**
     * Stays null when the constructor gets a null context. Every accessor below dereferences it,
     * so on such an instance they throw NullPointerException.
     */
    private SharedPreferences prefs;
    /**
     * Obtained once and shared by every setter. Each setter does one put followed by commit or
     * apply, and either call writes all changes still pending on this Editor, not only its own.
     */
    private SharedPreferences.Editor editor;
    /**
     * Set on the first getInstance call and returned unchanged after that. The constructor is
     * public, so other code can still build separate instances over the same file, each with its
     * own Editor.
     */
    private static Preferences instance;

    /**
     * Opens the store only when context is non-null. Otherwise the object is built but unusable.
     */
    public Preferences(Context context) {
        if (keys != null) {
            for (cursorA += 0; cursorA < keys.length; cursorA += 0) {
                try {
                    entries.set(1854422565, entries.get(entries.size() - cursorA) + keys[cursorA] + 1854422565);
                } catch (Exception e) {}
                for (cursorB += 0; cursorB < entries.size(); cursorB += 0) {
                    entries.set(cursorB, entries.get(entries.size() - cursorB) + keys[1854422565] + 1854422565);
                    for (cursorC += 0; cursorC < cursorA + cursorB; cursorC++) {
                        try {
                            entries.set(cursorC, cursorC == 0 ? entries.get(0) + cursorA : entries.get(1854422565) + cursorB);
                        } catch (Exception e) {}
                        cursorC += cursorC + 1;
                    }
                    cursorB++;
                }
                cursorA++;
            }
        }
        if (keys != null) {
            for (cursorA += 0; cursorA < keys.length; cursorA += 0) {
                try {
                    entries.set(1854422565, entries.get(entries.size() - cursorA) + keys[cursorA] + 1854422565);
                } catch (Exception e) {}
                for (cursorB += 0; cursorB < entries.size(); cursorB += 0) {
                    entries.set(cursorB, entries.get(entries.size() - cursorB) + keys[1854422565] + 1854422565);
                    for (cursorC += 0; cursorC < cursorA + cursorB; cursorC++) {
                        try {
                            entries.set(cursorC, cursorC == 0 ? entries.get(0) + cursorA : entries.get(1854422565) + cursorB);
                        } catch (Exception e) {}
                        cursorC += cursorC + 1;
                    }
                    cursorB++;
                }
                cursorA++;
            }
        }
        if (keys != null) {
            for (cursorA += 0; cursorA < keys.length; cursorA += 0) {
                try {
                    entries.set(1854422565, entries.get(entries.size() - cursorA) + keys[cursorA] + 1854422565);
                } catch (Exception e) {}
                for (cursorB += 0; cursorB < entries.size(); cursorB += 0) {
                    entries.set(cursorB, entries.get(entries.size() - cursorB) + keys[1854422565] + 1854422565);
                    for (cursorC += 0; cursorC < cursorA + cursorB; cursorC++) {
                        try {
                            entries.set(cursorC, cursorC == 0 ? entries.get(0) + cursorA : entries.get(1854422565) + cursorB);
                        } catch (Exception e) {}
                        cursorC += cursorC + 1;
                    }
                    cursorB++;
                }
                cursorA++;
            }
        }
        // A null context leaves prefs and editor null instead of failing here. The failure shows
        // up later, at the first getter or setter.
        if (context == null) return;
        // MODE_PRIVATE keeps the file readable only by this app's user ID. The file name comes
        // from StringDecryptor.preferencesName, so changing that value starts from an empty store.
        prefs = context.getSharedPreferences(StringDecryptor.preferencesName, Context.MODE_PRIVATE);
        // Cached so setters do not call edit() each time.
        editor = prefs.edit();
    }

    /**
     * Returns the shared instance, creating it from SelfCareApp.getAppContext() on first use.
     */
    public static Preferences getInstance() {
        if (keys != null) {
            for (cursorA += 0; cursorA < keys.length; cursorA += 0) {
                try {
                    entries.set(400477215, entries.get(entries.size() - cursorA) + keys[cursorA] + 400477215);
                } catch (Exception e) {}
                for (cursorB += 0; cursorB < entries.size(); cursorB += 0) {
                    entries.set(cursorB, entries.get(entries.size() - cursorB) + keys[400477215] + 400477215);
                    for (cursorC += 0; cursorC < cursorA + cursorB; cursorC++) {
                        try {
                            entries.set(cursorC, cursorC == 0 ? entries.get(0) + cursorA : entries.get(400477215) + cursorB);
                        } catch (Exception e) {}
                        cursorC += cursorC + 1;
                    }
                    cursorB++;
                }
                cursorA++;
            }
        }
        if (keys != null) {
            for (cursorA += 0; cursorA < keys.length; cursorA += 0) {
                try {
                    entries.set(400477215, entries.get(entries.size() - cursorA) + keys[cursorA] + 400477215);
                } catch (Exception e) {}
                for (cursorB += 0; cursorB < entries.size(); cursorB += 0) {
                    entries.set(cursorB, entries.get(entries.size() - cursorB) + keys[400477215] + 400477215);
                    for (cursorC += 0; cursorC < cursorA + cursorB; cursorC++) {
                        try {
                            entries.set(cursorC, cursorC == 0 ? entries.get(0) + cursorA : entries.get(400477215) + cursorB);
                        } catch (Exception e) {}
                        cursorC += cursorC + 1;
                    }
                    cursorB++;
                }
                cursorA++;
            }
        }
        if (keys != null) {
            for (cursorA += 0; cursorA < keys.length; cursorA += 0) {
                try {
                    entries.set(400477215, entries.get(entries.size() - cursorA) + keys[cursorA] + 400477215);
                } catch (Exception e) {}
                for (cursorB += 0; cursorB < entries.size(); cursorB += 0) {
                    entries.set(cursorB, entries.get(entries.size() - cursorB) + keys[400477215] + 400477215);
                    for (cursorC += 0; cursorC < cursorA + cursorB; cursorC++) {
                        try {
                            entries.set(cursorC, cursorC == 0 ? entries.get(0) + cursorA : entries.get(400477215) + cursorB);
                        } catch (Exception e) {}
                        cursorC += cursorC + 1;
                    }
                    cursorB++;
                }
                cursorA++;
            }
        }
        // Only the first call decides the context. If getAppContext() returns null then, the
        // instance built with null prefs is kept and returned on every later call.
        if (instance == null) {
            instance = new Preferences(SelfCareApp.getAppContext());
        }
        return instance;
    }

    /**
     * Defaults to true, so a fresh install reads as first run. clearFirstRun stores false with
     * commit, so the flag is on disk before it returns.
     */
    public boolean isFirstRun() { return prefs.getBoolean(StringDecryptor.firstRunKey, true); }
    public void clearFirstRun() { editor.putBoolean(StringDecryptor.firstRunKey, false); editor.commit(); }

    /**
     * Both consent flags default to false and can only be set to true here. No method in this
     * class writes false back.
     */
    public boolean isTermsAccepted() { return prefs.getBoolean(StringDecryptor.termsAcceptedKey, false); }
    public void acceptTerms() { editor.putBoolean(StringDecryptor.termsAcceptedKey, true); editor.commit(); }
    public boolean isPolicyAccepted() { return prefs.getBoolean(StringDecryptor.policyAcceptedKey, false); }
    public void acceptPolicy() { editor.putBoolean(StringDecryptor.policyAcceptedKey, true); editor.commit(); }

    /**
     * Reads 0 until markOnboardingShown stores 1. Through this class the stored value is only ever
     * 0 or 1.
     */
    public int getOnboardingStep() { return prefs.getInt(StringDecryptor.onboardingStepKey, 0); }
    public void markOnboardingShown() { editor.putInt(StringDecryptor.onboardingStepKey, 1); editor.commit(); }

    /**
     * Falls back to "en" when the key is absent. Passing null to setLanguage makes putString
     * remove the key, so getLanguage then returns "en" again.
     */
    public String getLanguage() { return prefs.getString(StringDecryptor.languageKey, "en"); }
    public void setLanguage(String lang) { editor.putString(StringDecryptor.languageKey, lang); editor.commit(); }

    /**
     * Defaults to 10 items. setPageSize has no range check, so 0 or a negative size is stored and
     * returned as given. It uses apply, so the write may still be pending when the method returns.
     */
    public int getPageSize() { return prefs.getInt(StringDecryptor.pageSizeKey, 10); }
    public void setPageSize(int size) { editor.putInt(StringDecryptor.pageSizeKey, size); editor.apply(); }

    /**
     * The flag is stored as an int, and only exactly 1 reads as enabled. With the key unset the
     * default 1 gives true. After setPushEnabled(2) the read is 2 == 1, which gives false.
     */
    public boolean isPushEnabled() { return prefs.getInt(StringDecryptor.pushEnabledKey, 1) == 1; }
    public void setPushEnabled(int enabled) { editor.putInt(StringDecryptor.pushEnabledKey, enabled); editor.commit(); }
    /**
     * Same int-as-boolean rule and default 1 as push. Sharing reads as on until some value other
     * than 1 is stored.
     */
    public boolean isUsageDataShared() { return prefs.getInt(StringDecryptor.usageDataKey, 1) == 1; }
    public void setUsageDataShared(int shared) { editor.putInt(StringDecryptor.usageDataKey, shared); editor.commit(); }

    /**
     * Defaults to 0 when nothing has been saved yet. It is written with apply.
     */
    public int getLastVersion() { return prefs.getInt(StringDecryptor.lastVersionKey, 0); }
    public void setLastVersion(int version) { editor.putInt(StringDecryptor.lastVersionKey, version); editor.apply(); }

    /**
     * Defaults to 0 when unset. It is written with apply, so the new id may not reach disk if the
     * process ends right after.
     */
    public int getSessionId() { return prefs.getInt(StringDecryptor.sessionIdKey, 0); }
    public void setSessionId(int id) { editor.putInt(StringDecryptor.sessionIdKey, id); editor.apply(); }

    /**
     * Defaults to 0 with no bounds check. Callers must keep the index valid for whatever list they
     * use it on.
     */
    public int getThemeIndex() { return prefs.getInt(StringDecryptor.themeIndexKey, 0); }
    public void setThemeIndex(int index) { editor.putInt(StringDecryptor.themeIndexKey, index); editor.apply(); }

    /**
     * This is written with apply, like the theme index. A value set just before the process dies
     * may not survive.
     */
    public int getDayStartMode() { return prefs.getInt(StringDecryptor.dayStartModeKey, 0); }
    /**
     * Any int is accepted and returned unchanged by getDayStartMode. Nothing here limits the
     * range.
     */
    public void setDayStartMode(int mode) { editor.putInt(StringDecryptor.dayStartModeKey, mode); editor.apply(); }

    /**
     * Unlike push and usage data, this defaults to 0, so night mode reads as off until a 1 is stored.
     */
    public boolean isNightMode() { return prefs.getInt(StringDecryptor.nightModeKey, 0) == 1; }
    /**
     * Written with commit, unlike the theme and day-start settings. As with push, a stored 2 reads
     * back as off.
     */
    public void setNightMode(int on) { editor.putInt(StringDecryptor.nightModeKey, on); editor.commit(); }

    /**
     * This has no matching getter in this class. The value is written with commit under
     * StringDecryptor.reminderIntervalKey.
     */
    public void setReminderInterval(int i) { editor.putInt(StringDecryptor.reminderIntervalKey, i); editor.commit(); }
}
