/*
 * Fragment base with Dagger injection. getCalendar reads the host activity's calendar; the host
 * must implement MyCalendar, or the cast throws.
 */
package com.welvetia.ihabit.ui.base;

import com.welvetia.ihabit.data.model.viewmodel.MyCalendar;

import dagger.android.support.DaggerFragment;

import java.util.Calendar;

public abstract class BaseFragment extends DaggerFragment {

    protected Calendar getCalendar() {
        MyCalendar activity = (MyCalendar) requireActivity();
        return activity.getCalendar();
    }
}
