// Stand-in for the JieLi RCSP library's error (com.jieli.jl_rcsp), written from its callers in
// this app.
package com.jieli.jl_rcsp.model.base;

/**
 * Why a band operation failed: a code and a text for the log.
 */
public class BaseError {
    private final int code;
    private final String message;

    public BaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", message=" + message + "}";
    }
}
