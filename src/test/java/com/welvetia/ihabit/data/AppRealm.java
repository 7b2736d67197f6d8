package com.welvetia.ihabit.data;

import android.content.Context;

import com.welvetia.ihabit.data.migration.DatabaseMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** The Realm set-up of HabitApplication.initRealm, built here until HabitApplication compiles. */
public final class AppRealm {

    private AppRealm() {
    }

    /** As at each app start: configure, then open and close once so that a pending migration runs. */
    public static void start(Context context) {
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(5)
                .name("habit_tracker_db.realm")
                .migration(new DatabaseMigration())
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build());
        Realm.getDefaultInstance().close();
    }
}
