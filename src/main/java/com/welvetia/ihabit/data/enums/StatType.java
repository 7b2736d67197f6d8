/*
 * Two kinds of statistics, general and specific, as constants only.
 */
package com.welvetia.ihabit.data.enums;

public enum StatType {
    GENERAL, SPECIFIC
}
