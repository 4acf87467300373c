/*
 * Shows a settings screen whose switches read and write flags in the Preferences singleton, and
 * which opens a theme picker, an info dialog and a language picker, and passes theme choices from
 * IndexCallback into stored preferences. onCreate binds the views and attaches every listener
 * before it syncs each switch from preferences, so the first sync runs through the same listeners
 * as a user tap. Language and theme changes both write the new value first and then call
 * SelfCareApp.changeLanguage. StringDecryptor.themeIndex is shared as the style index: the theme
 * path and the night mode switch set it, and showLanguageDialog reads it. A back press finishes the
 * screen after a short delay with RESULT_OK. Many methods also run counter loops over the static
 * textParts list; these run only when offsets2 is non-null and share three static counters.
 */
package et.bazeni.selfcare.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.BaseActivity;
import et.bazeni.selfcare.format.ContactActivity;
import et.bazeni.selfcare.format.IndexCallback;
import et.bazeni.selfcare.format.StringDecryptor;

import java.util.List;

/**
 * Settings screen: switches for the stored preferences, a language picker
 * and an info dialog.
 */
public class SettingsActivity extends BaseActivity implements IndexCallback {

    /**
     * Switch written through setUsageDataShared and read back through isUsageDataShared; each change
     * also switches SelfCareApp collection on or off.
     */
    private SwitchCompat usageDataSwitch;
    /**
     * Switch stored through setPushEnabled and isPushEnabled; turning it off while usage data is
     * shared logs an event.
     */
    private SwitchCompat usageAlertsSwitch;
    /**
     * Switch kept in the day start preference as 1 for on and 0 for off.
     */
    private SwitchCompat dayStartSwitch;
    /**
     * Switch mirrored to the night mode preference; a real change also updates
     * StringDecryptor.nightMode, may reset the style index and reapplies the language after a
     * delay.
     */
    private SwitchCompat nightModeSwitch;
    /**
     * Tappable text that opens the info dialog built in onCreate.
     */
    private TextView infoText;
    /**
     * Row that opens an ItemPickerDialog, the theme picker.
     */
    private RelativeLayout themeRow;
    /**
     * Row that opens the picker built by showLanguageDialog.
     */
    private RelativeLayout languageRow;
    /**
     * Toolbar installed as the support action bar, but only when the layout provides one.
     */
    private Toolbar toolbar;

    /**
     * Last language code read from or written to Preferences. Every path reads it fresh from
     * preferences before it compares it or passes it to changeLanguage, so an old value left here
     * never decides anything.
     */
    private String languageCode;

