/*
 * Stand-in for RxHttp's Converter (not served here): parses a response body with Gson into
 * rawType<types...>.
 */
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

public class Converter {
    private static final Gson GSON = new Gson();

    private Converter() {
    }

    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        // This always parses with a default Gson; the library uses the request's configured
        // converter and first rejects an unsuccessful status.
        return GSON.fromJson(response.body().string(), TypeToken.getParameterized(rawType, types).getType());
    }
}
