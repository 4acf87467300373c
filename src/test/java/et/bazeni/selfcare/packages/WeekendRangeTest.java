/*
 * Checks DateRanges.weekendRange under a forced US locale and a made-up zone in which the current
 * time is about Wednesday noon, so the result doesn't depend on the day the machine runs it.
 * Locale and zone are JVM-wide defaults, so both are saved when the test is built and restored
 * after each test.
 */
package et.bazeni.selfcare.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import et.bazeni.selfcare.ui.DateRanges;

/** The weekend range that the "dp" weekend packages (DPackagesFragment) are recorded with. */
@RunWith(RobolectricTestRunner.class)
public class WeekendRangeTest {
    private static final long DAY = 86400000L;
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void onAWeekdayWhereWeeksStartOnSundayItRunsFromSaturdayToTheEndOfSunday() {
        Locale.setDefault(Locale.US);
        // A zone in which it is now about noon on a Wednesday, whatever the day of the machine.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        // The offset makes local time noon on a Wednesday: with UTC at Monday 09:30, sinceMidnight
        // is 9.5 h, days is (4 − 2 + 7) % 7 = 2, and 2 days + 12 h − 9.5 h = 50.5 h gives
        // Wednesday 12:00. Seconds are ignored, hence about noon, and the largest offset, under
        // seven days, fits in an int.
        long sinceMidnight = utc.get(Calendar.HOUR_OF_DAY) * 3600000L + utc.get(Calendar.MINUTE) * 60000L;
        long days = (Calendar.WEDNESDAY - utc.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        TimeZone.setDefault(new SimpleTimeZone((int) (days * DAY + 12 * 3600000L - sinceMidnight), "Wednesday"));
        assertEquals(Calendar.SUNDAY, Calendar.getInstance().getFirstDayOfWeek());
        assertEquals(Calendar.WEDNESDAY, Calendar.getInstance().get(Calendar.DAY_OF_WEEK));

        long[] range = DateRanges.instance.weekendRange();

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(range[0]);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(range[1]);
        assertEquals(Calendar.SATURDAY, start.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, end.get(Calendar.DAY_OF_WEEK));
        assertTrue(range[0] < range[1]);
        assertTrue(range[1] - range[0] < 2 * DAY);
        assertTrue(range[0] - System.currentTimeMillis() < 4 * DAY);
    }
}
