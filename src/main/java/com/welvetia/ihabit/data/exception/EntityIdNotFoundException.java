/*
 * Unchecked exception for an entity id that was not found, with an optional message.
 */
package com.welvetia.ihabit.data.exception;

import com.welvetia.ihabit.data.exception.base.BaseException;

public class EntityIdNotFoundException extends BaseException {

    public EntityIdNotFoundException() {
        super();
    }

    public EntityIdNotFoundException(String message) {
        super(message);
    }
}
