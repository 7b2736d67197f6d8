/*
 * Three time ranges (week, month and year), as constants only.
 */
package com.welvetia.ihabit.data.enums;

public enum ToggleType {
    WEEK, MONTH, YEAR
}
