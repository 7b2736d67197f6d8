/*
 * The seven days with Sunday first, so ordinal 0 is SUNDAY.
 */
package com.welvetia.ihabit.data.enums;

public enum DaysOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
