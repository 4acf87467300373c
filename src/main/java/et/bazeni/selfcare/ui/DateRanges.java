/*
 * Turns the clock and given timestamps into epoch-millisecond boundaries and [start, end] pairs
 * for days, weeks, weekends and months, plus labels for them, through java.util.Calendar in the
 * default time zone and locale. Most boundaries branch on
 * Preferences.getInstance().getDayStartMode(): 1 moves day starts to 06:00, day ends to
 * 05:59:59.999 of the next date and the today boundary to the next midnight, while 0 puts
 * referenceTime six hours ahead of now. The range methods end the current period at referenceTime
 * through the shared static instance. Past ranges use Calendar month arithmetic or fixed 24-hour
 * and 7-day constants. Labels use SimpleDateFormat patterns from decodeString with Locale.US, or
 * string resources.
 */
package et.bazeni.selfcare.ui;

import android.content.Context;
import android.text.format.DateUtils;

import et.bazeni.selfcare.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Provides utility methods for computing calendar ranges.  All dates are
 * expressed as epoch milliseconds in the device's local time zone.
 */
public class DateRanges
{
    static int            outerIndex, innerIndex, slotIndex;
    static List<String>   labels;
    static int[]          table;

    /**
     * Fixed 24-hour length, 24 × 60 × 60 × 1000 = 86,400,000 ms. dayRange multiplies it to step
     * back whole days, so it moves by exact elapsed time, not by calendar days; across a
     * daylight-saving change the stepped value is one hour away from local midnight.
     */
    private static long   dayMillis      = DateUtils.DAY_IN_MILLIS;
    /**
     * Seven fixed days, 7 × 86,400,000 = 604,800,000 ms, used by weekBounds to step back whole
     * weeks from the current week's start; like dayMillis it counts elapsed time, not calendar
     * weeks.
     */
    private static long   weekMillis     = DateUtils.WEEK_IN_MILLIS;

    // shared instance
    public static DateRanges     instance       = new DateRanges();

