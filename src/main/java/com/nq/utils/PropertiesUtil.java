/*
 * Loads application.properties once, in the static initializer, into one shared Properties object
 * read as UTF-8. getProperty returns null for a missing key.
 */
package com.nq.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads application.properties from the classpath, for code that Spring does not create.
 */
public class PropertiesUtil {
    private static final Properties props = new Properties();

    static {
        // getResourceAsStream answers null when the file is absent; the reader constructor then
        // throws NullPointerException, so the class fails to initialize.
        try (InputStreamReader reader = new InputStreamReader(PropertiesUtil.class.getClassLoader().getResourceAsStream("application.properties"), StandardCharsets.UTF_8)) {
            props.load(reader);
        } catch (IOException e) {
            // Turns a read failure into an unchecked error, so the class fails to initialize.
            throw new IllegalStateException("application.properties can not be read", e);
        }
    }

    public static String getProperty(String key) {
        return props.getProperty(key);
    }
}
