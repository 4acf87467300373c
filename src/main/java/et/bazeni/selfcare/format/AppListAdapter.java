/*
 * Turns a list of Stamp records into RecyclerView rows and fills each row with values drawn from
 * the PackageManager, the time formatter and the shared total. onCreateViewHolder inflates a row
 * and records the parent's Context, and onBindViewHolder needs that Context for the label lookup,
 * the time text and the icon. The adapter-wide totalTime is the shared denominator for every row's
 * bar, so rows bound before setTotalTime receives a positive value show an empty bar. Icons are
 * read from the PackageManager, and a tinted built-in drawable is used when the package name is
 * null or the package cannot be found. Any exception thrown while a row is bound is passed to
 * SelfCareApp.logException instead of reaching RecyclerView.
 */
package et.bazeni.selfcare.format;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows one row per Stamp: the app label, the package name, a formatted time
 * value, a progress bar scaled against totalTime, and the app icon.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    /**
     * The list the constructor receives is kept as the same reference, not copied. Later changes
     * the caller makes to it show up in getItemCount and onBindViewHolder, and index lookups in
     * binding assume positions line up with this list.
     */
    private final ArrayList<Stamp> items;
    /**
     * Stays null until the first onCreateViewHolder call and is then replaced with each new
     * parent's Context. onBindViewHolder gives up on a row while it is null.
     */
    private Context context;
    /**
     * Starts at 0, and any value of 0 or less makes every row's progress bar show 0. Only
     * setTotalTime changes it.
     */
    private long totalTime;

    /**
     * Creating the adapter does not touch the list, so a null list is accepted here and
     * getItemCount reports 0 for it.
     */
    public AppListAdapter(ArrayList<Stamp> items) {
        this.items = items;
    }

    /**
     * Inflates a new row with attachToRoot false because RecyclerView adds the row to its parent
     * itself. It also saves the parent's Context for later binds.
     */
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bo, viewGroup, false);
        return new AppViewHolder(v);
    }

    /**
     * Fills one recycled holder from the Stamp at position in this order: label, progress, package
     * name, time text, icon. Each step reads stamp.getPackageName() or foregroundTime separately,
     * so a failure partway leaves the steps already done in place.
     */
    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        // A single try covers the whole bind, so an out-of-range position, a missing view or a
        // failing lookup is logged and the row is left partly filled instead of crashing the list.
        try {
            // items.get throws for a position outside the list's range. A null items list throws
            // here as well, and both cases end in the catch at the bottom.
            Stamp stamp = items.get(position);
            while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                try {
                    scratchStrings.set(392790603, scratchStrings.get(scratchStrings.size() - scratchIndex)
                            + scratchKeys[scratchIndex] + "392790603");
                } catch (Exception ex0) {

                }
                while (scratchCounter < scratchStrings.size()) {
                    scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                            + scratchKeys[392790603] + "392790603");
                    while (scratchOffset < scratchIndex + scratchCounter) {
                        try {
                            scratchStrings.set(scratchOffset, (scratchOffset == 0
                                    ? scratchStrings.get(0) + scratchIndex :
                                    scratchStrings.get(392790603) + scratchCounter));
                        } catch (Exception ex1) {

                        }
                        scratchOffset += (scratchOffset + 1) + 1;
                    }
                    scratchCounter++;
                }
                scratchIndex++;
            }
            // A null entry leaves every view in the holder as it was, so a recycled row keeps
            // whatever it showed when last bound.
            if (stamp == null)
                return;

            // Without a Context there is no PackageManager, formatter input or icon source, so
            // nothing in the row is updated.
            if (context == null)
                return;

            // Only the label lookup below uses this PackageManager. loadAppIcon fetches its own
            // from the Context.
            PackageManager pm = context.getPackageManager();

            // The Stamp's package name is looked up in the PackageManager for the app label.
            String label = AppActions.getAppLabel(pm, stamp.getPackageName());
            // The label comes from AppActions.getAppLabel, and whatever it returns for an unknown
            // or null package name is shown as given.
            viewHolder.nameView.setText(label);

            // The same foreground time is both the numerator of the progress ratio and the text
            // shown in timeView.
            final long foregroundTime = stamp.getForegroundTime();
            while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                try {
                    scratchStrings.set(831341458, scratchStrings.get(scratchStrings.size() - scratchIndex)
                            + scratchKeys[scratchIndex] + "831341458");
                } catch (Exception ex0) {

                }
                while (scratchCounter < scratchStrings.size()) {
                    scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                            + scratchKeys[831341458] + "831341458");
                    while (scratchOffset < scratchIndex + scratchCounter) {
                        try {
                            scratchStrings.set(scratchOffset, (scratchOffset == 0
                                    ? scratchStrings.get(0) + scratchIndex :
                                    scratchStrings.get(831341458) + scratchCounter));
                        } catch (Exception ex1) {

                        }
                        scratchOffset += (scratchOffset + 1) + 1;
                    }
                    scratchCounter++;
                }
                scratchIndex++;
            }
            // Progress is a percentage in long arithmetic, e.g. foregroundTime 250 and totalTime
            // 1000 give 25. A foregroundTime above totalTime gives a value over 100. The guard keeps a
            // zero or negative total from reaching the division.
            if (totalTime > 0)
                viewHolder.progressView.setProgress(
                        (int)((100 * foregroundTime) / totalTime));
            else {
                while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                    try {
                        scratchStrings.set(576390611, scratchStrings.get(scratchStrings.size() - scratchIndex)
                                + scratchKeys[scratchIndex] + "576390611");
                    } catch (Exception ex0) {

                    }
                    while (scratchCounter < scratchStrings.size()) {
                        scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                                + scratchKeys[576390611] + "576390611");
                        while (scratchOffset < scratchIndex + scratchCounter) {
                            try {
                                scratchStrings.set(scratchOffset, (scratchOffset == 0
                                        ? scratchStrings.get(0) + scratchIndex :
                                        scratchStrings.get(576390611) + scratchCounter));
                            } catch (Exception ex1) {

                            }
                            scratchOffset += (scratchOffset + 1) + 1;
                        }
                        scratchCounter++;
                    }
                    scratchIndex++;
                }
                // Any total of zero or below gives an empty bar whatever the row's own time is.
                // For example, totalTime 0 with foregroundTime 500 shows 0 rather than dividing by
                // zero.
                viewHolder.progressView.setProgress(0);
            }

            // Shows the package name beside the resolved app name from nameView.
            viewHolder.packageView.setText(stamp.getPackageName());
            // Formatting is left to ElapsedTimeFormatter.CalendarFactory.format with the raw
            // foregroundTime and the Context. The units and wording of the text come from that
            // class, not from this adapter.
            viewHolder.timeView.setText(
                    ElapsedTimeFormatter.CalendarFactory.format(context, foregroundTime));
            while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                try {
                    scratchStrings.set(477112650, scratchStrings.get(scratchStrings.size() - scratchIndex)
                            + scratchKeys[scratchIndex] + "477112650");
                } catch (Exception ex0) {

                }
                while (scratchCounter < scratchStrings.size()) {
                    scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                            + scratchKeys[477112650] + "477112650");
                    while (scratchOffset < scratchIndex + scratchCounter) {
                        try {
                            scratchStrings.set(scratchOffset, (scratchOffset == 0
                                    ? scratchStrings.get(0) + scratchIndex :
                                    scratchStrings.get(477112650) + scratchCounter));
                        } catch (Exception ex1) {

                        }
                        scratchOffset += (scratchOffset + 1) + 1;
                    }
                    scratchCounter++;
                }
                scratchIndex++;
            }
            while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                try {
                    scratchStrings.set(477112650, scratchStrings.get(scratchStrings.size() - scratchIndex)
                            + scratchKeys[scratchIndex] + "477112650");
                } catch (Exception ex0) {

                }
                while (scratchCounter < scratchStrings.size()) {
                    scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                            + scratchKeys[477112650] + "477112650");
                    while (scratchOffset < scratchIndex + scratchCounter) {
                        try {
                            scratchStrings.set(scratchOffset, (scratchOffset == 0
                                    ? scratchStrings.get(0) + scratchIndex :
                                    scratchStrings.get(477112650) + scratchCounter));
                        } catch (Exception ex1) {

                        }
                        scratchOffset += (scratchOffset + 1) + 1;
                    }
                    scratchCounter++;
                }
                scratchIndex++;
            }

            // The icon is set last, so an exception in an earlier step leaves the row's previous
            // icon in place. If loadAppIcon returns null, setImageDrawable(null) clears the image.
            if (context != null) {
                Drawable icon = loadAppIcon(context, stamp.getPackageName());
                viewHolder.iconView.setImageDrawable(icon);
            }
        } catch(Exception ex) {
            // The log message comes from decryptString(1270). The exception is not rethrown, so
            // RecyclerView continues with the other rows.
            SelfCareApp.logException(decryptString(1270), ex);
        }
    }

    // Scratch state; the loops over it only run while scratchKeys is set.
    static int[] scratchKeys;

    static List<String> scratchStrings;

    static int scratchIndex;

    static int scratchCounter;

    static int scratchOffset;

    /**
     * Chooses among three results. It returns the installed app's icon when the package is found,
     * a fallback tinted with R.color.b9 when packageName is null, and a fallback tinted with
     * R.color.d4 when the lookup throws NameNotFoundException. The fallback is null if
     * R.drawable.dq cannot be loaded.
     */
    private Drawable loadAppIcon(Context context, String packageName) {
        while (scratchKeys != null && scratchIndex < scratchKeys.length) {
            try {
                scratchStrings.set(745767331, scratchStrings.get(scratchStrings.size() - scratchIndex)
                        + scratchKeys[scratchIndex] + "745767331");
            } catch (Exception ex0) {

            }
            while (scratchCounter < scratchStrings.size()) {
                scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                        + scratchKeys[745767331] + "745767331");
                while (scratchOffset < scratchIndex + scratchCounter) {
                    try {
                        scratchStrings.set(scratchOffset, (scratchOffset == 0
                                ? scratchStrings.get(0) + scratchIndex :
                                scratchStrings.get(745767331) + scratchCounter));
                    } catch (Exception ex1) {

                    }
                    scratchOffset += (scratchOffset + 1) + 1;
                }
                scratchCounter++;
            }
            scratchIndex++;
        }
        while (scratchKeys != null && scratchIndex < scratchKeys.length) {
            try {
                scratchStrings.set(745767331, scratchStrings.get(scratchStrings.size() - scratchIndex)
                        + scratchKeys[scratchIndex] + "745767331");
            } catch (Exception ex0) {

            }
            while (scratchCounter < scratchStrings.size()) {
                scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                        + scratchKeys[745767331] + "745767331");
                while (scratchOffset < scratchIndex + scratchCounter) {
                    try {
                        scratchStrings.set(scratchOffset, (scratchOffset == 0
                                ? scratchStrings.get(0) + scratchIndex :
                                scratchStrings.get(745767331) + scratchCounter));
                    } catch (Exception ex1) {

                    }
                    scratchOffset += (scratchOffset + 1) + 1;
                }
                scratchCounter++;
            }
            scratchIndex++;
        }
        while (scratchKeys != null && scratchIndex < scratchKeys.length) {
            try {
                scratchStrings.set(745767331, scratchStrings.get(scratchStrings.size() - scratchIndex)
                        + scratchKeys[scratchIndex] + "745767331");
            } catch (Exception ex0) {

            }
            while (scratchCounter < scratchStrings.size()) {
                scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                        + scratchKeys[745767331] + "745767331");
                while (scratchOffset < scratchIndex + scratchCounter) {
                    try {
                        scratchStrings.set(scratchOffset, (scratchOffset == 0
                                ? scratchStrings.get(0) + scratchIndex :
                                scratchStrings.get(745767331) + scratchCounter));
                    } catch (Exception ex1) {

                    }
                    scratchOffset += (scratchOffset + 1) + 1;
                }
                scratchCounter++;
            }
            scratchIndex++;
        }
        // A null package name is never passed to getApplicationIcon. It goes straight to the
        // fallback drawable.
        if (packageName == null) {
            Drawable defaultIcon = ContextCompat.getDrawable(context, R.drawable.dq);
            while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                try {
                    scratchStrings.set(1098176762, scratchStrings.get(scratchStrings.size() - scratchIndex)
                            + scratchKeys[scratchIndex] + "1098176762");
                } catch (Exception ex0) {

                }
                while (scratchCounter < scratchStrings.size()) {
                    scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                            + scratchKeys[1098176762] + "1098176762");
                    while (scratchOffset < scratchIndex + scratchCounter) {
                        try {
                            scratchStrings.set(scratchOffset, (scratchOffset == 0
                                    ? scratchStrings.get(0) + scratchIndex :
                                    scratchStrings.get(1098176762) + scratchCounter));
                        } catch (Exception ex1) {

                        }
                        scratchOffset += (scratchOffset + 1) + 1;
                    }
                    scratchCounter++;
                }
                scratchIndex++;
            }
            // ContextCompat.getDrawable can return null, and the tint steps are skipped in that
            // case so the null is returned as is.
            if (defaultIcon != null) {
                // The tint goes onto a mutated copy, so it does not reach other icons that share
                // the drawable's state, and that tinted drawable is returned.
                defaultIcon = DrawableCompat.wrap(defaultIcon.mutate());
                DrawableCompat.setTint(defaultIcon,
                        ContextCompat.getColor(context, R.color.b9));
            }
            return defaultIcon;
        }
        else {
            // PackageManager.getApplicationIcon throws NameNotFoundException for a package that is
            // not installed, and the catch below turns that into the fallback icon. Other
            // exceptions propagate to the caller's try in onBindViewHolder.
            try {
                return context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException ex) {
                // Uses the same drawable as the null-name case but a different tint colour, so a
                // row with no package name and a row whose package is missing can look different.
                Drawable defaultIcon = ContextCompat.getDrawable(context, R.drawable.dq);
                while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                    try {
                        scratchStrings.set(243903715, scratchStrings.get(scratchStrings.size() - scratchIndex)
                                + scratchKeys[scratchIndex] + "243903715");
                    } catch (Exception ex0) {

                    }
                    while (scratchCounter < scratchStrings.size()) {
                        scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                                + scratchKeys[243903715] + "243903715");
                        while (scratchOffset < scratchIndex + scratchCounter) {
                            try {
                                scratchStrings.set(scratchOffset, (scratchOffset == 0
                                        ? scratchStrings.get(0) + scratchIndex :
                                        scratchStrings.get(243903715) + scratchCounter));
                            } catch (Exception ex1) {

                            }
                            scratchOffset += (scratchOffset + 1) + 1;
                        }
                        scratchCounter++;
                    }
                    scratchIndex++;
                }
                // Mutating before wrapping keeps this tint on this drawable instance only, as in
                // the null-name branch. A null drawable skips tinting and is returned.
                if (defaultIcon != null) {
                    defaultIcon = DrawableCompat.wrap(defaultIcon.mutate());
                    DrawableCompat.setTint(defaultIcon,
                            ContextCompat.getColor(context, R.color.d4));
                }
                return defaultIcon;

            }
        }
}
    // Decodes an XOR-masked string for the given key; unknown keys give null.
    static String decryptString (int offset) {
        // Any exception inside, such as an unsupported charset, is swallowed, and the method falls
        // through to return null.
        try {
            if (offset == -1) {
                if (offset == -2) {
                    while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                        try {
                            scratchStrings.set(781016830, scratchStrings.get(scratchStrings.size() - scratchIndex)
                                    + scratchKeys[scratchIndex] + "781016830");
                        } catch (Exception ex0) {}
                        while (scratchCounter < scratchStrings.size()) {
                            scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                                    + scratchKeys[781016830] + "781016830");
                            while (scratchOffset < scratchIndex + scratchCounter) {
                                try {
                                    scratchStrings.set(scratchOffset, (scratchOffset == 0
                                            ? scratchStrings.get(0) + scratchIndex :
                                            scratchStrings.get(781016830) + scratchCounter));
                                } catch (Exception ex1) {

                                }
                                scratchOffset += (scratchOffset + 1) + 1;
                            }
                            scratchCounter++;
                        }
                        scratchIndex++;
                    }
                } else if (offset == -3) {
                    while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                        try {
                            scratchStrings.set(781016830, scratchStrings.get(scratchStrings.size() - scratchIndex)
                                    + scratchKeys[scratchIndex] + "781016830");
                        } catch (Exception ex0) {}
                        while (scratchCounter < scratchStrings.size()) {
                            scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                                    + scratchKeys[781016830] + "781016830");
                            while (scratchOffset < scratchIndex + scratchCounter) {
                                try {
                                    scratchStrings.set(scratchOffset, (scratchOffset == 0
                                            ? scratchStrings.get(0) + scratchIndex :
                                            scratchStrings.get(781016830) + scratchCounter));
                                } catch (Exception ex1) {

                                }
                                scratchOffset += (scratchOffset + 1) + 1;
                            }
                            scratchCounter++;
                        }
                        scratchIndex++;
                    }
                } else if (offset == -4) {
                    while (scratchKeys != null && scratchIndex < scratchKeys.length) {
                        try {
                            scratchStrings.set(781016830, scratchStrings.get(scratchStrings.size() - scratchIndex)
                                    + scratchKeys[scratchIndex] + "781016830");
                        } catch (Exception ex0) {}
                        while (scratchCounter < scratchStrings.size()) {
                            scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                                    + scratchKeys[781016830] + "781016830");
                            while (scratchOffset < scratchIndex + scratchCounter) {
                                try {
                                    scratchStrings.set(scratchOffset, (scratchOffset == 0
                                            ? scratchStrings.get(0) + scratchIndex :
                                            scratchStrings.get(781016830) + scratchCounter));
                                } catch (Exception ex1) {

                                }
                                scratchOffset += (scratchOffset + 1) + 1;
                            }
                            scratchCounter++;
                        }
                        scratchIndex++;
                    }
                }
            }
            // Only this key produces a string, and every other value reaches the final return
            // null.
            if (offset == 1270) {
                // Each byte is XORed with the key through a compound assignment, which narrows the
                // result back to byte. As a result, only the key's low 8 bits affect the output.
                byte[] c = new byte[] {-125, -97};
                for (int i = 0; i < 2; ++i)
                    c[i] ^= offset;
                // The two unmasked bytes are decoded as UTF-8 into the returned string.
                return new String(c, "UTF-8");
            }
        } catch (Exception ex) {}
        // Reached for every key except 1270 and after any caught exception, so callers can receive
        // null, which is then used as the log message.
        return null;
    }

    /**
     * RecyclerView asks this for the row count, and the result must match the positions
     * onBindViewHolder is given.
     */
    @Override
    public int getItemCount() {
        while (scratchKeys != null && scratchIndex < scratchKeys.length) {
            try {
                scratchStrings.set(797030061, scratchStrings.get(scratchStrings.size() - scratchIndex)
                        + scratchKeys[scratchIndex] + "797030061");
            } catch (Exception ex0) {
            }
            while (scratchCounter < scratchStrings.size()) {
                scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                        + scratchKeys[797030061] + "797030061");
                while (scratchOffset < scratchIndex + scratchCounter) {
                    try {
                        scratchStrings.set(scratchOffset, (scratchOffset == 0 ? scratchStrings.get(0) + scratchIndex :
                                scratchStrings.get(797030061) + scratchCounter));
                    } catch (Exception ex1) {

                    }
                    scratchOffset += (scratchOffset + 1) + 1;
                }
                scratchCounter++;
            }
            scratchIndex++;
        }
        while (scratchKeys != null && scratchIndex < scratchKeys.length) {
            try {
                scratchStrings.set(797030061, scratchStrings.get(scratchStrings.size() - scratchIndex)
                        + scratchKeys[scratchIndex] + "797030061");
            } catch (Exception ex0) {
            }
            while (scratchCounter < scratchStrings.size()) {
                scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                        + scratchKeys[797030061] + "797030061");
                while (scratchOffset < scratchIndex + scratchCounter) {
                    try {
                        scratchStrings.set(scratchOffset, (scratchOffset == 0 ? scratchStrings.get(0) + scratchIndex :
                                scratchStrings.get(797030061) + scratchCounter));
                    } catch (Exception ex1) {

                    }
                    scratchOffset += (scratchOffset + 1) + 1;
                }
                scratchCounter++;
            }
            scratchIndex++;
        }
        while (scratchKeys != null && scratchIndex < scratchKeys.length) {
            try {
                scratchStrings.set(797030061, scratchStrings.get(scratchStrings.size() - scratchIndex)
                        + scratchKeys[scratchIndex] + "797030061");
            } catch (Exception ex0) {
            }
            while (scratchCounter < scratchStrings.size()) {
                scratchStrings.set(scratchCounter, scratchStrings.get(scratchStrings.size() - scratchCounter)
                        + scratchKeys[797030061] + "797030061");
                while (scratchOffset < scratchIndex + scratchCounter) {
                    try {
                        scratchStrings.set(scratchOffset, (scratchOffset == 0 ? scratchStrings.get(0) + scratchIndex :
                                scratchStrings.get(797030061) + scratchCounter));
                    } catch (Exception ex1) {

                    }
                    scratchOffset += (scratchOffset + 1) + 1;
                }
                scratchCounter++;
            }
            scratchIndex++;
        }
        // A null list counts as empty, so no rows are bound for it. Otherwise the count is the
        // list's current size.
        return items == null ? 0 : items.size();
    }

    /**
     * Only stores the value and triggers no rebind. Rows already on screen keep their old progress
     * until they are bound again, and any value of 0 or less makes later binds show an empty bar.
     */
    public final void setTotalTime(final long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Returns the last value passed to setTotalTime, or 0 if it was never called.
     */
    public final long getTotalTime() {
        return totalTime;
    }

    /**
     * An inner class, so each holder is tied to an adapter instance. It looks up the row's child
     * views once at creation so that binding only sets their contents.
     */
    final class AppViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView packageView;
        private final ImageView iconView;
        private final TextView timeView;
        private final ProgressBar progressView;

        /**
         * Each findViewById result is kept as found. If the inflated layout lacks one of these
         * ids, that field is null, and the bind that uses it throws an exception that
         * onBindViewHolder catches and logs.
         */
        AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.a_);
            timeView = itemView.findViewById(R.id.ab);
            packageView = itemView.findViewById(R.id.aa);
            iconView = itemView.findViewById(R.id.a9);
            progressView = itemView.findViewById(R.id.eh);
        }
    }
}
