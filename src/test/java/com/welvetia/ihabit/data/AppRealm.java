package com.welvetia.ihabit.data;

import android.content.Context;

import com.welvetia.ihabit.HabitApplication;

/** The app's next start, as after a restart: HabitApplication.onCreate opens the database again. */
public final class AppRealm {

    private AppRealm() {
    }

    public static void start(Context context) {
        ((HabitApplication) context.getApplicationContext()).onCreate();
    }
}
