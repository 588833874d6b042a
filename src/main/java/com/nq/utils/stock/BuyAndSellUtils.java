package com.nq.utils.stock;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class BuyAndSellUtils {

    /**
     * Whether the time now lies between begin and end, both given as H:mm.
     */
    public static boolean isTransTime(String begin, String end) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("H:mm");
        LocalTime now = LocalTime.now();
        return !now.isBefore(LocalTime.parse(begin, format)) && !now.isAfter(LocalTime.parse(end, format));
    }
}
