/*
 * Gson model of a submitted request: its type, a list of tags, a creation time and an integer id,
 * plus an attached Announcement. The detail field carries no SerializedName, so Gson reads and
 * writes it under its own field name rather than a one-letter key.
 */
package et.bazeni.selfcare.ui;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Submission {

    @SerializedName("s")
    private long createdAt;

    @SerializedName("t")
    private String requestType;

    @SerializedName("a")
    private List<String> tags;

    @SerializedName("d")
    private int id;

    private Announcement detail;

    public List<String> getTags() {
        return tags;
    }

    public int getId() {
        return id;
    }

    public Announcement getDetail() {
        return detail;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getRequestType() {
        return requestType;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDetail(Announcement detail) {
        this.detail = detail;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * createdAt is DateRanges' reference time: the current instant, or six hours later while the
     * day start setting is 0.
     */
    public Submission(String requestType, List<String> tags) {
        this.requestType = requestType;
        createdAt = DateRanges.instance.referenceTime();
        // The tags reference is kept as passed; id stays 0 and detail stays null until their
        // setters are called.
        this.tags = tags;
    }

    /**
     * No-argument constructor for Gson and for callers that fill fields through setters; createdAt
     * stays 0 here.
     */
    public Submission() {

    }

}
