/*
 * Declares three hooks that report back to a caller: a completion signal, a success message and an
 * error message.
 */
package com.welvetia.ihabit.export;

public interface ExportCallback {
    void complete();

    void success(String message);

    void error(String message);

}
