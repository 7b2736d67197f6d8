/*
 * Immutable event carrying one text string, held in a final field and returned unchanged.
 */
package com.welvetia.ihabit.event;

public class FilterTitleNoteEvent {
    private final String textToFilter;

    public FilterTitleNoteEvent(String textToFilter) {
        this.textToFilter = textToFilter;
    }

    public String getTextToFilter() {
        return textToFilter;
    }
}
