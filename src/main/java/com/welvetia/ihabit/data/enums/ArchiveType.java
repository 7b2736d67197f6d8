/*
 * Two constants with no data, for archiving and unarchiving.
 */
package com.welvetia.ihabit.data.enums;

public enum ArchiveType {
    ARCHIVE, UNARCHIVE
}
