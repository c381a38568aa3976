/*
 * Stand-in for the maker's JSON response: the server's reply body with readers for its fields.
 */
package com.u1city.module.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a reply body {"Code": ..., "Message": ..., "Result": ..., "Total": ...}. Code "000" is
 * success. Result may be any JSON value; the keyed readers (getString, getInt, getField ...)
 * read fields of Result when it is an object, or a string holding an object.
 */
public class JsonResponse {

    public static final String CODE_SUCCESS = "000";

    /** Code of a reply that found nothing to return. */
    public static final String CODE_NO_DATA = "001";

    /** Code of a reply whose result is not ready yet, so the query is to be repeated. */
    public static final String CODE_PENDING = "001";

    /** Code of a reply that reports a failed payment. */
    public static final String CODE_PAY_FAILED = "002";

    private final JSONObject body;

    public JsonResponse(JSONObject body) {
        this.body = body;
    }

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(getCode());
    }

    public boolean isNoData() {
        return CODE_NO_DATA.equals(getCode());
    }

    public boolean needRetry() {
        return CODE_PENDING.equals(getCode());
    }

    public boolean isPayFailed() {
        return CODE_PAY_FAILED.equals(getCode());
    }

    public String getCode() {
        return body.optString("Code");
    }

    public String getMessage() {
        return body.optString("Message");
    }

    /** The "Total" count of a list reply, 0 when absent. */
    public int getTotal() {
        return body.optInt("Total", 0);
    }

    public int getTotalCount() {
        return getTotal();
    }

    public int getRecordCount() {
        return getTotal();
    }

    /** The Result as text: a string as it is, an object, array or number as JSON, "" when absent. */
    public String getResult() {
        Object result = body.opt("Result");
        if (result == null || result == JSONObject.NULL) {
            return "";
        }
        return result.toString();
    }

    public String getData() {
        return getResult();
    }

    public String getContent() {
        return getResult();
    }

    public String getBody() {
        return getResult();
    }

    public String getRawResult() {
        return getResult();
    }

    /** The whole reply body. */
    public JSONObject getJsonObject() {
        return body;
    }

    public JSONObject getJson() {
        return getJsonObject();
    }

    public JSONObject getRawJson() {
        return getJsonObject();
    }

    /** The whole reply body as text. */
    public String getRawText() {
        return body.toString();
    }

    @Override
    public String toString() {
        return getRawText();
    }

    private JSONObject resultObject() throws JSONException {
        Object result = body.opt("Result");
        if (result instanceof JSONObject) {
            return (JSONObject) result;
        }
        if (result instanceof String) {
            return new JSONObject((String) result);
        }
        throw new JSONException("Result is not an object: " + result);
    }

    /** A field of the Result; throws when the Result is no object or lacks the field. */
    public String getString(String key) throws JSONException {
        return resultObject().getString(key);
    }

    public int getInt(String key) throws JSONException {
        return resultObject().getInt(key);
    }

    public double getDouble(String key) throws JSONException {
        return resultObject().getDouble(key);
    }

    public JSONArray getJsonArray(String key) throws JSONException {
        return resultObject().getJSONArray(key);
    }

    /**
     * A field of the Result as text, or of the reply body itself (such as "Message") when the
     * Result has no such field; "" when neither has it.
     */
    public String getField(String key) {
        try {
            JSONObject result = resultObject();
            if (result.has(key)) {
                return result.optString(key);
            }
        } catch (JSONException e) {
            // no Result object: fall back to the body
        }
        return body.optString(key);
    }

    public String getValue(String key) {
        return getField(key);
    }

    public String getStringValue(String key) {
        return getField(key);
    }

    public String getResultField(String key) {
        return getField(key);
    }

    public String getId() {
        return getField("id");
    }
}
