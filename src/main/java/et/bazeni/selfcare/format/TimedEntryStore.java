package et.bazeni.selfcare.format;

import java.util.List;

/**
 * Store of the timed entries (table l), served by RoomRecordDao through AppDatabase.timedEntryDao().
 */
public interface TimedEntryStore {
    /** Entries by end time, newest first. */
    List<TimedEntry> getEntries();

    void clear();

    void add(TimedEntry entry);
}
