/*
 * Adds the month to the counts of StatViewModel. Because callSuper is false, equals and hashCode
 * compare only month, so two instances with the same month but different counts are equal.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import lombok.experimental.SuperBuilder;

/**
 * The counts of one month, a zero-based Calendar.MONTH value.
 */
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@SuperBuilder
@EqualsAndHashCode(callSuper = false)
public class YearlyStatViewModel extends StatViewModel {

    int month;

}
