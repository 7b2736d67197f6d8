package com.welvetia.ihabit.ui.stat;

import android.util.Pair;

import com.welvetia.ihabit.data.enums.ToggleType;
import com.welvetia.ihabit.data.model.viewmodel.MyPairDate;
import com.welvetia.ihabit.data.model.viewmodel.MyToggleType;
import com.welvetia.ihabit.ui.base.BaseFragment;

import java.util.Date;

/**
 * The host activity must implement MyToggleType and MyPairDate, or these casts throw
 * ClassCastException. requireActivity throws when the fragment is detached.
 */
public abstract class BaseStat extends BaseFragment {

    protected ToggleType getToggleType() {
        MyToggleType myToggleType = ((MyToggleType) requireActivity());
        return myToggleType.getToggleType();
    }

    protected Pair<Date, Date> getStartAndEndDate() {
        MyPairDate myPairDate = ((MyPairDate) requireActivity());
        return myPairDate.getStartAndEndDate();
    }

    protected int getYear() {
        MyPairDate myPairDate = ((MyPairDate) requireActivity());
        return myPairDate.getYear();
    }

}
