/*
 * Turns an int's ASCII digits into Persian digits for display.
 */
package com.meldera.halghevasl.Utils.Calender;

public class PersianCalendarConstants {

    /** The number written in Persian digits, e.g. 1404 gives "۱۴۰۴". */
    public static String toArabicNumbers(int number) {
        char[] chars = String.valueOf(number).toCharArray();
        // Only digits change, so a minus sign stays: -5 gives "-۵".
        for (int i = 0; i < chars.length; i++)
            if (chars[i] >= '0' && chars[i] <= '9')
                chars[i] = (char) ('۰' + chars[i] - '0');
        return new String(chars);
    }
}
