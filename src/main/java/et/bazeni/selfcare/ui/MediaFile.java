package et.bazeni.selfcare.ui;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a stored file, with one-letter JSON keys; its fields are read-only, because only
 * getters are shown.
 */
public class MediaFile {

    @SerializedName("i")
    private String fileId;

    @SerializedName("s")
    private long size;

    @SerializedName("p")
    private String thumbnailUrl;

    @SerializedName("u")
    private String url;

    public String getFileId() {
        return fileId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
