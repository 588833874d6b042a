/*
 * Formats and parses dates with SimpleDateFormat, using yyyy-MM-dd HH:mm:ss unless another pattern
 * is given.
 */
package com.nq.utils.timeutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
    public static final String STANDARD_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentDate(String format) {
        return dateToStr(new Date(), format);
    }

    public static String dateToStr(Date date) {
        return dateToStr(date, STANDARD_FORMAT);
    }

    public static String dateToStr(Date date, String format) {
        // A new formatter for each call means no SimpleDateFormat, which is not thread-safe, is
        // shared between threads.
        return new SimpleDateFormat(format).format(date);
    }

    public static Date strToDate(String str) {
        try {
            return new SimpleDateFormat(STANDARD_FORMAT).parse(str);
        } catch (ParseException e) {
            // A parse failure becomes an unchecked exception whose message is the input text.
            throw new IllegalArgumentException(str, e);
        }
    }
}