    /**
     * The order here matters: the layout is inflated before any findViewById, and each switch gets
     * its listener before setChecked. Because of that, the sync from stored preferences goes
     * through the listener whenever it changes a switch's state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.layout.a5 must contain every id looked up below, because findViewById returns null for
        // a missing id and the first listener call on that view would then throw.
        setContentView(R.layout.a5);

        // The pairings are gd for usage data, gb for usage alerts, gc for night mode and ge for
        // the day start; keep them in step with the layout when either side changes.
        usageDataSwitch = findViewById(R.id.gd);
        usageAlertsSwitch = findViewById(R.id.gb);
        nightModeSwitch = findViewById(R.id.gc);
        dayStartSwitch = findViewById(R.id.ge);
        infoText = findViewById(R.id.ap);
        themeRow = findViewById(R.id.at);
        languageRow = findViewById(R.id.aq);

        toolbar = findViewById(R.id.h1);
        // Runs only when offsets2 is non-null. It rewrites entries of the static textParts list
        // and leaves the shared counters at their final values, which the next block then starts
        // from.
        if (offsets2 != null) {
            // Adding zero keeps outerIndex19 at whatever the last block left. Once any block has
            // run to completion the counter equals offsets2.length, so later blocks skip their
            // bodies, because nothing in this class sets it back to zero.
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    // The target index is a fixed constant. This write has its own try, so an
                    // exception from it is dropped and the loop goes on to the inner counter.
                    textParts.set(440670125, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "440670125");
                } catch (Exception e) {}

                // Carries over like outerIndex19. Once innerIndex20 reaches textParts.size(), the
                // inner loop is skipped on every later outer pass, because set never changes the
                // list's size.
                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[440670125] + "440670125");

                    stepIndex2 = 0 + stepIndex2;
                    // The bound is outerIndex19 + innerIndex20; with both at zero the test is 0 <
                    // 0, so nothing runs on the very first inner pass.
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            // Slot 0 gets the outer counter appended; every other slot is rebuilt
                            // from the constant slot plus the inner counter, with each write
                            // inside the try.
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(440670125) + innerIndex20);
                        } catch (Exception e) {}
                        // Moves to 2*stepIndex2 + 2, so from 0 the counter takes 2, 6, 14, 30 and
                        // stops once it reaches the bound. It is never reset either, so a later
                        // pass may start already past its bound and skip this loop.
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        // A second block with the same constant. Given the counter carry-over, it does no work
        // once the block above has completed.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(440670125, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "440670125");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[440670125] + "440670125");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(440670125) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        // setSupportActionBar is called only when the toolbar was found; otherwise
        // getSupportActionBar below may return null, and the next guard covers that case.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Same counter pattern with another constant slot; it sits between the toolbar setup and
        // the action bar guard and does not touch either.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(44953446, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "44953446");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[44953446] + "44953446");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(44953446) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        // Repeats the block above with the same constant and the same shared counters.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(44953446, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "44953446");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[44953446] + "44953446");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(44953446) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }

        // Guarded because getSupportActionBar returns null when no action bar is installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.h6));

        // Theme row: builds an ItemPickerDialog with an empty argument bundle and shows it. Any
        // exception is caught and logged, so a failure leaves the settings screen open instead of
        // ending it.
        themeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ItemPickerDialog dialog = new ItemPickerDialog();
                    dialog.setArguments(new Bundle());
                    dialog.show(getSupportFragmentManager(), decryptString(1080));
                } catch (Exception e) {
                    // decryptString(1136) supplies the first argument and the caught exception is
                    // passed through, so SelfCareApp receives the original stack trace.
                    SelfCareApp.logException(decryptString(1136), e);
                }
            }
        });

        // Info text: inflates the info layout into an AlertDialog, tints its header with the theme
        // colour and wires its close control.
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // final so the rest of this listener can use it; it comes from the activity's
                // system services and is null-checked before use.
                final LayoutInflater inflater = (LayoutInflater) SettingsActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Counter block inside the click handler; it runs on every tap, but after the
                // first full pass anywhere in the class it skips its body.
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(1263747941, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "1263747941");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[1263747941] + "1263747941");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(1263747941) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                // Second pass with the same constant; it runs before the inflater check, so it
                // also runs when no dialog is shown.
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(1263747941, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "1263747941");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[1263747941] + "1263747941");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(1263747941) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                // No inflater means no dialog: the tap is ignored rather than failing on inflate.
                if (inflater == null)
                    return;

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                // Inflated with a null parent, so the returned root is not attached to any view
                // until the builder takes it.
                View infoView = inflater.inflate(R.layout.an, null);

                builder.setView(infoView);

                // R.id.ds is the header container; getThemeColor is called with the same arguments
                // that showLanguageDialog uses, so both dialogs get the same header colour.
                infoView.findViewById(R.id.ds).setBackgroundColor(AppActions.getThemeColor(getApplicationContext(), true));

                // The dialog is built and shown before the close listener is attached. It is final
                // so that listener cancels this exact instance.
                final AlertDialog dialog = builder.create();
                dialog.show();

                infoView.findViewById(R.id.b6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel also runs any cancel listener before dismissing; none is set on
                        // this dialog.
                        dialog.cancel();
                    }
                });
            }
        });

        // Delegates to showLanguageDialog, which builds a new dialog on every tap.
        languageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        // Stores the flag as an int, 1 or 0, then tells SelfCareApp whether collection is on. Both
        // happen for user taps and for the setChecked sync just below.
        usageDataSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Preferences.getInstance().setUsageDataShared(isChecked ? 1 : 0);
                SelfCareApp.setCollectionEnabled(isChecked);
            }
        });
        // The listener is attached first and the switch is synced after. When the stored value
        // differs from the switch's current state, this call fires the listener, which writes the
        // same value back and calls setCollectionEnabled once during creation.
        usageDataSwitch.setChecked(Preferences.getInstance().isUsageDataShared());

        dayStartSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // On maps to 1 and off to 0; no other value is ever written from here.
                Preferences.getInstance().setDayStartMode(isChecked ? 1 : 0);
            }
        });
        // Only an exact 1 shows as on, so a stored 2 or -1 leaves the switch off; the next toggle
        // then overwrites it with 0 or 1.
        dayStartSwitch.setChecked(Preferences.getInstance().getDayStartMode() == 1);

        // The flag is stored first, so the usage data check further down runs after the new value
        // is saved.
        usageAlertsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Preferences.getInstance().setPushEnabled(isChecked ? 1 : 0);
                // Three identical counter blocks run between saving the flag and the logging
                // check; none of them reads or writes preferences.
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(1040676185, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "1040676185");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[1040676185] + "1040676185");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(1040676185) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(1040676185, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "1040676185");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[1040676185] + "1040676185");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(1040676185) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(1040676185, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "1040676185");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[1040676185] + "1040676185");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(1040676185) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                // Logs StringDecryptor.usageAlertsOffEvent only when the switch goes off while usage
                // data is shared. Turning it on, or off without sharing, logs nothing. This can
                // also fire during creation if the sync below flips the switch to off.
                if (!isChecked && Preferences.getInstance().isUsageDataShared()) {
                    SelfCareApp.logEvent(StringDecryptor.usageAlertsOffEvent);
                }
            }
        });
        // Synced after the listener is in place, as with the other switches.
        usageAlertsSwitch.setChecked(Preferences.getInstance().isPushEnabled());

        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                // Counter blocks run before the early-return check, so they run even when the
                // switch state matches the stored flag.
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(934528825, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "934528825");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[934528825] + "934528825");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(934528825) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(934528825, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "934528825");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[934528825] + "934528825");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(934528825) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(934528825, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "934528825");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[934528825] + "934528825");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(934528825) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                // Returns early when the stored flag already matches. As a result, the
                // creation-time sync and repeated identical events cause no writes, no style reset
                // and no language reload.
                if (Preferences.getInstance().isNightMode() == isChecked) {
                    return;
                }

                // The static StringDecryptor.nightMode and the stored night mode flag are both
                // updated before the delay, so both show the new state at once, while the
                // follow-up work waits.
                StringDecryptor.nightMode = isChecked;
                Preferences.getInstance().setNightMode(isChecked ? 1 : 0);
                // The rest waits 200 ms on the switch's own message queue, which View.postDelayed
                // runs on the UI thread.
                nightModeSwitch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // These counter blocks run inside the delayed Runnable, 200 ms after the
                        // toggle, and share the same static counters as every other block.
                        if (offsets2 != null) {
                            outerIndex19 = 0 + outerIndex19;
                            while (outerIndex19 < offsets2.length) {
                                try {
                                    textParts.set(134989156, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "134989156");
                                } catch (Exception e) {}

                                innerIndex20 = 0 + innerIndex20;
                                while (innerIndex20 < textParts.size()) {
                                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[134989156] + "134989156");

                                    stepIndex2 = 0 + stepIndex2;
                                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                                        try {
                                            if (stepIndex2 == 0)
                                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                            else
                                                textParts.set(stepIndex2, textParts.get(134989156) + innerIndex20);
                                        } catch (Exception e) {}
                                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                    }
                                    innerIndex20 = innerIndex20 + 1;
                                }
                                outerIndex19 = outerIndex19 + 1;
                            }
                        }
                        if (offsets2 != null) {
                            outerIndex19 = 0 + outerIndex19;
                            while (outerIndex19 < offsets2.length) {
                                try {
                                    textParts.set(134989156, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "134989156");
                                } catch (Exception e) {}

                                innerIndex20 = 0 + innerIndex20;
                                while (innerIndex20 < textParts.size()) {
                                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[134989156] + "134989156");

                                    stepIndex2 = 0 + stepIndex2;
                                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                                        try {
                                            if (stepIndex2 == 0)
                                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                            else
                                                textParts.set(stepIndex2, textParts.get(134989156) + innerIndex20);
                                        } catch (Exception e) {}
                                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                    }
                                    innerIndex20 = innerIndex20 + 1;
                                }
                                outerIndex19 = outerIndex19 + 1;
                            }
                        }
                        if (offsets2 != null) {
                            outerIndex19 = 0 + outerIndex19;
                            while (outerIndex19 < offsets2.length) {
                                try {
                                    textParts.set(134989156, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "134989156");
                                } catch (Exception e) {}

                                innerIndex20 = 0 + innerIndex20;
                                while (innerIndex20 < textParts.size()) {
                                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[134989156] + "134989156");

                                    stepIndex2 = 0 + stepIndex2;
                                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                                        try {
                                            if (stepIndex2 == 0)
                                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                            else
                                                textParts.set(stepIndex2, textParts.get(134989156) + innerIndex20);
                                        } catch (Exception e) {}
                                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                    }
                                    innerIndex20 = innerIndex20 + 1;
                                }
                                outerIndex19 = outerIndex19 + 1;
                            }
                        }
                        // Turning the switch on sets the style index to 0 and saves it; turning it
                        // off keeps the current index. showLanguageDialog later uses this index
                        // into AppActions.styleIds.
                        if (isChecked) {
                            StringDecryptor.themeIndex = 0;
                            Preferences.getInstance().setThemeIndex(StringDecryptor.themeIndex);
                        }

                        // settingsChanged is set on both paths before the language is reapplied, the
                        // same order applyTheme uses.
                        SelfCareApp.settingsChanged = true;

                        // Reads the stored language fresh and reapplies it unchanged, so the new
                        // night mode and style index take effect through changeLanguage.
                        languageCode = Preferences.getInstance().getLanguage();
                        SelfCareApp.changeLanguage(languageCode);
                    }
                }, 200);
            }
        });
        // Synced last; when the stored flag equals the switch's new state, the early return above
        // makes the listener a no-op.
        nightModeSwitch.setChecked(Preferences.getInstance().isNightMode());
    }

    /**
     * Builds and shows a language picker whose radio buttons map to the codes am, or, tg, so and
     * en. The current language is preselected after the change listener is attached. The listener
     * acts only when the chosen code differs from the stored one, so for the five known codes the
     * preselection changes nothing.
     */
    private void showLanguageDialog() {
        // The style is AppActions.styleIds[StringDecryptor.themeIndex], so themeIndex must be a
        // valid index into that array; applyTheme and the night mode switch are what set it.
        final Dialog dialog = new Dialog(this, AppActions.styleIds[StringDecryptor.themeIndex]);
        dialog.setContentView(R.layout.ap);
        // Cancelable, so the back key closes the picker without changing the language.
        dialog.setCancelable(true);

        Button okButton = dialog.findViewById(R.id.b2);
        LinearLayout headerLayout = dialog.findViewById(R.id.ds);
        // This button only dismisses. The language is applied as soon as a radio button is chosen,
        // not when this button is pressed.
        okButton.setText(getResources().getString(R.string.c7));
        okButton.setTextColor(AppActions.getBaseColor(getApplicationContext()));
        headerLayout.setBackgroundColor(AppActions.getThemeColor(getApplicationContext(), true));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RadioGroup radioGroup = dialog.findViewById(R.id.ey);
        // Fires for user choices and also for the preselection near the end of this method.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Counter block that runs on every radio change, before the chosen id is mapped.
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(669433574, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "669433574");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[669433574] + "669433574");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(669433574) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                String selectedLanguage;
                // Maps the checked id to a language code; any id not listed, R.id.eq included,
                // falls through to en.
                switch (checkedId) {
                    case R.id.ep:
                        selectedLanguage = "am";
                        break;
                    case R.id.et:
                        selectedLanguage = "or";
                        break;
                    case R.id.ev:
                        selectedLanguage = "tg";
                        break;
                    case R.id.eu:
                        selectedLanguage = "so";
                        break;
                    default:
                        selectedLanguage = "en";
                        break;
                }

