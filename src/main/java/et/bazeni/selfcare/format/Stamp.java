package et.bazeni.selfcare.format;

/**
 * Immutable pairing of a label with a timestamp. Both values are fixed at construction.
 */
public class Stamp {

    private String label;
    private long timestamp;

    public Stamp(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getLabel() {
        return label;
    }
}
