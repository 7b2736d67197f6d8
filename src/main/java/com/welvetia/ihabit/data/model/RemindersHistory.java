/*
 * Persisted Realm object holding an id, a habit id, a date split into day, month and year fields,
 * and a full timestamp. Lombok generates accessors, constructors and a builder, and toViewModel
 * copies all six fields one-to-one into a RemindersHistoryVM.
 */
package com.welvetia.ihabit.data.model;

import com.welvetia.ihabit.data.model.viewmodel.RemindersHistoryVM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Deprecated
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@Builder
public class RemindersHistory extends RealmObject {

    @PrimaryKey
    String id;
    String habitId;
    int dayOfMonth;
    int month;
    int year;
    Date timestamp;

    /**
     * Static rather than an instance method: rh must not be null, since its getters are called
     * directly.
     */
    public static RemindersHistoryVM toViewModel(RemindersHistory rh) {
        return RemindersHistoryVM.builder()
                .id(rh.getId())
                .habitId(rh.getHabitId())
                .dayOfMonth(rh.getDayOfMonth())
                .month(rh.getMonth())
                .year(rh.getYear())
                .timestamp(rh.getTimestamp())
                .build();
    }
}
