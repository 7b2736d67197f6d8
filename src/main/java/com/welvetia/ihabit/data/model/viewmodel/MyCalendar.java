/*
 * Exposes a Calendar; marked deprecated, so new code should avoid it.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import java.util.Calendar;

@Deprecated
public interface MyCalendar {
    public Calendar getCalendar();
}
