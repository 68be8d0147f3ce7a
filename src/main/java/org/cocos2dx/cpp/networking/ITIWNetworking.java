/*
 * Sends HTTP GET and POST requests through Volley and hands each outcome to native code by game
 * object name. Requests go into two static queues, one for GET and one for POST, both built from
 * the activity when the class first loads. The callback variants pass either the reply text or the
 * error message to a native method, while the "WithoutCallback" variants only log. POST bodies are
 * sent as UTF-8 JSON, and POST replies are reduced to their status code.
 */
package org.cocos2dx.cpp.networking;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.cpp.AppActivity;

public class ITIWNetworking {
    private static final String TAG = ITIWNetworking.class.getSimpleName();
    /**
     * Both queues are created during class initialisation from the activity's context, so the
     * activity must already be set before any request method is first called.
     */
    static RequestQueue requestGetQueue = Volley.newRequestQueue(AppActivity.getsActivity());
    static RequestQueue requestPostQueue = Volley.newRequestQueue(AppActivity.getsActivity());

    public static void getRequest(String url, final String gameObjectName) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.v(TAG, "FPG test Get Request reply: " + response);
                    // For GET, the native side receives the full response body as a string.
                    onNetworkGetRequestStatus(response, gameObjectName);
                }, error -> {
            Log.v(TAG, "FPG test Get Request reply error: " + error.getLocalizedMessage());
            // Failures reuse the same native callback with the error's localized message, which
            // may be null, so the status argument carries either a body or an error text.
            onNetworkGetRequestStatus(error.getLocalizedMessage(), gameObjectName);
        });

        requestGetQueue.add(stringRequest);
    }

    /**
     * Same GET as above but the outcome is only logged, never forwarded to native code.
     */
    public static void getRequestWithoutCallback(String url) {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> Log.v(TAG, "FPG test Get Request reply: " + response),
                error -> Log.v(TAG, "FPG test Get Request reply error: " + error.getLocalizedMessage()));

        requestGetQueue.add(stringRequest);
    }

    public static void postRequest(String url, final String body, final String gameObjectName) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.v(TAG, "FPG test Post Request reply: " + response);
                    // Because parseNetworkResponse is overridden below, a successful reply here is the HTTP
                    // status code as text, such as "201", not the response body.
                    onNetworkPostRequestStatus(response, gameObjectName);
                }, error -> {
            Log.v(TAG, "FPG test Post Request reply error: " + error.getLocalizedMessage());
            // A successful reply passes a status code such as "200", while a failure passes
            // message text, so the native side must tell the two apart by content.
            onNetworkPostRequestStatus(error.getLocalizedMessage(), gameObjectName);
        }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // A null body sends the request with no payload; "utf-8" is a standard Java
                    // charset, so the catch branch is not expected to run.
                    return body == null ? null : body.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    Log.v(TAG, "Unsupported Encoding while trying to get the bytes of %s using " + body);
                    return null;
                }
            }

            // Delivers the HTTP status code as the response instead of the body
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String responseString = "";
                if (response != null) {
                    responseString = String.valueOf(response.statusCode);
                }
                // The status code is read from the network response, for example a 204 reply
                // yields the string "204", while cache headers are still parsed from that same
                // response.
                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        requestPostQueue.add(stringRequest);
    }

    /**
     * Same POST setup as postRequest, with identical body and status-code handling, but replies
     * are only logged.
     */
    public static void postRequestWithoutCallback(String url, final String body) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> Log.v(TAG, "FPG test Post Request reply: " + response),
                error -> Log.v(TAG, "FPG test Post Request reply error: " + error.getLocalizedMessage())
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return body == null ? null : body.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    Log.v(TAG, "Unsupported Encoding while trying to get the bytes of %s using " + body);
                    return null;
                }
            }

            // Delivers the HTTP status code as the response instead of the body
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String responseString = "";
                if (response != null) {
                    responseString = String.valueOf(response.statusCode);
                }
                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        requestPostQueue.add(stringRequest);
    }

    /**
     * Implemented in native code through JNI; Volley's default delivery runs these callbacks on
     * the Android main thread.
     */
    public native static void onNetworkGetRequestStatus(final String status, final String gameObjectName);

    public native static void onNetworkPostRequestStatus(final String status, final String gameObjectName);
}
