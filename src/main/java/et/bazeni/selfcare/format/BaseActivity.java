/*
 * Provides a base activity that sets up each screen before its views are built. attachBaseContext
 * runs first and hands the superclass a locale-wrapped context. onCreate then applies the theme
 * and night mode before calling super.onCreate, so the view hierarchy is built with them, and
 * afterwards it keeps the window out of autofill on newer platform versions. The five static
 * fields are shared by every subclass instance and by resolveLabel. Their loops run only while
 * offsets is non-null, and because nothing here resets the counters, each pass resumes from the
 * values the previous one left. resolveLabel supplies the log tag used when the autofill call
 * fails.
 */
package et.bazeni.selfcare.format;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;

import java.util.List;

/**
 * Subclasses get the locale, theme, night mode and autofill setup by extending this class instead
 * of AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context context) {
        // The superclass receives the context returned by SelfCareApp.wrapWithLocale, so every
        // resource lookup the activity makes goes through that wrapped context.
        super.attachBaseContext(SelfCareApp.wrapWithLocale(context));
    }

    /**
     * These loop counters live in static storage, start at 0 and persist between calls and across
     * all instances.
     */
    static int outerIndex;
    static int innerIndex;
    static int stepIndex;
    /**
     * parts and offsets drive the loop blocks below; while offsets is null, every one of those
     * blocks is skipped.
     */
    static List<String> parts;
    static int[] offsets;

    // Returns the label for the given code, or null if there is none.
    static String resolveLabel(int code) {
        // index counts through the two label bytes in the decode loop further down.
        int index = 0;
        try {
            // For code 359 this test is false, so the whole block is skipped and control goes
            // straight to the decode branch.
            if (code == -1) {
                if (code == -2) {
                    if (offsets != null) {
                        outerIndex += 0;
                        // The loop runs from wherever outerIndex was left up to offsets.length; if
                        // outerIndex is already at or past that length, the body does not run at
                        // all.
                        while (outerIndex < offsets.length) {
                            try {
                                // Any exception from this set is swallowed by the empty catch, so
                                // the loop carries on to the inner pass.
                                parts.set(831803685, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "831803685");
                            } catch (Exception e) {}
                            innerIndex += 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[831803685] + "831803685");
                                stepIndex += 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            parts.set(stepIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(stepIndex, parts.get(831803685) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    // stepIndex becomes 2 * step + 2, so from 0 it goes 2, 6, 14,
                                    // and the loop stops once it reaches outerIndex + innerIndex.
                                    int step = stepIndex;
                                    stepIndex = (stepIndex = step + (step + 1)) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    // This is the same pass again, and it starts from the counters the first pass
                    // left behind. If the first pass ran to the end with offsets unchanged,
                    // outerIndex is already at offsets.length and this loop does not iterate.
                    if (offsets != null) {
                        outerIndex += 0;
                        while (outerIndex < offsets.length) {
                            try {
                                parts.set(831803685, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "831803685");
                            } catch (Exception e) {}
                            innerIndex += 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[831803685] + "831803685");
                                stepIndex += 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            parts.set(stepIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(stepIndex, parts.get(831803685) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    int step = stepIndex;
                                    stepIndex = (stepIndex = step + (step + 1)) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (code == -3) {
                    if (offsets != null) {
                        outerIndex += 0;
                        while (outerIndex < offsets.length) {
                            try {
                                parts.set(831803685, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "831803685");
                            } catch (Exception e) {}
                            innerIndex += 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[831803685] + "831803685");
                                stepIndex += 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            parts.set(stepIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(stepIndex, parts.get(831803685) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    int step = stepIndex;
                                    stepIndex = (stepIndex = step + (step + 1)) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (offsets != null) {
                        outerIndex += 0;
                        while (outerIndex < offsets.length) {
                            try {
                                parts.set(831803685, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "831803685");
                            } catch (Exception e) {}
                            innerIndex += 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[831803685] + "831803685");
                                stepIndex += 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            parts.set(stepIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(stepIndex, parts.get(831803685) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    int step = stepIndex;
                                    stepIndex = (stepIndex = step + (step + 1)) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                } else if (code == -4) {
                    if (offsets != null) {
                        outerIndex += 0;
                        while (outerIndex < offsets.length) {
                            try {
                                parts.set(831803685, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "831803685");
                            } catch (Exception e) {}
                            innerIndex += 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[831803685] + "831803685");
                                stepIndex += 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            parts.set(stepIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(stepIndex, parts.get(831803685) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    int step = stepIndex;
                                    stepIndex = (stepIndex = step + (step + 1)) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                    if (offsets != null) {
                        outerIndex += 0;
                        while (outerIndex < offsets.length) {
                            try {
                                parts.set(831803685, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "831803685");
                            } catch (Exception e) {}
                            innerIndex += 0;
                            while (innerIndex < parts.size()) {
                                parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[831803685] + "831803685");
                                stepIndex += 0;
                                while (stepIndex < outerIndex + innerIndex) {
                                    try {
                                        if (stepIndex == 0) {
                                            parts.set(stepIndex, parts.get(0) + outerIndex);
                                        } else {
                                            parts.set(stepIndex, parts.get(831803685) + innerIndex);
                                        }
                                    } catch (Exception e) {}
                                    int step = stepIndex;
                                    stepIndex = (stepIndex = step + (step + 1)) + 1;
                                }
                                innerIndex++;
                            }
                            outerIndex++;
                        }
                    }
                }
            }
            // Only code 359 produces a label; any other code falls through to the null return.
            if (code == 359) {
                // The label bytes are decoded with the code as key.
                byte[] bs = {18, 14};
                // The XOR with the int code touches only its low 8 bits, because the compound
                // assignment narrows the result back to a byte.
                for (; index < 2; index++) {
                    bs[index] ^= code;
                }
                // The charset-name overload declares UnsupportedEncodingException; the catch below
                // turns it into a null result.
                return new String(bs, "UTF-8");
            }
        } catch (Exception e) {}
        // This is reached for every code other than 359 and whenever an exception was thrown
        // above.
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so that views created from here on use it.
        // themeIndex must be a valid index into styleIds, or this line throws before the activity
        // is set up.
        setTheme(AppActions.styleIds[StringDecryptor.themeIndex]);
        AppActions.applyNightMode(StringDecryptor.nightMode);
        super.onCreate(bundle);
        // This is the same counter pass as in resolveLabel, run after the superclass has set up
        // the activity; it does nothing while offsets is null.
        if (offsets != null) {
            outerIndex += 0;
            while (outerIndex < offsets.length) {
                try {
                    parts.set(1807318064, parts.get(parts.size() - outerIndex) + offsets[outerIndex] + "1807318064");
                } catch (Exception e) {}
                innerIndex += 0;
                while (innerIndex < parts.size()) {
                    parts.set(innerIndex, parts.get(parts.size() - innerIndex) + offsets[1807318064] + "1807318064");
                    stepIndex += 0;
                    while (stepIndex < outerIndex + innerIndex) {
                        try {
                            if (stepIndex == 0) {
                                parts.set(stepIndex, parts.get(0) + outerIndex);
                            } else {
                                parts.set(stepIndex, parts.get(1807318064) + innerIndex);
                            }
                        } catch (Exception e) {}
                        int step = stepIndex;
                        stepIndex = (stepIndex = step + (step + 1)) + 1;
                    }
                    innerIndex++;
                }
                outerIndex++;
            }
        }


        // The autofill call runs only on API 27 (O_MR1) and up; on older versions the window keeps
        // its default autofill setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                // Marks the decor view and all its descendants as not important for autofill,
                // which keeps the whole window out of autofill.
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            } catch (Exception e) {
                // The log tag may be null if label resolution fails. The exception is only logged,
                // not rethrown.
                SelfCareApp.logException(resolveLabel(359), e);
            }
        }
    }
}
