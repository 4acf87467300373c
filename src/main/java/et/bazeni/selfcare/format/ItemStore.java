package et.bazeni.selfcare.format;

import et.bazeni.selfcare.ui.Submission;

import java.util.List;

/**
 * Store of the dial history (table h), served by HistoryDaoImpl through AppDatabase.submissionDao().
 */
public interface ItemStore {
    void add(Submission submission);

    void remove(Submission submission);

    /** Rows newest first. */
    List<Submission> getItems();

    void clear();
}
