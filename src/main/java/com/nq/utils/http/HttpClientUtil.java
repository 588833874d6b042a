/*
 * Sends a map as a URL-encoded form POST and returns the response body decoded with the given
 * charset. Unlike the GET helper, I/O errors propagate to the caller.
 */
package com.nq.utils.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

    /**
     * Posts the map as a form and returns the body of the answer.
     */
    public static String doPost(String url, Map<String, String> form, String charset) throws IOException {
        List<NameValuePair> pairs = new ArrayList<>();
        // Fields are added in the map's iteration order, so that order decides their order in the
        // body.
        form.forEach((key, value) -> pairs.add(new BasicNameValuePair(key, value)));
        HttpPost post = new HttpPost(url);
        // The same charset encodes the form and decodes the answer, for example utf-8 for both.
        post.setEntity(new UrlEncodedFormEntity(pairs, charset));
        // A new client is made for each call and closed on return, so nothing is pooled between
        // calls.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            return client.execute(post, response -> EntityUtils.toString(response.getEntity(), charset));
        }
    }
}
