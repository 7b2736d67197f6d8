package com.welvetia.ihabit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetia.ihabit.ui.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's screens as the app does, with the repositories' io work run in place, and
 * destroys them after the test, so that their EventBus subscriptions end with it.
 */
public class Screens extends ExternalResource {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The host knows no media: the app's two sounds are made known so that MediaPlayer.create finds them.
        Context context = RuntimeEnvironment.getApplication();
        for (int sound : new int[]{R.raw.navigation_cancel, R.raw.alert_error_02}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context,
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + sound)), new ShadowMediaPlayer.MediaInfo());
        }
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(0, controller);
        settle();
        return controller.get();
    }

    /** The started screen rebuilt as Android rebuilds it when the device rotates, its saved state restored. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T rotate(T activity) {
        ActivityController<?> controller = started.stream().filter(c -> c.get() == activity).findFirst().orElseThrow();
        controller.recreate();
        settle();
        return (T) controller.get();
    }

    /** The main screen, opened with the intent the app's own navigation gives it. */
    public MainActivity startMain() {
        return start(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication()));
    }

    /** The next screen the activity opened of that kind, passing over others (such as the permission request). */
    public static Intent started(Activity activity, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        return intent;
    }

    /** Drops what the start opened (the permission request). */
    public static void drainStartedActivities(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Nothing to keep.
        }
    }

    /**
     * Runs what the other loopers hold (such as a Filter's thread), then the main thread's work,
     * delayed posts, layout passes and animations included.
     */
    public static void settle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Override
    protected void after() {
        started.forEach(ActivityController::destroy);
        RxJavaPlugins.reset();
    }

    /** The main screen's board: the week on screen (HomePagerFragment settles back on page 1). */
    public static RecyclerView board(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("HomePagerFragment")
                .getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recyclerview);
    }
}
