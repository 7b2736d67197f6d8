/*
 * StatViewModel subclass adding a date; SuperBuilder lets one builder set both inherited fields
 * and the date.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = false)
public class DailyStatViewModel extends StatViewModel {

    /**
     * Only field in equals and hashCode because callSuper is false: objects with the same date
     * compare equal even when inherited stats differ.
     */
    Date date;

}
