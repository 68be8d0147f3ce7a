// Volley's StringRequest, shortened; what Volley calls goes through j(), i() and F(k).
package d.b.c.w;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import d.b.c.k;

public class m extends StringRequest {
    public m(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public String j() {
        return super.getBodyContentType();
    }

    @Override
    public String getBodyContentType() {
        return j();
    }

    public byte[] i() throws AuthFailureError {
        return super.getBody();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return i();
    }

    protected d.b.c.o<String> F(k response) {
        return new d.b.c.o<>(super.parseNetworkResponse(response));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return F(new k(response)).response;
    }
}
