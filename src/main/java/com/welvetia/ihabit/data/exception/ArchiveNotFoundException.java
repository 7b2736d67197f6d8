/*
 * Unchecked exception for an archive that was not found, with an optional message.
 */
package com.welvetia.ihabit.data.exception;

import com.welvetia.ihabit.data.exception.base.BaseException;

public class ArchiveNotFoundException extends BaseException {

    public ArchiveNotFoundException() {
        super();
    }

    public ArchiveNotFoundException(String message) {
        super(message);
    }
}
