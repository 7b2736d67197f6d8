/*
 * Field-name constants: the top-level ones name the id, name and sortIndex fields, and the nested
 * HABITS class builds dotted paths through a habits field, for reaching fields of the linked
 * habits.
 */
package com.welvetia.ihabit.data.model;

public final class TagFields {
    public final static String ID = "id";
    public final static String NAME = "name";
    public final static String SORT_INDEX = "sortIndex";
    /**
     * Each constant here is a path, not a plain field name, so it addresses the field on the
     * objects inside habits.
     */
    public final static class HABITS{
        /**
         * $ holds the link field name; each sibling constant is $ plus a dot plus a field, so
         * HABITS.TITLE evaluates to "habits.title".
         */
        public final static String $ = "habits";
        /**
         * Concatenating compile-time constants keeps these as constant expressions, usable
         * wherever a constant is required.
         */
        public final static String ID = $ + "." + "id";
        public final static String TITLE = $ + "." + "title";
        public final static String ICON_NAME = $ + "." + "iconName";
        public final static String ICON_COLOR = $ + "." + "iconColor";
        public final static String DESCRIPTION = $ + "." + "description";
        public final static String PRIORITY_TYPE = $ + "." + "priorityType";
        public final static String PRIORITY_ORDER = $ + "." + "priorityOrder";
        public final static String UNIQUE_NUMBER = $ + "." + "uniqueNumber";
        public final static String REMINDER = $ + "." + "reminder";
        public final static String ARCHIVE = $ + "." + "archive";
        public final static String SORT_INDEX = $ + "." + "sortIndex";
        public final static String SUNDAY = $ + "." + "sunday";
        public final static String MONDAY = $ + "." + "monday";
        public final static String TUESDAY = $ + "." + "tuesday";
        public final static String WEDNESDAY = $ + "." + "wednesday";
        public final static String THURSDAY = $ + "." + "thursday";
        public final static String SATURDAY = $ + "." + "saturday";
        public final static String FRIDAY = $ + "." + "friday";

    }



}
