/*
 * Stand-in for the maker's JSON parser: turns JSON text into beans with Gson.
 */
package com.u1city.module.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses JSON text into an object or a list of the given class. Empty text gives null for an
 * object and an empty list for a list; text that is not valid JSON throws Gson's
 * JsonSyntaxException.
 */
public class JsonParser<T> {

    private final Gson gson = new Gson();

    public <E> E fromJson(String json, Class<E> type) {
        return gson.fromJson(json, type);
    }

    public <E> E parse(String json, Class<E> type) {
        return fromJson(json, type);
    }

    public <E> E parseObject(String json, Class<E> type) {
        return fromJson(json, type);
    }

    public <E> List<E> parseList(String json, Class<E> type) {
        List<E> list = gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list != null ? list : new ArrayList<E>();
    }

    public <E> List<E> parseList(JSONArray array, Class<E> type) {
        return parseList(array.toString(), type);
    }

    public <E> List<E> fromJsonList(String json, Class<E> type) {
        return parseList(json, type);
    }

    public <E> List<E> parseArray(String json, Class<E> type) {
        return parseList(json, type);
    }
}
