/*
 * Event pairing a ChangeType with the id of the tag it concerns. Both values are stored as passed
 * and are only read back.
 */
package com.welvetia.ihabit.event;

import com.welvetia.ihabit.data.enums.ChangeType;

public class TagChange {
    private ChangeType changeType;
    private String tagId;

    public TagChange(ChangeType changeType, String tagId) {
        this.changeType = changeType;
        this.tagId = tagId;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public String getTagId() {
        return tagId;
    }
}
