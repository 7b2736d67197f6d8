/*
 * Pairs a habit view model with its completion rate.
 */
package com.welvetia.ihabit.data.model.viewmodel;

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
public class HabitCompletionViewModel {
    HabitViewModel habitViewModel;
    /**
     * Boxed Double, so it is null when created with the no-args constructor or when the builder
     * never sets it.
     */
    Double completionRate;
}
