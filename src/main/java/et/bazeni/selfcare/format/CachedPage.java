package et.bazeni.selfcare.format;

import com.google.gson.annotations.SerializedName;

import et.bazeni.selfcare.ui.ApiResponse;

import java.util.List;

/**
 * Row of table f, as the server sends it under the same one-letter keys: t the key, c the creation
 * time, s the title, e the rank, a the note and i the texts.
 */
public class CachedPage {

    @SerializedName("t")
    private String key;

    @SerializedName("c")
    private int createdAt;

    @SerializedName("s")
    private String title;

    @SerializedName("e")
    private int rank;

    @SerializedName("a")
    private String note;

    @SerializedName("i")
    private List<ApiResponse> texts;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<ApiResponse> getTexts() {
        return texts;
    }

    public void setTexts(List<ApiResponse> texts) {
        this.texts = texts;
    }
}
