/*
 * Event with one boolean flag; Lombok supplies the builder, accessors, equals/hashCode and the
 * constructor.
 */
package com.welvetia.ihabit.event;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor
public class UpdateHabitIndexEvent {
    private boolean forceReloadUI;
}
