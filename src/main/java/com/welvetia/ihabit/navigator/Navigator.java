/*
 * Starts the app's screens from a given Context. Each method asks the target activity for its
 * Intent and passes typed Params where the screen needs input. Intent building therefore stays
 * inside each activity, and callers never assemble extras themselves.
 */
package com.welvetia.ihabit.navigator;

import android.content.Context;

import com.welvetia.ihabit.ui.archive.ArchiveActivity;
import com.welvetia.ihabit.ui.create.CreateHabitActivity;
import com.welvetia.ihabit.ui.main.MainActivity;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.ui.purchase.activity.PurchaseActivity;
import com.welvetia.ihabit.ui.reorder.ReorderActivity;
import com.welvetia.ihabit.ui.search.SearchActivity;
import com.welvetia.ihabit.ui.setting.SettingActivity;
import com.welvetia.ihabit.ui.stat.GeneralStatActivity;
import com.welvetia.ihabit.ui.stat.SpecificStatActivity;
import com.welvetia.ihabit.ui.tag.TagActivity;

/**
 * The class is final and its constructor is private, so it is used only through its static
 * methods.
 */
public final class Navigator {
    private Navigator() {

    }

    public static void navigateToMainActivity(Context context) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. That flag
        // is not added here, so it has to come from getIntent, or the context must be an Activity.
        context.startActivity(MainActivity.getIntent(context));
    }

    /**
     * getIntent receives the Params and builds the Intent extras from them.
     */
    public static void navigateToCreateHabitActivity(Context context, CreateHabitActivity.Params params) {
        context.startActivity(CreateHabitActivity.getIntent(context, params));
    }

    public static void navigateToOverviewActivity(Context context, OverviewActivity.Params params) {
        context.startActivity(OverviewActivity.getIntent(context, params));
    }

    public static void navigateToArchiveActivity(Context context) {
        context.startActivity(ArchiveActivity.getIntent(context));
    }

    public static void navigateToSettingActivity(Context context) {
        context.startActivity(SettingActivity.getIntent(context));
    }

    public static void navigateToPurchaseActivity(Context context) {
        context.startActivity(PurchaseActivity.getIntent(context));
    }

    public static void navigateToSpecificStatActivity(Context context, SpecificStatActivity.Params params) {
        context.startActivity(SpecificStatActivity.getIntent(context, params));
    }

    public static void navigateToGeneralStatActivity(Context context) {
        context.startActivity(GeneralStatActivity.getIntent(context));
    }

    public static void navigateToReorderActivity(Context context) {
        context.startActivity(ReorderActivity.getIntent(context));
    }

    public static void navigateToSearchActivity(Context context) {
        context.startActivity(SearchActivity.getIntent(context));
    }

    public static void navigateToTagActivity(Context context) {
        context.startActivity(TagActivity.getIntent(context));
    }
}
