package et.bazeni.selfcare.format;

import java.util.List;

/**
 * Store of the cached pages (table f), served by PageRoomDao through AppDatabase.cachedPageDao().
 */
public interface PackageDao {
    CachedPage findByKey(String key);

    void update(CachedPage page);

    /** The newest pages first, at most howMany of them. */
    List<CachedPage> findRecent(int howMany);

    void delete(CachedPage page);

    void insert(CachedPage page);
}
