/*
 * Stand-in for the maker's API client: posts JSON requests with Volley and hands the replies to
 * request callbacks.
 */
package com.u1city.module.base;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.u1city.module.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends each call as an HTTP POST with a JSON body, {"method": ..., "params": {...},
 * "clientInfo": ...}, on one Volley queue. The JSON reply goes to the callback's deliverResponse,
 * a network or HTTP error to its deliverError, both on the main thread. Each request is tagged
 * with its callback's tag, so that send can cancel the requests of one owner.
 * <p>
 * The queue is Volley's, with no cache. Volley's own HTTP stacks (and so Volley.newRequestQueue)
 * need the Apache HTTP classes, which current Android releases no longer carry, so the queue
 * sends through a small HttpURLConnection network instead.
 */
public class ApiClient {

    private static final int TIMEOUT_MS = 10000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final RequestQueue queue;
    private final String clientInfo;

    public ApiClient(Context context, String clientInfo) {
        this.queue = new RequestQueue(new NoCache(), new UrlConnectionNetwork());
        this.queue.start();
        this.clientInfo = clientInfo;
    }

    /** Posts {"method": method, "params": params, "clientInfo": clientInfo} to url. */
    public void request(String url, String method, JSONObject params, RequestCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("method", method);
            body.put("params", params);
            body.put("clientInfo", clientInfo);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        post(url, body, callback);
    }

    /**
     * Sends params that an earlier sign call signed, as request does. They are not signed again,
     * so fields put after sign stay outside the signature.
     */
    public void requestSigned(String url, String method, JSONObject params, RequestCallback callback) {
        request(url, method, params, callback);
    }

    public void requestSigned(String url, String method, Map<String, String> params, RequestCallback callback) {
        request(url, method, new JSONObject(params), callback);
    }

    /**
     * Puts "sign" into params: the lower-case MD5 hex of method followed by the JSON text of
     * params without "sign" (in the order params holds its keys, as in the request body).
     */
    public void sign(JSONObject params, String method) {
        params.remove("sign");
        try {
            params.put("sign", md5(method + params.toString()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void sign(Map<String, String> params, String method) {
        params.remove("sign");
        params.put("sign", md5(method + new JSONObject(params).toString()));
    }

    /** Posts {"params": params} to fullUrl, whose last path segment names the method. */
    public void requestUrl(String fullUrl, JSONObject params, RequestCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("params", params);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        post(fullUrl, body, callback);
    }

    /**
     * Cancels the queued and running requests whose callback tag has the given text (the owner's
     * toString, as sent when the owner goes away). A cancelled request delivers nothing.
     */
    public void send(final String text) {
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                Object tag = request.getTag();
                return tag != null && text.equals(tag.toString());
            }
        });
    }

    private void post(String url, JSONObject body, final RequestCallback callback) {
        JsonPost request = new JsonPost(url, body, callback);
        // A POST is neither cached nor repeated on a timeout, so each call reaches the server once.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        request.setTag(callback.getRequestTag());
        callback.onRequestStart();
        queue.add(request);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A POST of a JSON body whose reply body is parsed as a JSON object. */
    private static class JsonPost extends Request<JSONObject> {

        private final JSONObject body;
        private final RequestCallback callback;

        JsonPost(String url, JSONObject body, final RequestCallback callback) {
            super(Method.POST, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.deliverError(error);
                }
            });
            this.body = body;
            this.callback = callback;
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            return body.toString().getBytes(UTF_8);
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(new JSONObject(new String(response.data, UTF_8)), null);
            } catch (JSONException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(JSONObject reply) {
            callback.deliverResponse(reply);
        }
    }

    /** Performs a request with HttpURLConnection; a status outside 2xx is a ServerError. */
    private static class UrlConnectionNetwork implements Network {

        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = connection.getOutputStream();
                out.write(request.getBody());
                out.close();

                int status = connection.getResponseCode();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] data = in != null ? readAll(in) : new byte[0];
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                NetworkResponse response = new NetworkResponse(status, data, headers, false);
                if (status < 200 || status > 299) {
                    throw new ServerError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                throw new TimeoutError();
            } catch (IOException e) {
                throw new NoConnectionError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toByteArray();
        }
    }
}
