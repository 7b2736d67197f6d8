/*
 * Forwards Timber logs to Firebase Crashlytics for every priority except verbose, debug and info.
 * The priority, tag and message are attached as custom keys, and a non-fatal exception is recorded
 * for each call.
 */
package com.welvetia.ihabit.timber;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class TimberCrashlyticsTree extends Timber.Tree {

    private static final String CRASHLYTICS_KEY_PRIORITY = "priority";
    private static final String CRASHLYTICS_KEY_TAG = "tag";
    private static final String CRASHLYTICS_KEY_MESSAGE = "message";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {

        // verbose, debug and info logs are not reported
        if(priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return;

        // The custom keys are set before recording so the report carries them. The key names are
        // fixed, so each call overwrites the values left by the previous one.
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority);
        crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag);
        crashlytics.setCustomKey(CRASHLYTICS_KEY_MESSAGE, message);

        // Without a throwable, an Exception is built from the message so the log still shows up as
        // a non-fatal report; its stack trace points into this method.
        if(t == null) {
            crashlytics.recordException(new Exception(message));
        } else {
            crashlytics.recordException(t);
        }
    }
}
