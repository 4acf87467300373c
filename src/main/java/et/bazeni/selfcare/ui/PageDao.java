package et.bazeni.selfcare.ui;

import java.util.List;

/**
 * Storage access for PendingItem rows, looked up by the provider, title and loc keys.
 */
public interface PageDao {
    List<PendingItem> getAll();

    void deleteAll();

    void insertAll(List<PendingItem> item);

    List<PendingItem> findByKeys(String provider, String title, String loc);
}
