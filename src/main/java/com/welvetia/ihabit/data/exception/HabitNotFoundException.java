/*
 * Unchecked exception for a habit that was not found, with an optional message.
 */
package com.welvetia.ihabit.data.exception;

import com.welvetia.ihabit.data.exception.base.BaseException;

public class HabitNotFoundException extends BaseException {

    public HabitNotFoundException() {
        super();
    }

    public HabitNotFoundException(String message) {
        super(message);
    }
}
