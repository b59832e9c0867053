/*
 * Read-only holder of one server reply: an int code, a message and a payload of the caller's type
 * T, each read through a getter; getMessage returns the msg field.
 */
package com.obdato.realdrum.http.parser;

/**
 * The server's envelope: {"code": 0, "msg": "...", "data": ...}.
 */
public class Response<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
