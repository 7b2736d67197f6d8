/*
 * Supplies a start and end Date pair together with a year.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import android.util.Pair;

import java.util.Date;

public interface MyPairDate {
    Pair<Date, Date> getStartAndEndDate();

    int getYear();
}
