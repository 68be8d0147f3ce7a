// Volley's Volley, shortened; a(context) is newRequestQueue.
package d.b.c.w;

public class o {
    public static d.b.c.n a(android.content.Context context) {
        return new d.b.c.n(com.android.volley.toolbox.Volley.newRequestQueue(context));
    }
}
