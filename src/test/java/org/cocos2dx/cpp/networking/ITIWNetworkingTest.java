/*
 * Sends each ITIWNetworking request to a local HTTP server and waits for it by counting tagged log
 * lines, then checks what the server received, what the shadowed callbacks recorded, and the
 * logged replies; stopping the server midway makes the last two requests fail.
 */
package org.cocos2dx.cpp.networking;

import static org.cocos2dx.cpp.networking.NativeSide.awaitReplies;
import static org.cocos2dx.cpp.networking.NativeSide.calls;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;
import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ITIWNetworkingTest {
    @Test
    public void requestsReachServerAndRepliesOrErrorsReachCallbacksOrLog() throws Exception {
        List<String> received = new Vector<>();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // A 201 with a four-byte body lets the assertions tell GET callbacks, which get the
            // body, from POST callbacks, which get the status code.
            exchange.sendResponseHeaders(201, 4);
            exchange.getResponseBody().write("pong".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Setup runs onCreate, which stores the activity in AppActivity's static field before any
        // request is made.
        Robolectric.buildActivity(AppActivity.class).setup();

        // One at a time, so that they arrive in this order.
        ITIWNetworking.getRequest(url, "Player");
        awaitReplies(1);
        ITIWNetworking.getRequestWithoutCallback(url);
        awaitReplies(2);
        String body = "{\"name\":\"Zo\u00eb\"}";
        ITIWNetworking.postRequest(url, body, "Player");
        awaitReplies(3);
        ITIWNetworking.postRequestWithoutCallback(url, "{}");
        awaitReplies(4);
        ITIWNetworking.postRequestWithoutCallback(url, null);
        awaitReplies(5);
        // From here connections are refused, so the next two requests report the exception text
        // instead of a reply.
        server.stop(0);
        ITIWNetworking.getRequest(url, "Player");
        awaitReplies(6);
        ITIWNetworking.postRequest(url, "{}", "Player");
        awaitReplies(7);

        String json = "POST application/json; charset=utf-8 ";
        assertEquals(List.of("GET null ", "GET null ", json + body, json + "{}", "POST null "),
                received);
        String refused = " java.net.ConnectException: Connection refused";
        assertEquals(List.of("Player GET pong", "Player POST 201", "Player GET" + refused, "Player POST" + refused),
                calls);
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("ITIWNetworking");
        assertEquals("FPG test Get Request reply: pong", log.get(1).msg);
        assertEquals("FPG test Post Request reply: 201", log.get(3).msg);
    }
}
