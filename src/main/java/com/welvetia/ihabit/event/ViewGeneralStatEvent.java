/*
 * Event with no fields, identified purely by its type.
 */
package com.welvetia.ihabit.event;

public class ViewGeneralStatEvent {
}
