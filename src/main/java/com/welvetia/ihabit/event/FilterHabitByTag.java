/*
 * Event carrying a list of tag ids; the list is stored and returned as given, not copied.
 */
package com.welvetia.ihabit.event;

import java.util.List;

public class FilterHabitByTag {
    private List<String> tagIds;

    public FilterHabitByTag(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public List<String> getTagIds() {
        return tagIds;
    }
}
