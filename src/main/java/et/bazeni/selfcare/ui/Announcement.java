package et.bazeni.selfcare.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a package group, whose keys are single letters; "d" maps to id here, in the same
 * way that "d" maps to id in Submission.
 */
public class Announcement {

    /**
     * Stays null when the JSON lacks the "i" key, so callers must check before iterating.
     */
    @SerializedName("i")
    private List<MediaFile> options;

    @SerializedName("l")
    private String language;

    @SerializedName("p")
    private String category;

    @SerializedName("t")
    private String period;

    @SerializedName("d")
    private int id;

    public int getId() {
        return id;
    }

    public List<MediaFile> getOptions() {
        return options;
    }

    public String getLanguage() {
        return language;
    }

    public String getCategory() {
        return category;
    }

    public String getPeriod() {
        return period;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptions(List<MediaFile> options) {
        this.options = options;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
