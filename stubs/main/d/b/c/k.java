// Volley's NetworkResponse, shortened; a is the status code.
package d.b.c;

import com.android.volley.NetworkResponse;

public class k extends NetworkResponse {
    public final int a;

    public k(NetworkResponse r) {
        super(r.statusCode, r.data, r.headers, r.notModified, r.networkTimeMs);
        a = r.statusCode;
    }
}
