/*
 * Data holder splitting notes into those with no status and those grouped by status; Lombok
 * supplies accessors, constructors, builder, equals and hashCode.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@Builder
public class CombinedStatusNote {
    List<NotesViewModel> notesWithoutStatus;
    /**
     * Keys are HabitStatusViewModel objects, so lookups depend on that class's equals and
     * hashCode.
     */
    Map<HabitStatusViewModel, List<NotesViewModel>> notesWithStatus;

}
