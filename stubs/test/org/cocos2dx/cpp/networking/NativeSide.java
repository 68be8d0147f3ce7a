// Stand-in for the game's native side (C++ over JNI): a Robolectric shadow that gets the two native callbacks,
// and the start, which makes the four requests.
package org.cocos2dx.cpp.networking;

import java.util.ArrayList;
import java.util.List;
import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@Implements(ITIWNetworking.class)
@RunWith(RobolectricTestRunner.class)
public class NativeSide {
    /**
     * The shadowed callbacks only append "name GET|POST status" to this static list, and nothing
     * clears it, so it keeps every call made in the run.
     */
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onNetworkGetRequestStatus(String status, String gameObjectName) {
        calls.add(gameObjectName + " GET " + status);
    }

    @Implementation
    protected static void onNetworkPostRequestStatus(String status, String gameObjectName) {
        calls.add(gameObjectName + " POST " + status);
    }

    public static void awaitReplies(int count) throws InterruptedException {
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("ITIWNetworking").size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        String url = System.getProperty("url"), body = System.getProperty("body");
        ITIWNetworking.getRequest(url, "Player");
        ITIWNetworking.getRequestWithoutCallback(url);
        ITIWNetworking.postRequest(url, body, "Player");
        ITIWNetworking.postRequestWithoutCallback(url, body);
        awaitReplies(4);
        System.out.println(calls);
    }
}
