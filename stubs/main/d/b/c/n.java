// Volley's RequestQueue, shortened; a(request) adds.
package d.b.c;

import com.android.volley.Request;

public class n {
    private final com.android.volley.RequestQueue queue;

    public n(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
