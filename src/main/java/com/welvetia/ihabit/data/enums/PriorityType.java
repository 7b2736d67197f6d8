/*
 * Priority levels, each with a label, a sort order and a hex color. HIGH has order 1 and sorts
 * first, and ALL has order 4 and sorts last.
 */
package com.welvetia.ihabit.data.enums;

public enum PriorityType {
    ALL("All", 4, "#FFFFFF"),
    HIGH("High", 1, "#FF0000"),
    MEDIUM("Medium", 2, "#FF6600"),
    LOW("Low", 3, "#FFA500");

   public String name;
   public int order;
   public String color;

    PriorityType(String name, int order, String color) {
        this.name = name;
        this.order = order;
        this.color = color;
    }

    /**
     * Matches the label ignoring case, so "high" gives HIGH. It returns null when no label
     * matches, and also when value is null.
     */
    public static PriorityType fromString(String value) {
        for (PriorityType type : PriorityType.values()) {
            if (type.name.equalsIgnoreCase(value)) {
                return type;
            }
        }

        return null;
    }
}
