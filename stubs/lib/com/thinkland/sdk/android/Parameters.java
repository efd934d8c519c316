package com.thinkland.sdk.android;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Juhe data SDK's request parameters, sent as the query. */
public class Parameters {
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public void add(String name, String value) {
        values.put(name, value);
    }

    String toQuery() throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        return query.toString();
    }
}
