/*
 * Starts the app: when it is created it plants a Timber tree, sets up Realm as the default
 * database and then starts the Mobile Ads SDK, in that order. Dagger builds the injector from the
 * generated component. MultiDex is installed when the base context attaches, which Android does
 * before onCreate.
 */
package com.welvetia.ihabit;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.welvetia.ihabit.data.migration.DatabaseMigration;
import com.welvetia.ihabit.di.component.DaggerApplicationComponent;
import com.welvetia.ihabit.timber.TimberCrashlyticsTree;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

public class HabitApplication extends DaggerApplication {

    /**
     * Raise this whenever the Realm model changes. DatabaseMigration steps older files up to this
     * version, and its last step goes from 4 to 5.
     */
    private static final int SCHEMA_VERSION = 5;
    public static final String DB_NAME = "habit_tracker_db.realm";

    @Override
    public void onCreate() {
        super.onCreate();
        setupTimber();
        initRealm();
        initializeMobileAds();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplicationComponent.factory().create(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void setupTimber() {
        // An exception while planting the tree is swallowed, so startup goes on without it.
        try {
            Timber.plant(new TimberCrashlyticsTree());
        }catch (Exception e) {
        }
    }

    private void initRealm() {
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .name(DB_NAME)
                .migration(new DatabaseMigration())
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build();
        // Every Realm.getDefaultInstance call after this uses this configuration, which allows
        // queries and writes on the UI thread.
        Realm.setDefaultConfiguration(config);
        // Open and close once so that any pending migration runs at startup
        Realm realm = Realm.getDefaultInstance();
        realm.close();
    }

    private void initializeMobileAds() {
        // The initialization result is ignored.
        MobileAds.initialize(this, initializationStatus -> { /*do nothing*/ });
    }
}
