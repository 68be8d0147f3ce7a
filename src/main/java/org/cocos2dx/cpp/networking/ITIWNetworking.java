package org.cocos2dx.cpp.networking;

import android.util.Log;

import d.b.c.a;
import d.b.c.k;
import d.b.c.n;
import d.b.c.w.g_2;
import d.b.c.w.m;
import d.b.c.w.o;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.cpp.AppActivity;

public class ITIWNetworking {
    private static final String TAG = ITIWNetworking.class.getSimpleName();
    /**
     * Both queues are built from whatever getsActivity returns when this class is first used, so
     * that activity must exist before any request method runs.
     */
    static n requestGetQueue = o.a(AppActivity.getsActivity());
    static n requestPostQueue = o.a(AppActivity.getsActivity());

    public static void getRequest(String url, final String gameObjectName) {

        // 0 = GET
        m stringRequest = new m(0, url,
                response -> {
                    Log.v(TAG, "FPG test Get Request reply: " + response);
                    // The native side gets the reply text on success and the error's localized
                    // message on failure, in the same parameter, so it cannot tell the two apart
                    // by type. That message can be null.
                    onNetworkGetRequestStatus(response, gameObjectName);
                }, error -> {
            Log.v(TAG, "FPG test Get Request reply error: " + error.getLocalizedMessage());
            onNetworkGetRequestStatus(error.getLocalizedMessage(), gameObjectName);
        });

        requestGetQueue.a(stringRequest);
    }

    public static void getRequestWithoutCallback(String url) {

        // 0 = GET
        m stringRequest = new m(0, url,
                response -> Log.v(TAG, "FPG test Get Request reply: " + response),
                error -> Log.v(TAG, "FPG test Get Request reply error: " + error.getLocalizedMessage()));

        requestGetQueue.a(stringRequest);
    }

    public static void postRequest(String url, final String body, final String gameObjectName) {
        // 1 = POST
        m stringRequest = new m(1, url,
                response -> {
                    Log.v(TAG, "FPG test Post Request reply: " + response);
                    // Because F is overridden below, a successful reply here is the HTTP status
                    // code as text, such as "201", not the response body.
                    onNetworkPostRequestStatus(response, gameObjectName);
                }, error -> {
            Log.v(TAG, "FPG test Post Request reply error: " + error.getLocalizedMessage());
            onNetworkPostRequestStatus(error.getLocalizedMessage(), gameObjectName);
        }
        ) {
            @Override
            public String j() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] i() throws a {
                byte[] body_ = null;
                try {
                    // A null body sends no bytes. UTF-8 is always supported, so the catch is not
                    // expected to run.
                    body_ = body == null ? null : body.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    Log.v(TAG, "Unsupported Encoding while trying to get the bytes of %s using " + body);
                    return null;
                }

                return body_;
            }

            // Delivers the HTTP status code as the response instead of the body
            @Override
            protected d.b.c.o<String> F(k response) {
                String responseString = "";
                if (response != null) {
                    // A 204 reply becomes "204". A null response becomes an empty string.
                    responseString = String.valueOf(response.a);
                }
                return d.b.c.o.c(responseString, g_2.e(response));
            }
        };
        requestPostQueue.a(stringRequest);
    }

    /**
     * Replies are only logged, and no native callback is made.
     */
    public static void postRequestWithoutCallback(String url, final String body) {
        // 1 = POST
        m stringRequest = new m(1, url,
                response -> Log.v(TAG, "FPG test Post Request reply: " + response),
                error -> Log.v(TAG, "FPG test Post Request reply error: " + error.getLocalizedMessage())
        ) {
            @Override
            public String j() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] i() throws a {
                byte[] body_ = null;
                try {
                    body_ = body == null ? null : body.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    Log.v(TAG, "Unsupported Encoding while trying to get the bytes of %s using " + body);
                    return null;
                }

                return body_;
            }

            // Delivers the HTTP status code as the response instead of the body
            @Override
            protected d.b.c.o<String> F(k response) {
                String responseString = "";
                if (response != null) {
                    responseString = String.valueOf(response.a);
                }
                return d.b.c.o.c(responseString, g_2.e(response));
            }
        };
        requestPostQueue.a(stringRequest);
    }

    /**
     * These are native methods, so their implementation must be loaded before a reply arrives, or
     * the call throws UnsatisfiedLinkError.
     */
    public native static void onNetworkGetRequestStatus(final String status, final String gameObjectName);

    public native static void onNetworkPostRequestStatus(final String status, final String gameObjectName);
}
