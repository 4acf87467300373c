package et.bazeni.selfcare.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model whose keys are single letters; "d" maps to rating here, in the same way that "d" maps
 * to statusCode in Submission.
 */
public class Announcement {

    /**
     * Stays null when the JSON lacks the "i" key, so callers must check before iterating.
     */
    @SerializedName("i")
    private List<MediaFile> images;

    @SerializedName("l")
    private String location;

    @SerializedName("p")
    private String provider;

    @SerializedName("t")
    private String title;

    @SerializedName("d")
    private int rating;

    public int getRating() {
        return rating;
    }

    public List<MediaFile> getImages() {
        return images;
    }

    public String getLocation() {
        return location;
    }

    public String getProvider() {
        return provider;
    }

    public String getTitle() {
        return title;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setImages(List<MediaFile> images) {
        this.images = images;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
