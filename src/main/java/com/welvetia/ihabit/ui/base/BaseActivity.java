/*
 * Base for the app's activities. Dagger fills preferencesHelper during super.onCreate, and a theme
 * is then applied before any subclass inflates views. Helpers swap a fragment into a container,
 * make a toolbar the action bar with an Up arrow, and look fragments up by tag.
 */
package com.welvetia.ihabit.ui.base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.pref.PreferencesHelper;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Objects;

import javax.inject.Inject;

public abstract class BaseActivity extends DaggerAppCompatActivity {

    private static final String TAG = "BaseActivity";

    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, because the injection there supplies preferencesHelper.
        // Subclasses set their content view after this, so their views are inflated with the
        // theme.
        setAppTheme(preferencesHelper.getPrefThemeType(this));
    }

    /**
     * The default theme is applied whatever value is passed.
     */
    private void setAppTheme(String prefThemeType) {
        setTheme(R.style.AppTheme_Default);
    }

    protected void addFragment(int resContainerId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container. The tag lets
        // getCurrentFragmentByTag find the new one later.
        fragmentTransaction.replace(resContainerId, fragment, tag);
        if (addToBackStack) {
            // With the entry keyed by the tag, Back reverses this replace instead of leaving the
            // activity.
            fragmentTransaction.addToBackStack(tag);
        }
        // commit is asynchronous, so the fragment is not attached when this returns. Committing
        // after the state is saved throws IllegalStateException.
        fragmentTransaction.commit();
    }

    /**
     * Makes the toolbar the action bar, with an Up arrow that closes the screen through
     * onSupportNavigateUp.
     */
    protected void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_interface_arrows_button_left_18);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Returns null when no fragment has this tag.
     */
    protected Fragment getCurrentFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

}
