package et.bazeni.selfcare.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model whose fields travel under one-letter JSON keys; the key letters, not the field names,
 * must stay stable for saved or sent data to keep parsing.
 */
public class Submission {

    @SerializedName("s")
    private long createdAt;

    @SerializedName("t")
    private String sessionToken;

    @SerializedName("a")
    private List<String> tags;

    @SerializedName("d")
    private int statusCode;

    /**
     * Carries no SerializedName, so Gson maps it under the key "detail".
     */
    private Announcement detail;

    public List<String> getTags() {
        return tags;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Announcement getDetail() {
        return detail;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setDetail(Announcement detail) {
        this.detail = detail;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * createdAt is set to the start of today rather than the current instant, so all submissions
     * made on one day share the same timestamp.
     */
    public Submission(String sessionToken, List<String> tags) {
        this.sessionToken = sessionToken;
        createdAt = DateRanges.instance.todayStart();
        this.tags = tags;
    }

    /**
     * No-argument constructor used by Gson when deserializing; fields keep their defaults until
     * JSON fills them.
     */
    public Submission() {

    }

}
