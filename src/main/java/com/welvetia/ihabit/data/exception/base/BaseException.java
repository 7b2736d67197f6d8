/*
 * Unchecked base that the not-found exceptions extend, so callers need no throws clause.
 */
package com.welvetia.ihabit.data.exception.base;

public class BaseException extends RuntimeException {

    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }
}
