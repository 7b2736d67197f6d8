/*
 * String constants naming each field of RemindersHistory, so code can refer to fields without
 * literal strings; renaming a field means updating its constant here.
 */
package com.welvetia.ihabit.data.model;

public final class RemindersHistoryFields {

    public static final String ID = "id";
    public static final String HABIT_ID = "habitId";
    public static final String DAY_OF_MONTH = "dayOfMonth";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String TIMESTAMP = "timestamp";
}
