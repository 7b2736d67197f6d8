/*
 * String names of the stored note properties, plus dotted paths that reach through a note's habit
 * link to that habit's own properties.
 */
package com.welvetia.ihabit.data.model;

public final class NotesFields {
	public static final String ID ="id";
	public static final String NOTE="note";
	public static final String MONTH="month";
	/**
	 * Spelled dateOfMonth to match Notes, unlike HabitStatusFields.DAY_OF_MONTH, which is
	 * dayOfMonth; passing one class's constant when querying the other record type names a
	 * property that record lacks.
	 */
	public static final String DATE_OF_MONTH="dateOfMonth";
	public static final String YEAR="year";
	public static final String DATE="date";
	/**
	 * Holds the same habit paths as HabitStatusFields.HABIT, since both record types link to their
	 * habit through a property named habit.
	 */
	public static final class HABIT{
		/**
		 * The bare link name, for referring to the habit link itself.
		 */
		public static final String $="habit";
		public static final String ARCHIVE="habit.archive";
		public static final String DESCRIPTION="habit.description";
		public static final String FRIDAY="habit.friday";
		public static final String ICON_COLOR="habit.iconColor";
		public static final String ICON_NAME="habit.iconName";
		public static final String ID="habit.id";
		public static final String MONDAY="habit.monday";
		public static final String PRIORITY_ORDER="habit.priorityOrder";
		public static final String PRIORITY_TYPE="habit.priorityType";
		public static final String REMINDER="habit.reminder";
		public static final String SATURDAY="habit.saturday";
		public static final String SORT_INDEX="habit.sortIndex";
		public static final String SUNDAY="habit.sunday";
		public static final String THURSDAY="habit.thursday";
		public static final String TITLE="habit.title";
		public static final String TUESDAY="habit.tuesday";
		public static final String UNIQUE_NUMBER="habit.uniqueNumber";
		public static final String WEDNESDAY="habit.wednesday";
	}
}
