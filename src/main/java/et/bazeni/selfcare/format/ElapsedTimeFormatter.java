package et.bazeni.selfcare.format;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Formats a usage duration for display.
 */
public class ElapsedTimeFormatter {

    /** Static entry point used by the usage list. */
    public static class CalendarFactory {
        /** Returns the duration in milliseconds as elapsed time ("MM:SS" or "H:MM:SS"). */
        public static String format(Context context, long millis) {
            return DateUtils.formatElapsedTime(millis / DateUtils.SECOND_IN_MILLIS);
        }
    }
}
