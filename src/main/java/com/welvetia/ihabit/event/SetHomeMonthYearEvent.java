/*
 * Event carrying a Calendar reference stored without copying, so the receiver shares the sender's
 * object.
 */
package com.welvetia.ihabit.event;

import java.util.Calendar;

public class SetHomeMonthYearEvent {
    private Calendar calendar;

    public SetHomeMonthYearEvent(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
