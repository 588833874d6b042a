package com.nq.utils;

import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

public class SignAPI {

    /**
     * MD5, in lower-case hex, of the sorted pairs followed by "&amp;key=" and the merchant token.
     */
    public static String sign(String sortedData, String token) {
        return DigestUtils.md5DigestAsHex((sortedData + "&key=" + token).getBytes(StandardCharsets.UTF_8));
    }
}
