/*
 * Computes the absolute distance, in whole days, between a millisecond timestamp and the current
 * time.
 */
package air.com.llingo.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * Returns the number of whole days between the given timestamp and now.
     */
    public static long getTimeForList(long timeStamp) {
        long days = 0;
        try {
            Calendar cal = Calendar.getInstance();
            Date currentDate = new Date();
            cal.setTimeInMillis(timeStamp);
            Date postingDate = cal.getTime();

            // Integer division truncates toward zero, so 36 hours gives 1; abs then counts future
            // timestamps the same as past ones.
            long diff = (currentDate.getTime() - postingDate.getTime()) / (1000 * 60 * 60 * 24);
            days = Math.abs(diff);
        } catch (Exception e) {

        }
        return days;
    }
}
