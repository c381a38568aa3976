/*
 * Stand-in for the maker's request parameters of its remote data layer.
 */
package com.remote;

import java.util.Map;

/**
 * Holds the parameters of one request.
 */
public class RequestParams {

    private Map<String, String> params;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