                // Read again here so the comparison uses the current preference rather than
                // whatever languageCode held from an earlier call.
                languageCode = Preferences.getInstance().getLanguage();

                // Counter block between reading the stored language and comparing it; it does not
                // touch languageCode.
                if (offsets2 != null) {
                    outerIndex19 = 0 + outerIndex19;
                    while (outerIndex19 < offsets2.length) {
                        try {
                            textParts.set(1548071480, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "1548071480");
                        } catch (Exception e) {}

                        innerIndex20 = 0 + innerIndex20;
                        while (innerIndex20 < textParts.size()) {
                            textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[1548071480] + "1548071480");

                            stepIndex2 = 0 + stepIndex2;
                            while (stepIndex2 < outerIndex19 + innerIndex20) {
                                try {
                                    if (stepIndex2 == 0)
                                        textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                    else
                                        textParts.set(stepIndex2, textParts.get(1548071480) + innerIndex20);
                                } catch (Exception e) {}
                                stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                            }
                            innerIndex20 = innerIndex20 + 1;
                        }
                        outerIndex19 = outerIndex19 + 1;
                    }
                }
                // Acts only on a real change: it saves the code, closes the picker, logs the code
                // as an event and reapplies the language. Picking the language that is already
                // stored leaves the dialog open and does nothing.
                if (!languageCode.equals(selectedLanguage)) {
                    languageCode = selectedLanguage;

                    Preferences.getInstance().setLanguage(languageCode);

                    dialog.cancel();

                    SelfCareApp.logNamedEvent(languageCode);

                    SelfCareApp.changeLanguage(languageCode);
                }
            }
        });

        // Read here to choose which button to preselect; the listener above reads it again on each
        // change.
        languageCode = Preferences.getInstance().getLanguage();
        // Counter block run once per dialog build, before the preselection.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(990388578, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "990388578");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[990388578] + "990388578");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(990388578) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }

        int buttonId;
        // This is the inverse of the listener's mapping. For tg, or, so and am, the button chosen
        // here maps back to the same code, so the preselection fires the listener without effect.
        // Any other stored code, for example fr, selects eq, which the listener maps to en.
        // Because en differs from fr, opening the picker then saves en and reapplies it.
        switch (languageCode) {
            case "tg":
                buttonId = R.id.ev;
                break;
            case "or":
                buttonId = R.id.et;
                break;
            case "so":
                buttonId = R.id.eu;
                break;
            case "am":
                buttonId = R.id.ep;
                break;
            default:
                buttonId = R.id.eq;
                break;
        }

        ((RadioButton) dialog.findViewById(buttonId)).setChecked(true);

        // Shown last, after the preselection, so any change the preselection triggers happens
        // before the dialog appears.
        dialog.show();
    }

    /**
     * Inflates R.menu.d and returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d, menu);
        return true;
    }

    /**
     * home finishes the screen directly, without the RESULT_OK that the back path sets. R.id.g
     * opens ContactActivity and R.id.y calls AppActions.shareApp. Every item, handled here or not,
     * is also passed to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Three counter blocks run before the item is dispatched; they do not read itemId.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(308088657, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "308088657");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[308088657] + "308088657");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(308088657) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(308088657, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "308088657");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[308088657] + "308088657");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(308088657) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(308088657, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "308088657");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[308088657] + "308088657");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(308088657) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        // The negated checks test home first, then g, then y; an item matching none of them is
        // left to the superclass call.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.g) {
                if (itemId == R.id.y) {
                    AppActions.shareApp(this);
                }
            } else {
                // The application context is enough here because the intent names ContactActivity
                // explicitly.
                startActivity(new Intent(getApplicationContext(), ContactActivity.class));
            }
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a short toast when SelfCareApp.settingsChanged is set, then sets RESULT_OK and
     * finishes. In this class it is reached only from the delayed Runnable in onBackPressed.
     */
    private void finishWithResult() {
        // Counter blocks run before the toast and the result, so they delay the finish by however
        // long they take.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(975455416, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "975455416");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[975455416] + "975455416");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(975455416) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(975455416, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "975455416");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[975455416] + "975455416");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(975455416) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        // The toast depends only on the static flag, not on any preference changed on this screen.
        if (SelfCareApp.settingsChanged) {
            Toast.makeText(this, getString(R.string.gh), Toast.LENGTH_SHORT).show();
        }
        // setResult comes before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Saves a new style index unless themeIndex is -1, dispatches R.id.d7 through
     * CacheLoader.actionDispatcher and reapplies the current language. Any value other than -1
     * becomes StringDecryptor.themeIndex, which must then be a valid index into
     * AppActions.styleIds for showLanguageDialog.
     */
    public void applyTheme(int themeIndex) {
        // Set first, on every call, including when themeIndex is -1.
        SelfCareApp.settingsChanged = true;
        // Counter block run between setting settingsChanged and saving the index.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(1727727267, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "1727727267");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[1727727267] + "1727727267");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(1727727267) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        // Example: applyTheme(3) sets StringDecryptor.themeIndex to 3 and saves 3 through setThemeIndex;
        // applyTheme(-1) leaves both as they were.
        if (themeIndex != -1) {
            StringDecryptor.themeIndex = themeIndex;
            Preferences.getInstance().setThemeIndex(StringDecryptor.themeIndex);
        }

        // Dispatched after the index is saved, so the new value is already in preferences when the
        // action goes out. The dispatcher is null when no HomeActivity has set it up.
        if (CacheLoader.actionDispatcher != null) {
            CacheLoader.actionDispatcher.dispatch(R.id.d7, 0);
        }

        // The language is read again and reapplied unchanged, the same last step the night mode
        // switch takes.
        languageCode = Preferences.getInstance().getLanguage();
        SelfCareApp.changeLanguage(languageCode);
    }

    /**
     * IndexCallback entry point. It logs the chosen palette's name when usage data is shared, then
     * passes the index to applyTheme. On that logging path themeIndex indexes AppActions.palettes,
     * so it must be in range there; -1 skips the log.
     */
    @Override
    public void onIndex(int themeIndex) {
        // Two counter blocks run before the palette lookup, and they run whatever the index.
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(216762301, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "216762301");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[216762301] + "216762301");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(216762301) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        if (offsets2 != null) {
            outerIndex19 = 0 + outerIndex19;
            while (outerIndex19 < offsets2.length) {
                try {
                    textParts.set(216762301, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "216762301");
                } catch (Exception e) {}

                innerIndex20 = 0 + innerIndex20;
                while (innerIndex20 < textParts.size()) {
                    textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[216762301] + "216762301");

                    stepIndex2 = 0 + stepIndex2;
                    while (stepIndex2 < outerIndex19 + innerIndex20) {
                        try {
                            if (stepIndex2 == 0)
                                textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                            else
                                textParts.set(stepIndex2, textParts.get(216762301) + innerIndex20);
                        } catch (Exception e) {}
                        stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                    }
                    innerIndex20 = innerIndex20 + 1;
                }
                outerIndex19 = outerIndex19 + 1;
            }
        }
        // When usage data is not shared, or the index is -1 (no palette), the log is skipped entirely, so
        // AppActions.palettes is not read in that case.
        if (themeIndex != -1 && Preferences.getInstance().isUsageDataShared()) {
            SelfCareApp.logTypedEvent(AppActions.palettes[themeIndex].getName());
        }
        // The index goes on unchanged, so -1 here keeps the stored style, as applyTheme defines.
        applyTheme(themeIndex);
    }

    /**
     * Does not call super. Instead, finishWithResult runs 100 ms later on a Handler created here,
     * which is bound to the calling thread's Looper, the main thread for a back press.
     */
    @Override
    public void onBackPressed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception from finishWithResult is printed and otherwise ignored, so a
                // failure leaves the activity open.
                try {
                    finishWithResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    // Decodes the string stored under the given id; null for unknown ids.
    static String decryptString(int id) {
        // Used only as the loop index in the two-byte branch; declared at the top so it starts at
        // 0.
        int index = 0;
        // The try covers the UTF-8 conversions, whose checked exception would otherwise have to be
        // declared; any failure ends at the null return below.
        try {
            if (id == -1) {
                if (id == -2) {
                    // Counter block with the same shape as those in the instance methods, using
                    // this method's constant slot.
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                } else if (id == -3) {
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                } else if (id == -4) {
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                    if (offsets2 != null) {
                        outerIndex19 = 0 + outerIndex19;
                        while (outerIndex19 < offsets2.length) {
                            try {
                                textParts.set(612174261, textParts.get(textParts.size() - outerIndex19) + offsets2[outerIndex19] + "612174261");
                            } catch (Exception e) {}

                            innerIndex20 = 0 + innerIndex20;
                            while (innerIndex20 < textParts.size()) {
                                textParts.set(innerIndex20, textParts.get(textParts.size() - innerIndex20) + offsets2[612174261] + "612174261");

                                stepIndex2 = 0 + stepIndex2;
                                while (stepIndex2 < outerIndex19 + innerIndex20) {
                                    try {
                                        if (stepIndex2 == 0)
                                            textParts.set(stepIndex2, textParts.get(0) + outerIndex19);
                                        else
                                            textParts.set(stepIndex2, textParts.get(612174261) + innerIndex20);
                                    } catch (Exception e) {}
                                    stepIndex2 = stepIndex2 + 1 + (stepIndex2 + 1);
                                }
                                innerIndex20 = innerIndex20 + 1;
                            }
                            outerIndex19 = outerIndex19 + 1;
                        }
                    }
                }
            }
            // Each known id returns from its own branch; no branch changes any shared state.
            if (id == 1080) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            if (id == 1136) {
                // Both bytes are XORed with the id in place. The compound ^= narrows each result
                // back to byte, so only the low eight bits of 1136 act as the key.
                byte[] bytes = {5, 25};
                // The bound 2 equals the array length, and index starts at 0 from its declaration.
                for (; index < 2; index++) {
                    bytes[index] ^= id;
                }
                // The XORed bytes are read back as UTF-8.
                return new String(bytes, "UTF-8");
            }
        } catch (Exception e) {}
        // Reached for every other id and whenever a conversion throws.
        return null;
    }

    /**
     * Static list shared by every instance and every counter block. Entries are overwritten in
     * place and never added or removed here, so its size stays fixed and bounds the inner loops.
     */
    static List<String> textParts;
    /**
     * Inner counter shared by all blocks; it starts at the static default of 0 and is only ever
     * increased in this class.
     */
    static int innerIndex20;
    /**
     * Every counter block runs only when this array is non-null, and its length bounds the outer
     * loops.
     */
    static int[] offsets2;
    /**
     * Outer counter shared by all blocks; it only increases, so once it reaches offsets2.length
     * every later outer loop is skipped.
     */
    static int outerIndex19;
    /**
     * Step counter shared by all blocks; it grows as 2*stepIndex2 + 2 and is never reset.
     */
    static int stepIndex2;
}
