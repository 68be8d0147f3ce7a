// Volley's HttpHeaderParser, shortened; e is parseCacheHeaders.
package d.b.c.w;

public class g_2 {
    public static com.android.volley.Cache.Entry e(com.android.volley.NetworkResponse response) {
        return com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response);
    }
}
