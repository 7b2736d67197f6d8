/*
 * Three kinds of change (create, update and delete), as constants only.
 */
package com.welvetia.ihabit.data.enums;

public enum ChangeType {
    CREATE, UPDATE, DELETE
}
