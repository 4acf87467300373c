package et.bazeni.selfcare.format;

/**
 * Immutable pairing of a package name with its time in the foreground. Both values are fixed at construction.
 */
public class Stamp {

    private String packageName;
    private long foregroundTime;

    public Stamp(String packageName, long foregroundTime) {
        this.packageName = packageName;
        this.foregroundTime = foregroundTime;
    }

    public final long getForegroundTime() {
        return foregroundTime;
    }

    public final String getPackageName() {
        return packageName;
    }
}
