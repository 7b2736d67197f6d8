/*
 * Plain holder of one reminder record of a habit for a calendar day; Lombok supplies its builder,
 * accessors and equality over all six fields.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * View-side copy of the deprecated RemindersHistory.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RemindersHistoryVM {
    private String id;
    private String habitId;
    private int dayOfMonth;
    private int month;
    private int year;
    private Date timestamp;
}
