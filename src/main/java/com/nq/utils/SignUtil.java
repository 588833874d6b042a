package com.nq.utils;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class SignUtil {

    /**
     * Joins the entries as key=value pairs, sorted by key, with '&amp;'.
     */
    public static String sortData(Map<String, String> map) {
        return new TreeMap<>(map).entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&"));
    }
}
