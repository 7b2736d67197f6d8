/*
 * Event bundling a chosen HabitStatusType, the HabitViewModel it applies to and a Date, all stored
 * exactly as passed.
 */
package com.welvetia.ihabit.event;

import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;

import java.util.Date;

public class OnChooseHabitStatusEvent {
    private HabitStatusType habitStatusType;
    private HabitViewModel habitViewModel;
    /**
     * The Date reference itself is kept, so any later change the sender makes to that object shows
     * through getDate.
     */
    private Date date;

    public OnChooseHabitStatusEvent(HabitStatusType habitStatusType, HabitViewModel habitViewModel, Date date) {
        this.habitStatusType = habitStatusType;
        this.habitViewModel = habitViewModel;
        this.date = date;
    }

    public HabitStatusType getHabitStatusType() {
        return habitStatusType;
    }

    public HabitViewModel getHabitViewModel() {
        return habitViewModel;
    }

    public Date getDate() {
        return date;
    }
}
