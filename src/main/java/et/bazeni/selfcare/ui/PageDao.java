package et.bazeni.selfcare.ui;

import java.util.List;

/**
 * Storage access for Announcement rows, looked up by the category, period and language keys.
 */
public interface PageDao {
    List<Announcement> getAll();

    void deleteAll();

    void insertAll(List<Announcement> items);

    List<Announcement> findByKeys(String category, String period, String language);
}
