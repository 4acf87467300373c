package et.bazeni.selfcare.ui;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a package option, with one-letter JSON keys; its fields are read-only, because only
 * getters are shown.
 */
public class MediaFile {

    @SerializedName("i")
    private String name;

    @SerializedName("s")
    private long validity;

    @SerializedName("p")
    private String price;

    @SerializedName("u")
    private String codeTemplate;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public long getValidity() {
        return validity;
    }

    public String getCodeTemplate() {
        return codeTemplate;
    }
}
