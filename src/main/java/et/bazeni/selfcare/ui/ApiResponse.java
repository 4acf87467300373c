/*
 * Gson fills title from the JSON key `l` and description from `p`; either field stays null when
 * its key is absent.
 */
package et.bazeni.selfcare.ui;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("l")
    private String title;

    @SerializedName("p")
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
