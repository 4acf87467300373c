/*
 * Checked exception that carries only a detail message, passed straight to Exception.
 */
package et.bazeni.selfcare.ui;

public class SelfCareException extends Exception {
    public SelfCareException(String detailMessage) {
        super(detailMessage);
    }
}
