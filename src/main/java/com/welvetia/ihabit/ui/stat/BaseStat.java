/*
 * Gives stat fragments the selected toggle and period by casting their host activity to
 * MyToggleType or MyPairDate. A host that implements neither interface makes these calls throw
 * ClassCastException.
 */
package com.welvetia.ihabit.ui.stat;

import android.util.Pair;

import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.MyPairDate;
import com.welvetia.ihabit.data.model.viewmodel.MyToggleType;
import com.welvetia.ihabit.ui.base.BaseFragment;

import java.util.Date;

public abstract class BaseStat extends BaseFragment {

    protected ToggleType getToggleType() {
        return ((MyToggleType) requireActivity()).getToggleType();
    }

    protected Pair<Date, Date> getStartAndEndDate() {
        return ((MyPairDate) requireActivity()).getStartAndEndDate();
    }

    protected int getYear() {
        return ((MyPairDate) requireActivity()).getYear();
    }

}
