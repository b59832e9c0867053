/*
 * Converts an HTTP response body into a Response envelope typed by this parser's types and returns
 * only its data. A zero code with non-null data succeeds; anything else throws ParseException
 * carrying the code as text and the message.
 */
package com.obdato.realdrum.http.parser;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class ResponseParser<T> extends TypeParser<T> {
    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        final Response<T> data = Converter.convertTo(response, Response.class, types);
        T t = data.getData();
        if (t == null && types[0] == String.class) {
            // 没有 data 字段且期望 String 时，以 message 作为结果
            t = (T) data.getMessage();
        }
        final int code = data.getCode();
        // So a String-typed call with no data succeeds with the message when the code is 0 and the
        // message is non-null.
        if (code == 0 && t != null) {
            return t;
        } else {
            throw new ParseException(String.valueOf(code), data.getMessage(), response);
        }
    }
}
