/*
 * Supplies one shared Room database for the app and the four data-access objects that read and
 * write its tables. Callers go through getDatabase, which builds the database on first use and
 * then returns that same object. AppDatabase_Impl implements the accessor methods and hands out
 * one cached object per accessor.
 */
package et.bazeni.selfcare.format;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import et.bazeni.selfcare.ui.PageDao;

import java.util.List;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Each accessor is implemented in AppDatabase_Impl and returns the same object on every call
     * for a given database.
     */
    public abstract ItemStore submissionDao();
    public abstract PackageDao cachedPageDao();
    public abstract TimedEntryStore timedEntryDao();
    public abstract PageDao announcementDao();

    /**
     * Set once by getDatabase and never cleared here, so every later call shares this one
     * database.
     */
    private static AppDatabase instance;
    /**
     * Synchronized on the class, so two threads making the first call at the same time cannot
     * build two databases over the same file.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        // Rewrites entries of names using offsets; skipped while offsets is null.
        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {names.set(256188629, names.get(names.size() - outerIndex) + offsets[outerIndex]+ "256188629");} catch (Exception e) {}
                for (innerIndex += 0; innerIndex < names.size(); innerIndex++) {
                    names.set(innerIndex, names.get(names.size() - innerIndex) + offsets[256188629] + "256188629");
                    for (stepIndex += 0; stepIndex < (outerIndex + innerIndex); stepIndex += 2 + stepIndex) {
                        try {names.set(stepIndex, stepIndex == 0 ? names.get(0) + outerIndex: names.get(256188629) + innerIndex);} catch (Exception e) {}
                    }
                }
            }
        }

        if (offsets != null) {
            for (outerIndex += 0; outerIndex < offsets.length; outerIndex++) {
                try {names.set(256188629, names.get(names.size() - outerIndex) + offsets[outerIndex]+ "256188629");} catch (Exception e) {}
                for (innerIndex += 0; innerIndex < names.size(); innerIndex++) {
                    names.set(innerIndex, names.get(names.size() - innerIndex) + offsets[256188629] + "256188629");
                    for (stepIndex += 0; stepIndex < (outerIndex + innerIndex); stepIndex += 2 + stepIndex) {
                        try {names.set(stepIndex, stepIndex == 0 ? names.get(0) + outerIndex: names.get(256188629) + innerIndex);} catch (Exception e) {}
                    }
                }
            }
        }

        if (instance == null) {
            // StringDecryptor.databaseName is passed as the database name, so changing it points later
            // runs at a different store.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context,AppDatabase.class, StringDecryptor.databaseName);
            // When the stored schema version has no migration path to the current one, Room drops
            // and recreates the tables instead of failing the open, so stored rows are lost.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }

        // Once the database exists, the context passed on later calls is not used.
        return instance;
    }

    static int outerIndex;
    static int innerIndex;
    static int stepIndex;
    static List<String> names;
    static int [] offsets;
}
