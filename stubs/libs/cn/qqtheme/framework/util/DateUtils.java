/*
 * Stand-in for AndroidPicker's DateUtils (cn.qqtheme.framework, not served by the registry):
 * only the member this app calls.
 */
package cn.qqtheme.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatDate(Date date, String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.PRC).format(date);
    }
}
