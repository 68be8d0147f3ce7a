// Volley's Response, shortened; c(result, cacheEntry) is success.
package d.b.c;

import com.android.volley.Response;

public class o<T> {
    public final Response<T> response;

    public o(Response<T> response) {
        this.response = response;
    }

    public static <T> o<T> c(T result, com.android.volley.Cache.Entry cacheEntry) {
        return new o<>(Response.success(result, cacheEntry));
    }
}
