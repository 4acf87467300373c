package et.bazeni.selfcare.format;

import com.google.gson.annotations.SerializedName;

import et.bazeni.selfcare.ui.Announcement;

import java.util.List;

/**
 * Body of ApiService.fetchPackages and fetchRecords: the package rows of table p under "p" and the
 * page rows of table f under "r". A list the server leaves out stays null.
 */
public class RemoteResponse {

    @SerializedName("p")
    private List<Announcement> packages;

    @SerializedName("r")
    private List<CachedPage> records;

    public List<Announcement> getPackages() {
        return packages;
    }

    public List<CachedPage> getRecords() {
        return records;
    }
}
