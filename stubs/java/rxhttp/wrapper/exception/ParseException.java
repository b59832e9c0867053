/*
 * Stand-in for RxHttp's ParseException (not served here): a response the parser refused, with
 * the server's code and message.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        // The response is ignored here; the library also keeps details of the request from it.
        errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