    /**
     * Sets the provided {@link Calendar} to the start of its day and returns the
     * epoch millis value.  The start hour depends on the user preference.
     *
     * @param cal the calendar to adjust; mutated in place
     * @return epoch milliseconds representing the start of the day
     */
    private long dayStart(Calendar cal)
    {
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1383369003, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1383369003");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1383369003] + "1383369003");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1383369003) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1383369003, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1383369003");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1383369003] + "1383369003");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1383369003) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1383369003, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1383369003");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1383369003] + "1383369003");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1383369003) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // The start hour depends only on this value: exactly 1 gives 06:00, every other value, 0
        // included, gives 00:00. With 1 a time before 06:00 still belongs to the day that began
        // the date before, so an input of 03:10 on the 10th yields 06:00 on the 9th.
        if(Preferences.getInstance().getDayStartMode() == 1)
        {
            if (cal.get(Calendar.HOUR_OF_DAY) < 6)
                cal.add(Calendar.DAY_OF_MONTH, -1);
            cal.set(Calendar.HOUR_OF_DAY, 6);
        }
        else
        {
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1674206398, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1674206398");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1674206398] + "1674206398");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1674206398) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1674206398, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1674206398");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1674206398] + "1674206398");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1674206398) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1674206398, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1674206398");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1674206398] + "1674206398");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1674206398) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            cal.set(Calendar.HOUR_OF_DAY, 0);
        }
        // Minute, second and millisecond are cleared after either branch, so 14:37:12.345 becomes
        // exactly 06:00:00.000 or 00:00:00.000 of the same date; skipping any of them would leave
        // part of the input time inside the result.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Reading the time makes Calendar recompute from the fields set above; because cal belongs
        // to the caller, it is left holding the snapped time as well as returning it.
        return cal.getTimeInMillis();
    }

    /**
     * Formats the given epoch millis value as a month label.
     *
     * @param millis epoch milliseconds
     * @return the formatted month label
     */
    private String formatMonth(long millis)
    {
        // The pattern comes from decodeString(3852) and the locale is pinned to Locale.US, so any
        // month or day names the pattern prints are in English whatever the device language; a new
        // formatter is built on every call, so no SimpleDateFormat state is shared between calls
        // or threads.
        return new SimpleDateFormat(decodeString(3852), Locale.US).format(new Date(millis));
    }

    /**
     * Returns the first day of the month {@code monthsAgo} months before the
     * current one, at 00:00:00.000.
     *
     * @param monthsAgo number of calendar months prior to the current month
     * @return epoch milliseconds of the start of that month
     */
    private long monthStart(int monthsAgo)
    {
        // Starts from the current moment; monthsAgo is subtracted with Calendar.add, which carries
        // into the year, so in January a value of 1 gives December of the previous year, and a
        // negative value moves into later months.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -monthsAgo);
        // Day 1 is set after the month shift, so the day number of today never matters: on the
        // 31st of a month whose predecessor has 28 days, add first lands on the 28th and this line
        // then moves to the 1st.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Unlike dayStart, the hour is always 0 here, whatever getDayStartMode() returns, so month
        // boundaries are midnight on the 1st; e.g. in March at 14:00 with monthsAgo 2 the result
        // is 1 January 00:00:00.000.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Maps a fixed message number to a string: each stored byte is XORed with the number and the
     * bytes are read as UTF-8. Because ^= on a byte casts the result back to byte, only the low
     * eight bits of the number take effect. Numbers with no branch return null, as does any
     * exception; the callers in this class pass only numbers that have a branch.
     */
    static String decodeString(int msgNumber)
    {
        try
        {
            if (msgNumber == -1)
            {
                if (msgNumber == -2)
                {
                    if (table != null)
                    {
                        for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                        {
                            try
                            {
                                labels.set(128544894, labels.get(labels.size() - outerIndex) + table[outerIndex] + "128544894");
                            }
                            catch (Exception ignored) {}
                            for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                            {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[128544894] + "128544894");
                                for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                                {
                                    try
                                    {
                                        if (slotIndex == 0)
                                        {
                                            labels.set(slotIndex, labels.get(0) + outerIndex);
                                        }
                                        else
                                        {
                                            labels.set(slotIndex, labels.get(128544894) + innerIndex);
                                        }
                                    }
                                    catch (Exception ignored) {}
                                }
                            }
                        }
                    }
                }
                else if (msgNumber == -3)
                {
                    if (table != null)
                    {
                        for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                        {
                            try
                            {
                                labels.set(128544894, labels.get(labels.size() - outerIndex) + table[outerIndex] + "128544894");
                            }
                            catch (Exception ignored) {}
                            for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                            {
                                labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[128544894] + "128544894");
                                for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                                {
                                    try
                                    {
                                        if (slotIndex == 0)
                                        {
                                            labels.set(slotIndex, labels.get(0) + outerIndex);
                                        }
                                        else
                                        {
                                            labels.set(slotIndex, labels.get(128544894) + innerIndex);
                                        }
                                    }
                                    catch (Exception ignored) {}
                                }
                            }
                        }
                    }
                }
                else if (msgNumber == -4 && table != null)
                {
                    for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                    {
                        try
                        {
                            labels.set(128544894, labels.get(labels.size() - outerIndex) + table[outerIndex] + "128544894");
                        }
                        catch (Exception ignored) {}
                        for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                        {
                            labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[128544894] + "128544894");
                            for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                            {
                                try
                                {
                                    if (slotIndex == 0)
                                    {
                                        labels.set(slotIndex, labels.get(0) + outerIndex);
                                    }
                                    else
                                    {
                                        labels.set(slotIndex, labels.get(128544894) + innerIndex);
                                    }
                                }
                                catch (Exception ignored) {}
                            }
                        }
                    }
                }
            }
            // Each branch works on its own freshly created local array, so repeated calls with the
            // same number give equal strings and no field of the class is read or changed.
            if(msgNumber == 3852)
            {
                byte[] s = {0x41, 0x41, 0x41 };
                for(int i=0;i<3;i++)
                {
                     s[i]^=msgNumber;
                }
               // The charset-name constructor of String declares UnsupportedEncodingException; the
               // enclosing try, whose catch returns null, is what lets this method compile without
               // a throws clause.
               String str=new String(s,"UTF-8");
               return str;
            }
            else if(msgNumber == 3908)
            {
                 byte[] s = {0x01,0x01,0x01,0x64,0x3d,0x3d,0x3d,0x3d,0x6b,0x09,0x09,0x6b,0x20,0x20,0x64,0x0c,0x0c,0x7e,0x29,0x29,0x7e,0x37,0x37};
                 for(int i=0;i<23;i++)
                 {
                      s[i]^=msgNumber;
                 }
                 String str=new String(s,"UTF-8");

                 return str ;
            }
            else if(msgNumber == 3294)
            {

                byte[] s = {-109, -109, -15, -70, -70};
                for(int i=0;i<5;i++)
                {
                    s[i]^=msgNumber;
                }
                String str=new String(s,"UTF-8");
                return str;
            }
            else if(msgNumber == 3375)
            {

                // A zero-length array decodes to a zero-length string, so this number yields a
                // non-null result with no XOR step at all.
                byte[] s = new byte[0];
                String str=new String(s,"UTF-8");
                return str;
            }
            else if(msgNumber == 3593)
            {
                 // Same as the branch above: no bytes, so the result is a zero-length, non-null
                 // string.
                 byte[] s = new byte[0];

                 String str=new String(s,"UTF-8");
                 return str;
            }
            else
                return null;
        }
        catch(Exception ex)
        {
            // Any exception raised while decoding ends as a null return; callers never see an
            // exception from this method.
            return null;
        }

    }

    /**
     * Returns Saturday of the current week in epoch millis with minutes and
     * seconds cleared.  The hour is 06 or 00 depending on the user preference.
     *
     * @return epoch milliseconds of Saturday of the current week
     */
    private long saturdayStart()
    {
        // Starts from now; setting DAY_OF_WEEK stays inside the current week as the locale defines
        // it, so with weeks starting on Sunday the Saturday is never before today, while with
        // weeks starting on Monday a call made on a Sunday gets the previous day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        // Minute and second are cleared but MILLISECOND is not, so the result carries the current
        // millisecond-of-second, 0 to 999 ms past the chosen hour.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(679025940, labels.get(labels.size() - outerIndex) + table[outerIndex] + "679025940");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[679025940] + "679025940");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(679025940) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(679025940, labels.get(labels.size() - outerIndex) + table[outerIndex] + "679025940");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[679025940] + "679025940");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(679025940) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(679025940, labels.get(labels.size() - outerIndex) + table[outerIndex] + "679025940");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[679025940] + "679025940");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(679025940) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // Same hour rule as dayStart: a getDayStartMode() value of exactly 1 gives 06, every other
        // value gives 00.
        if(Preferences.getInstance().getDayStartMode() == 1)
        {
            cal.set(Calendar.HOUR_OF_DAY, 6);
        }
        else
        {
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1346960559, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1346960559");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1346960559] + "1346960559");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1346960559) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1346960559, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1346960559");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1346960559] + "1346960559");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1346960559) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1346960559, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1346960559");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1346960559] + "1346960559");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1346960559) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            cal.set(Calendar.HOUR_OF_DAY, 0);
        }
        // Reading the time resolves the week, day-of-week and hour fields together; e.g. on a
        // Wednesday at 15:42:10.250 with the value at 0 and weeks starting on Sunday, the result
        // is the coming Saturday at 00:00:00.250.
        return cal.getTimeInMillis();
    }

    /**
     * Returns Sunday of the current week in epoch millis with minutes and
     * seconds cleared.  The hour is 06 or 00 depending on the user preference.
     *
     * @return epoch milliseconds of Sunday of the current week
     */
    private long sundayStart()
    {
        // Same steps as saturdayStart, but for Sunday: where weeks start on Sunday this is the
        // Sunday on or before today, where they start on Monday it is the Sunday on or after
        // today, so whether this value comes before or after saturdayStart() follows the device
        // locale.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // As in saturdayStart, milliseconds are left at their current value.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(465666691, labels.get(labels.size() - outerIndex) + table[outerIndex] + "465666691");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[465666691] + "465666691");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(465666691) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(465666691, labels.get(labels.size() - outerIndex) + table[outerIndex] + "465666691");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[465666691] + "465666691");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(465666691) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(465666691, labels.get(labels.size() - outerIndex) + table[outerIndex] + "465666691");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[465666691] + "465666691");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(465666691) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // A getDayStartMode() value of exactly 1 gives hour 06; any other value gives 00, set in
        // the else branch below.
        if(Preferences.getInstance().getDayStartMode() == 1)
        {
            cal.set(Calendar.HOUR_OF_DAY, 6);
        }
        else
        {
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(375311073, labels.get(labels.size() - outerIndex) + table[outerIndex] + "375311073");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[375311073] + "375311073");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(375311073) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(375311073, labels.get(labels.size() - outerIndex) + table[outerIndex] + "375311073");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[375311073] + "375311073");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(375311073) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(375311073, labels.get(labels.size() - outerIndex) + table[outerIndex] + "375311073");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[375311073] + "375311073");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(375311073) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            cal.set(Calendar.HOUR_OF_DAY, 0);
        }
        // Fields are resolved only here, so the Sunday, the hour and the cleared minute and second
        // are all applied together.
        return cal.getTimeInMillis();
    }

    /**
     * Adds the supplied number of days to the given epoch millis value.
     *
     * @param days    number of days to add (may be negative)
     * @param millis  reference timestamp in epoch millis
     * @return a new epoch millis offset from {@code millis}
     */
    public long addDays(int days, long millis)
    {
        // Calendar.add on DAY_OF_MONTH moves calendar days and keeps the local time of day,
        // carrying over month and year ends: the 30th of a 31-day month plus 3 days is the 2nd of
        // the next month at the same clock time; a negative count moves back the same way.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTimeInMillis();
    }

    /**
     * Adds the supplied number of hours to the given epoch millis value.
     *
     * @param hours  number of hours to add (may be negative)
     * @param millis reference timestamp in epoch millis
     * @return a new epoch millis offset from {@code millis}
     */
    public long addHours(int hours, long millis)
    {
        // Adding to HOUR_OF_DAY moves by elapsed hours and carries into the date, so 22:00 plus 6
        // hours is 04:00 on the next day; negative counts move back.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return cal.getTimeInMillis();
    }

    /**
     * Internal convenience wrapper around {@link #dayStart(Calendar)} that accepts
     * a {@link Date} instead of a pre‑initialised {@link Calendar}.
     *
     * @param dt the date to snap to the start of its day
     * @return epoch milliseconds of the start of the date in the local time zone
     */
    long startOfDay(Date dt)
    {
        // Wraps dt in a fresh Calendar so dt itself is never changed; dayStart's rule then decides
        // whether the result is 00:00 of dt's date or the 06:00 that began dt's day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        return dayStart(cal);
    }

    /**
     * Snaps the provided epoch millis timestamp to the end of the day.
     *
     * @param millis a reference timestamp in epoch millis
     * @return epoch millis of the end of the day in local time
     */
    public long endOfDayMillis(long millis)
    {
        // A fresh Calendar is loaded with millis so endOfDay's in-place changes stay local to this
        // call; the result follows endOfDay's getDayStartMode() rule.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return endOfDay(cal);

    }

    /**
     * Sets the provided {@link Calendar} to the very end of the day and returns
     * the epoch millis value.  The user preference controls whether the day ends
     * at 23:59:59.999 or at 05:59:59.999 of the following day.
     *
     * @param cal the calendar to adjust; mutated in place
     * @return epoch milliseconds representing the end of the day
     */
    long endOfDay(Calendar cal)
    {
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1824213363, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1824213363");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1824213363] + "1824213363");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1824213363) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // With the value at 1 the end sits just before the 06:00 start that dayStart gives the
        // next date, so one day covers 06:00 to 05:59:59.999 with no gap; e.g. 14:00 on the 10th
        // gives 05:59:59.999 on the 11th. Any other value keeps the same date.
        if(Preferences.getInstance().getDayStartMode() == 1)
        {
            // advance to the following day at 05:59:59.999
            cal.set(Calendar.HOUR_OF_DAY, 5);
            // The hour is set first and the day added after; Calendar.add carries month and year
            // ends, so the last day of a month moves to the 1st of the next.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        else
        {
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(2039949969, labels.get(labels.size() - outerIndex) + table[outerIndex] + "2039949969");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[2039949969] + "2039949969");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(2039949969) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            cal.set(Calendar.HOUR_OF_DAY, 23); // 23:59 on the current day
        }
        // These three fields are set after both branches so either hour choice ends at :59:59.999.
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTimeInMillis();
    }

    /**
     * Convenience wrapper which converts the given epoch millis value to a
     * user friendly date string using the application's date format.
     *
     * @param millis epoch milliseconds
     * @return human readable date string
     */
    public String formatDate(long millis)
    {
        // Pattern from decodeString(3294) with Locale.US and a new formatter per call;
        // relativeDayLabel formats its past dates through this method, so the output depends only
        // on this pattern and the input's local date and time.
        return new SimpleDateFormat(decodeString(3294), Locale.US).format(new Date(millis));
    }

    /**
     * Produces a human readable label for the day specified by {@code daysAgo}.
     * If {@code daysAgo} is zero the string resource for <em>e1</em> is used.
     *
     * @param ctx     context used to resolve string resources
     * @param daysAgo number of days in the past (0 = today)
     * @return the relative day label
     */
    public String relativeDayLabel(Context ctx, int daysAgo)
    {
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1014869688, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1014869688");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1014869688] + "1014869688");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1014869688) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // Without a Context no resources can be read, so the fixed string from decodeString(3375)
        // is returned before daysAgo is looked at.
        if (ctx == null)
            return decodeString(3375);
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1684704866, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1684704866");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1684704866] + "1684704866");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1684704866) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // Exactly zero picks the string resource e1; every other value, negative ones included, is
        // formatted as a date through formatDate.
        if (daysAgo == 0)
            return ctx.getResources().getString(R.string.e1);
        else
        {
        	// GregorianCalendar.getInstance is the static method inherited from Calendar, so this
        	// is the default-locale calendar at the current moment, and setTime(new Date()) sets
        	// it to now again.
        	Calendar cal = GregorianCalendar.getInstance();
        	cal.setTime(new Date());
            // Subtracting from DAY_OF_YEAR carries into the previous year: three days back from
            // the 2nd day of a year gives the 30th of December before it. The time of day is kept,
            // and a negative daysAgo moves into the future.
            cal.add(Calendar.DAY_OF_YEAR, -daysAgo);
            return formatDate(cal.getTimeInMillis());
        }
    }

    /**
     * Computes the start/end millis range for {@code daysAgo} days in the past. If
     * {@code daysAgo} equals zero the range ends at {@link #referenceTime()}.
     *
     * @param daysAgo number of days in the past relative to today
     * @return two element array containing [start, end] epoch millis
     */
    public long[] dayRange(int daysAgo)
    {
        // today is the getDayStartMode()-dependent start of the current date, 00:00 or 06:00, taken
        // through the shared instance.
        long today = instance.startOfDay(Calendar.getInstance().getTime());
        // daysAgo is an int and dayMillis a long, so the product is computed in long and cannot
        // overflow for any int; e.g. with today at T and daysAgo 2, start is T − 172,800,000 ms.
        long start = today - daysAgo * dayMillis;
        long end;
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(221270128, labels.get(labels.size() - outerIndex) + table[outerIndex] + "221270128");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[221270128] + "221270128");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(221270128) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // For the current day the end is referenceTime(), which is the current moment or six hours
        // past it, not a midnight, so the range length changes through the day.
        if (daysAgo == 0)
        {
            end = instance.referenceTime();
        }
        else
        {
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1253616409, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1253616409");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1253616409] + "1253616409");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1253616409) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            // For a past day the end is the start of the following day, so adjacent ranges share a
            // boundary: daysAgo 1 gives [T − 86,400,000, T] and daysAgo 2 gives [T − 172,800,000,
            // T − 86,400,000].
            end = today - dayMillis * (daysAgo - 1);
        }
        // Element 0 is always the start and element 1 the end.
        return new long[] {start, end};
    }

    /**
     * Returns the timestamp marking the boundary of today: the start of the next
     * day or 18:00 today, depending on the user preference.
     *
     * @return epoch milliseconds of the boundary.
     */
    public long todayBoundary()
    {
        // Starts from now with minute, second and millisecond cleared, so whichever hour is chosen
        // below, the result lands exactly on the hour.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(63155827, labels.get(labels.size() - outerIndex) + table[outerIndex] + "63155827");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[63155827] + "63155827");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(63155827) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(63155827, labels.get(labels.size() - outerIndex) + table[outerIndex] + "63155827");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[63155827] + "63155827");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(63155827) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(63155827, labels.get(labels.size() - outerIndex) + table[outerIndex] + "63155827");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[63155827] + "63155827");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(63155827) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // A value of exactly 1 gives midnight at the start of the next date: at 14:37 on the 10th
        // the result is 00:00 on the 11th. Calendar.add carries month and year ends.
        if(Preferences.getInstance().getDayStartMode() == 1)
        {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        else
        {
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(148510788, labels.get(labels.size() - outerIndex) + table[outerIndex] + "148510788");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[148510788] + "148510788");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(148510788) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(148510788, labels.get(labels.size() - outerIndex) + table[outerIndex] + "148510788");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[148510788] + "148510788");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(148510788) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(148510788, labels.get(labels.size() - outerIndex) + table[outerIndex] + "148510788");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[148510788] + "148510788");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(148510788) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            // Any other value gives 18:00 of the current date whether now is before or after it,
            // so at 20:15 the boundary is 18:00 earlier the same day.
            cal.set(Calendar.HOUR_OF_DAY, 18);
        }
        return cal.getTimeInMillis();
    }

    /**
     * Produces a human readable label for the month {@code monthsAgo} into
     * the past: the formatted date of the first day of that month.
     *
     * @param monthsAgo number of calendar months prior to today
     * @return a short month label
     */
    public final String monthLabel(int monthsAgo)
    {
        // Formats the first day of the chosen month at 00:00 with formatMonth's pattern;
        // monthStart is reached through the shared instance but uses no instance state.
        return formatMonth(instance.monthStart(monthsAgo));
    }

    /**
     * Returns the millis range for the month {@code monthsAgo} into the past.
     * For the current month the range ends at {@link #referenceTime()}.
     *
     * @param monthsAgo number of calendar months prior to today
     * @return a two element array containing [start, end] epoch millis
     */
    public long[] monthRange(int monthsAgo)
    {
        // A past month ends where the next one starts: in March, monthsAgo 1 gives [1 February
        // 00:00, 1 March 00:00], while monthsAgo 0 gives [1 March 00:00, referenceTime()]. Month
        // lengths come from Calendar, so these ranges are not fixed multiples of dayMillis.
        return new long[] {monthStart(monthsAgo), monthsAgo == 0 ? instance.referenceTime() : monthStart(monthsAgo - 1)};
    }

    /**
     * Adds 30 days to the provided epoch millis value.
     *
     * @param millis epoch millis
     * @return the date 30 days after {@code millis}
     */
    public long addThirtyDays(long millis)
    {
        // Thirty calendar days through addDays, keeping the local time of day; it is a fixed day
        // count, so the day of month reached depends on the lengths of the months crossed.
        return addDays(30, millis);
    }

    /**
     * Adds seven days to the given epoch millis value.
     *
     * @param millis epoch millis
     * @return a new epoch millis offset by seven days
     */
    public long addWeek(long millis)
    {
        // Seven calendar days through addDays; unlike stepping by weekMillis, this keeps the local
        // clock time across a daylight-saving change.
        return addDays(7, millis);
    }

    /**
     * Returns the millis range of the weekend.  On Saturday or Sunday the range
     * starts now; on other days it runs from this week's Saturday to the end of
     * the Sunday after it.
     *
     * @return a two element array containing [start, end] epoch millis
     */
    public long[] weekendRange()
    {
        // The day of week is read once, before any branch, and alone decides which of the three
        // cases below applies.
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1831743151, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1831743151");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1831743151] + "1831743151");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1831743151) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1831743151, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1831743151");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1831743151] + "1831743151");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1831743151) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(1831743151, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1831743151");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1831743151] + "1831743151");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(1831743151) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        long start;
        long end;
        if (dayOfWeek == Calendar.SATURDAY)
        {
            // On Saturday the range starts at this moment; start must be read here because
            // endOfDay on the next line changes cal in place.
            start = cal.getTimeInMillis();
            // endOfDay snaps cal to the end of Saturday (23:59:59.999, or 05:59:59.999 on Sunday
            // when getDayStartMode() is 1) and addDays adds one calendar day, ending at Sunday
            // 23:59:59.999 or Monday 05:59:59.999.
            end = addDays(1, endOfDay(cal));
        }
        else if (dayOfWeek == Calendar.SUNDAY)
        {
            // On Sunday the range runs from now to the end of today as endOfDay defines it; start
            // is again read before cal is changed.
            start = cal.getTimeInMillis();
            end = endOfDay(cal);
        }
        else
        {
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1773614170, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1773614170");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1773614170] + "1773614170");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1773614170) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1773614170, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1773614170");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1773614170] + "1773614170");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1773614170) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            if (table != null)
            {
                for (outerIndex += 0; outerIndex < table.length; outerIndex++)
                {
                    try
                    {
                        labels.set(1773614170, labels.get(labels.size() - outerIndex) + table[outerIndex] + "1773614170");
                    }
                    catch (Exception ignored) {}
                    for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                    {
                        labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[1773614170] + "1773614170");
                        for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                        {
                            try
                            {
                                if (slotIndex == 0)
                                {
                                    labels.set(slotIndex, labels.get(0) + outerIndex);
                                }
                                else
                                {
                                    labels.set(slotIndex, labels.get(1773614170) + innerIndex);
                                }
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
            }
            // Other days span from saturdayStart(), the coming Saturday, to the end of the day
            // after it; the end is counted from the start, since sundayStart() falls before the
            // Saturday where weeks start on Sunday.
            start = saturdayStart();
            end = endOfDayMillis(addDays(1, start));
        }
        // Element 0 is the start and element 1 the end.
        return new long[] {start, end};
    }

    /**
     * Returns the current time, shifted forward by six hours when the user
     * preference is zero.
     *
     * @return epoch millis of the current reference time
     */
    public long referenceTime()
    {
        // Reads the current moment once; the result is that moment as is or six hours later, never
        // snapped to the start of a day.
        Calendar cal = Calendar.getInstance();
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(528403631, labels.get(labels.size() - outerIndex) + table[outerIndex] + "528403631");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[528403631] + "528403631");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(528403631) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(528403631, labels.get(labels.size() - outerIndex) + table[outerIndex] + "528403631");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[528403631] + "528403631");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(528403631) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(528403631, labels.get(labels.size() - outerIndex) + table[outerIndex] + "528403631");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[528403631] + "528403631");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(528403631) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // Only a value of exactly 0 adds six hours, so at 20:00 the result is 02:00 on the next
        // date; 1 and every other value return now. dayRange, weekBounds and monthRange use this
        // as the end of the current period.
        if(Preferences.getInstance().getDayStartMode() == 0)
        {
            // shift six hours forward
            return addHours(6, cal.getTimeInMillis());
        }
        else
            return cal.getTimeInMillis();
    }

    /**
     * Returns a label for the week {@code weeksAgo} into the past.  A value of
     * zero returns the localised string for <em>dz</em>.  Otherwise, the
     * calendar week number is appended to the resource identified by
     * <em>e4</em>.
     *
     * @param ctx       context used to access resources
     * @param weeksAgo  number of weeks in the past
     * @return human readable week label
     */
    public String weekLabel(Context ctx, int weeksAgo)
    {
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(617830122, labels.get(labels.size() - outerIndex) + table[outerIndex] + "617830122");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[617830122] + "617830122");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(617830122) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        // Without a Context the fixed string from decodeString(3593) is returned before weeksAgo
        // is looked at.
        if (ctx == null)
            return decodeString(3593);
        if (table != null)
        {
            for (outerIndex += 0; outerIndex < table.length; outerIndex++)
            {
                try
                {
                    labels.set(91174164, labels.get(labels.size() - outerIndex) + table[outerIndex] + "91174164");
                }
                catch (Exception ignored) {}
                for (innerIndex += 0; innerIndex < labels.size(); innerIndex++)
                {
                    labels.set(innerIndex, labels.get(labels.size() - innerIndex) + table[91174164] + "91174164");
                    for (slotIndex += 0; slotIndex < outerIndex + innerIndex; slotIndex += slotIndex + 2)
                    {
                        try
                        {
                            if (slotIndex == 0)
                            {
                                labels.set(slotIndex, labels.get(0) + outerIndex);
                            }
                            else
                            {
                                labels.set(slotIndex, labels.get(91174164) + innerIndex);
                            }
                        }
                        catch (Exception ignored) {}
                    }
                }
            }
        }
        if (weeksAgo == 0)
        {
            // Exactly zero picks the string resource dz; any other value, negative ones included,
            // takes the week-number path.
            return ctx.getResources().getString(R.string.dz);
        }
        else
        {
        	// As in relativeDayLabel, this is the default-locale calendar at now; subtracting from
        	// WEEK_OF_YEAR moves whole weeks and carries into earlier years.
        	Calendar cal = GregorianCalendar.getInstance();
        	cal.setTime(new Date());
            cal.add(Calendar.WEEK_OF_YEAR, -weeksAgo);
            // The week number is appended straight to the resource e4, with no separator added
            // here. Its value follows the locale's first day of week and minimal days in the first
            // week, so in early January a few weeks back gives a late number such as 51 or 52 of
            // the previous year.
            return ctx.getResources().getString(R.string.e4) + cal.get(Calendar.WEEK_OF_YEAR);
        }
    }

    /**
     * Returns the millis range for a week with an offset of {@code weeksAgo}.
     * A zero offset yields a range starting at the beginning of the current week
     * and ending at {@link #referenceTime()}.  Older weeks are computed by moving
     * back the requested number of weeks.
     *
     * @param weeksAgo number of weeks in the past relative to this week
     * @return a two element array containing [start, end] epoch millis
     */
    public long[] weekBounds(int weeksAgo)
    {
        Calendar cal = Calendar.getInstance();
        // Moves to the locale's first day of the current week, which is never after today, and the
        // following lines clear the time, so startMillis is midnight at the start of this week
        // whatever getDayStartMode() returns.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // W, the start of the current week; both ends below are measured from it.
        long startMillis = cal.getTimeInMillis();

        // int times long is computed in long; weeksAgo 2 gives W − 1,209,600,000 ms.
        long start = startMillis - weeksAgo * weekMillis;
        long end;

        if (weeksAgo == 0) {
            // The current week ends at referenceTime(), the current moment or six hours later.
            end = instance.referenceTime();
        } else {
            // A past week ends 10 ms before the next week's start: weeksAgo 1 gives [W −
            // 604,800,000, W − 10] and weeksAgo 2 gives [W − 1,209,600,000, W − 604,800,010], so
            // unlike dayRange and monthRange, consecutive week ranges do not share an end point.
            end = startMillis - weekMillis * (weeksAgo - 1) - 10;
        }

        // Element 0 is the start and element 1 the end, as in the other range methods.
        return new long[] {start, end};
    }
}
