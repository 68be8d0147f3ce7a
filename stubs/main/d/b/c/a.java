// Volley's AuthFailureError, shortened.
package d.b.c;

public class a extends com.android.volley.AuthFailureError {
}
