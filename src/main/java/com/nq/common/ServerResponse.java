/*
 * Wraps every service result in one immutable envelope that Jackson turns into JSON. The
 * constructor is private, so callers build it only through the static factories. Because of the
 * NON_NULL rule, a null msg or data is left out of the JSON, so a bare success serializes as just
 * the status.
 */
package com.nq.common;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The answer of every endpoint: status 0 is success, 1 an error, with a message and data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServerResponse<T> {
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;

    private final int status;
    private final String msg;
    private final T data;

    private ServerResponse(int status, String msg, T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Kept out of the JSON so clients see only status, msg and data; Java callers use it to branch
     * on the outcome.
     */
    @JsonIgnore
    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public static <T> ServerResponse<T> createBySuccess() {
        return new ServerResponse<T>(SUCCESS, null, null);
    }

    public static <T> ServerResponse<T> createBySuccess(T data) {
        return new ServerResponse<T>(SUCCESS, null, data);
    }

    public static <T> ServerResponse<T> createBySuccessMsg(String msg) {
        return new ServerResponse<T>(SUCCESS, msg, null);
    }

    /**
     * Uses the fixed message "error", so a bare failure still sends clients some msg.
     */
    public static <T> ServerResponse<T> createByError() {
        return new ServerResponse<T>(ERROR, "error", null);
    }

    public static <T> ServerResponse<T> createByErrorMsg(String msg) {
        return new ServerResponse<T>(ERROR, msg, null);
    }
}
