/*
 * Performs a blocking HTTP GET with a new client for each call and decodes the response body as
 * UTF-8.
 */
package com.nq.utils.http;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientRequest {
    private static final Logger log = LoggerFactory.getLogger(HttpClientRequest.class);

    /**
     * Returns the body of the answer, or null when the request fails.
     */
    public static String doGet(String url) {
        // The client is closed after each call, so connections are not reused between requests.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            return client.execute(new HttpGet(url), response -> EntityUtils.toString(response.getEntity(), "utf-8"));
        } catch (Exception e) {
            log.error("GET {} failed", url, e);
            return null;
        }
    }
}
