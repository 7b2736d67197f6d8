/*
 * Habit status constants, each with a display label in the public field stat.
 */
package com.welvetia.ihabit.data.enums;

public enum HabitStatusType {
    ALL("All"), DONE("Done"), FAIL("Fail"), SKIP("Skip"), PENDING("Pending");

    public String stat;

    HabitStatusType(String status) {
        this.stat = status;
    }
}
