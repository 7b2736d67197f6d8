package com.welvetia.ihabit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start: Robolectric is the host. This starts the app as Android would, from the manifest's
 * launcher activity, follows the activities it opens and closes, hands it the user's steps (the
 * property "steps", separated by ";") and prints what the screen on top shows.
 * Steps: "tap TEXT" (a shown view, dialog or menu item with that text or description),
 * "tap TEXT in ROW" (within the list row that shows ROW), "type TEXT" (into the focused field),
 * "back".
 * Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps="..."]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class AppStart {

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // The host's audio: Robolectric plays nothing, but hands the app a player for its sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                System.out.println("> " + step.trim());
                act(step.trim());
                follow();
            }
        }
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            System.out.println(i < windows.size() - 1 ? "dialog:" : top().getLocalClassName() + ":");
            print(windows.get(i), "  ");
        }
    }

    private Activity top() {
        return activities.peek().get();
    }

    private void open(Intent intent) throws Exception {
        System.out.println("started " + intent.getComponent().getShortClassName());
        if (!activities.isEmpty()) {
            activities.peek().pause().stop();
        }
        activities.push(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        follow();
    }

    /** Starts what the top activity asked for, and closes it when it finished. */
    private void follow() throws Exception {
        runLooper();
        Intent intent;
        while ((intent = shadowOf(top()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(top().getPackageName())) {
                open(intent);
                return;
            }
            System.out.println("asked the system for " + intent.getAction());
        }
        if (top().isFinishing()) {
            System.out.println("finished " + top().getLocalClassName());
            activities.pop().pause().stop().destroy();
            if (!activities.isEmpty()) {
                activities.peek().restart().resume();
                follow();
            }
        }
    }

    /** Runs the main looper, its clock moving with the time, while the app's background work posts back to it. */
    private static void runLooper() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(10);
        }
    }

    /** The top activity's window after its dialogs on screen, the latest first. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == top()) {
                windows.add(0, dialog.getWindow().getDecorView());
            }
        }
        windows.add(top().getWindow().getDecorView());
        return windows;
    }

    private void act(String step) {
        List<View> windows = windows();
        if (step.equals("back")) {
            top().onBackPressed();
        } else if (step.startsWith("type ")) {
            View focused = windows.get(0).findFocus();
            EditText field = focused instanceof EditText ? (EditText) focused : find(windows.get(0), null, EditText.class);
            field.setText(step.substring(5));
        } else if (step.startsWith("tap ")) {
            String[] target = step.substring(4).split(" in ", 2);
            for (View window : windows) {
                View root = target.length > 1 ? row(window, target[1]) : window;
                View view = root == null ? null : find(root, target[0], View.class);
                if (view != null) {
                    while (!view.isClickable()) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                    return;
                }
            }
            if (!clickMenuItem(target[0])) {
                throw new IllegalArgumentException("nothing shown is called " + target[0]);
            }
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** An item of the popup menu on screen or of the options menu, as its title. */
    private boolean clickMenuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            MenuItem item = item(popup.getMenu(), title);
            if (item != null) {
                popup.dismiss();
                return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        MenuItem item = item(shadowOf(top()).getOptionsMenu(), title);
        return item != null && shadowOf(top()).clickMenuItem(item.getItemId());
    }

    private static MenuItem item(Menu menu, String title) {
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    private static View row(View view, String text) {
        if (!shown(view)) {
            return null;
        }
        if (isRow(view) && find(view, text, View.class) != null) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = row(((ViewGroup) view).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The first shown view of the type with that text or description (any text when null). */
    private static <T extends View> T find(View view, String text, Class<T> type) {
        if (!shown(view)) {
            return null;
        }
        if (type.isInstance(view) && (text == null || text.equals(label(view)))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), text, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A row of a list; a pager's pages are not rows. */
    private static boolean isRow(View view) {
        return view.getParent() instanceof RecyclerView && !(view.getParent().getParent() instanceof ViewPager2);
    }

    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static String label(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() == null ? null : view.getContentDescription().toString();
    }

    /** A view's text or description, or its image's name; with a row given, all its shown views' in turn. */
    private static String describe(View view, StringBuilder row) {
        String description = null;
        if (label(view) != null) {
            description = " \"" + label(view) + "\"";
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() != 0) {
            description = " [" + view.getResources().getResourceEntryName(
                    shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) + "]";
        }
        if (row != null && shown(view)) {
            row.append(description == null ? "" : description);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), row);
            }
        }
        return description;
    }

    private static void print(View view, String indent) {
        if (!shown(view)) {
            return;
        }
        if (view instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) view;
            System.out.println(indent + "pager at page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getItemCount() + ":");
            indent += "  ";
        } else if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows:");
            indent += "  ";
        } else if (isRow(view)) {
            StringBuilder row = new StringBuilder();
            describe(view, row);
            System.out.println(indent + "row:" + row);
            return;
        } else if (describe(view, null) != null) {
            System.out.println(indent + view.getClass().getSimpleName() + describe(view, null));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
