/*
 * Hosts the home screen. It adds the pager fragment and, through the EventBus it registers in
 * onCreate and unregisters in onDestroy, reacts to events from fragments and sheets and posts
 * reload events back. Choosing a habit status for a day, through a listener callback or an
 * OnChooseHabitStatusEvent, plays feedback, then creates, updates or deletes the stored status and
 * posts reloads; a save also posts ShowAdEvent, which counts toward an interstitial. Startup also
 * sets up billing, banner and interstitial ads, consent, reminder rescheduling, permission prompts
 * and an occasional in-app review request. Repository lookups run on the io scheduler, deliver on
 * the main thread, and are held in one CompositeDisposable that onDestroy disposes.
 */
package com.welvetia.ihabit.ui.main;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.ad.AdManager;
import com.welvetia.ihabit.data.enums.HabitStatusType;
import com.welvetia.ihabit.data.model.viewmodel.HabitStatusViewModel;
import com.welvetia.ihabit.data.model.viewmodel.HabitViewModel;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.databinding.ActivityMainBinding;
import com.welvetia.ihabit.event.HomeProgressbarVisibilityEvent;
import com.welvetia.ihabit.event.OnChooseHabitStatusEvent;
import com.welvetia.ihabit.event.PurchaseEvent;
import com.welvetia.ihabit.event.ReloadEvent;
import com.welvetia.ihabit.event.ReloadHabitFragments;
import com.welvetia.ihabit.event.SetHomeMonthYearEvent;
import com.welvetia.ihabit.event.ShowAdEvent;
import com.welvetia.ihabit.event.UpdateHabitIndexEvent;
import com.welvetia.ihabit.event.ViewGeneralStatEvent;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.config.dialog.TipDialog;
import com.welvetia.ihabit.ui.create.CreateHabitActivity;
import com.welvetia.ihabit.ui.main.bottomsheet.FilterHabitSheetFragment;
import com.welvetia.ihabit.ui.main.bottomsheet.StatusBottomSheet;
import com.welvetia.ihabit.ui.main.fragment.HomeFragment;
import com.welvetia.ihabit.ui.main.pager.HomePagerFragment;
import com.welvetia.ihabit.ui.overview.OverviewActivity;
import com.welvetia.ihabit.ui.purchase.billing.BillingManager;
import com.welvetia.ihabit.ui.purchase.billing.BillingUpdatesListener;
import com.welvetia.ihabit.util.DateTimeUtil;
import com.welvetia.ihabit.util.ReminderUtil;
import com.welvetia.ihabit.util.UnitUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements both listener interfaces, so the home fragment's card and day clicks and the status
 * sheet's choice all end in methods of this activity.
 */
public class MainActivity extends BaseActivity implements HomeFragment.OnFragmentInteractionListener,
        StatusBottomSheet.OnFragmentInteractionListener {

    private static final String TAG = "MainActivity";
    /**
     * Number of launches counted before the in-app review is requested; see
     * determineAppReviewPrompt for the arithmetic.
     */
    private static final int APP_REVIEW_COUNTER = 60;
    /**
     * Days allowed after a saved consent grant before consent may be reset; the check uses a
     * strict greater-than.
     */
    private static final long CONSENT_DAYS_BEFORE_RESET = 30;

    @Inject
    HabitRepository habitRepository;

    @Inject
    HabitStatusRepository habitStatusRepository;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    TagRepository tagRepository;
    /**
     * Holds every Rx subscription made here, so onDestroy can cancel all of them at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ActivityMainBinding binding;
    private BillingManager mBillingManager;

    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Gates the global layout listener, which can fire on every layout pass, so the banner is
     * loaded and the container evaluated only once.
     */
    private boolean initialLayoutComplete = false;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set leaves
     * the app.
     */
    private boolean doublePressedBackToExit = false;

    /**
     * Start of the week shown in the header, set by the SetHomeMonthYearEvent handler; until that
     * runs it is the time this activity was created. onClickedCardDetails passes it to the
     * overview screen.
     */
    private Date firstDateSelection = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(null);

        // Billing is set up before the ad and consent steps, which read the premium flag that
        // verifyPurchase sets.
        setUpBillingManager();

        // Registered here and unregistered in onDestroy; the Subscribe methods below only receive
        // events in between.
        EventBus.getDefault().register(this);

        initializeAdViewAndBanner();
        initInterstitialAd();

        setToolbar();

        initFragment();

        initTipDialog();

        rescheduleReminder();

        determineAppReviewPrompt();

        initPostNotificationRuntimePermission();

        determineScheduleExactAlarmsDialogDisplay();

        // initConsentInformation must run first because it assigns consentInformation, on which
        // determineConsentInformationReset may call reset.
        initConsentInformation();
        determineConsentInformationReset();

        binding.fab.setOnClickListener(view -> onClickFabButton());
        binding.fabFilter.setOnClickListener(view -> onClickFabButtonFilter());
    }

    /**
     * Adds an unsized AdView right away but defers loading until the container has been laid out,
     * so AdManager.getAdSize receives a measured container.
     */
    private void initializeAdViewAndBanner() {
        adView = new AdView(this);
        binding.framelayoutMainAdscontainer.addView(adView);
        binding.framelayoutMainAdscontainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true;
                loadBanner();
                evaluateAdContainerVisibility();
            }
        });
    }

    /**
     * Premium users get no ad request at all; the empty ad view is then hidden by
     * evaluateAdContainerVisibility.
     */
    private void loadBanner() {
        if (preferencesHelper.getPrefIsPremium()) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = AdManager.getAdSize(this, binding.framelayoutMainAdscontainer);

        adView.setAdUnitId(UnitUtil.getBannerAdUnitId());
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Collapses the container to height 0 for premium users and wraps its content otherwise; it
     * runs after the first layout and again on each PurchaseEvent.
     */
    private void evaluateAdContainerVisibility() {
        boolean isPremium = preferencesHelper.getPrefIsPremium();
        Timber.d("evaluateAdContainerVisibility: %s", isPremium);

        adView.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        binding.framelayoutMainAdscontainer.getLayoutParams().height = isPremium ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Loads a single interstitial; showAd does nothing until onAdLoaded has stored it, and a
     * failed load leaves the field null.
     */
    private void initInterstitialAd() {
        InterstitialAd.load(this, UnitUtil.getInterstitialAdUnit(),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        MainActivity.this.interstitialAd = interstitialAd;
                    }
                });
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
    }

    private void initFragment() {
        addFragment(R.id.fragment_container, new HomePagerFragment(), "HomePagerFragment", false);
    }

    /**
     * Counts launches in preferences: a stored 0 becomes 1 and is saved; a stored 59 becomes 60,
     * which is not below APP_REVIEW_COUNTER, so the review flow is requested and the counter is
     * not written.
     */
    private void determineAppReviewPrompt() {
        int appReviewCounter = preferencesHelper.getPrefAppReviewCounter();
        appReviewCounter += 1;

        if (appReviewCounter < APP_REVIEW_COUNTER) {
            preferencesHelper.setPrefAppReviewCounter(appReviewCounter);
        } else {
            initInAppReview();
        }
    }

    /**
     * Launches the review flow only when the request for review info succeeds; a failed request is
     * logged and the app carries on.
     */
    private void initInAppReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            } else {
                // There was some problem, continue regardless of the result.
                Timber.w(task.getException(), "Error initiating in-app review");
            }
        });
    }

    /**
     * Asks for the notification permission on Android 13 and above, and only when it is not yet
     * granted. registerForActivityResult must be called before the activity is started, so this
     * belongs in onCreate; any exception is logged and startup continues.
     */
    private void initPostNotificationRuntimePermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                ActivityResultLauncher<String> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                            // Boolean.FALSE.equals treats a null result as not rejected, so only
                            // an explicit denial shows the toast.
                            if (Boolean.FALSE.equals(isGranted)) {
                                // User has rejected the permission,
                                Toast.makeText(this, R.string.str_if_you_want_to_allow_send_notification_you_can_change_it_from_app_settings, Toast.LENGTH_LONG).show();
                            }
                        });

                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The exact-alarm permission exists from Android 12 on; on earlier versions nothing is shown.
     */
    private void determineScheduleExactAlarmsDialogDisplay() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }

        // The dialog appears only while the preference allows it and the system reports that exact
        // alarms cannot be scheduled.
        if (preferencesHelper.getShowScheduleExactAlarmDialog()) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms()) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

                View view = getLayoutInflater().inflate(R.layout.common_do_not_show_message_checkbox, null);
                MaterialCheckBox checkBox = view.findViewById(R.id.checkBox);

                dialogBuilder.setTitle(R.string.information);
                dialogBuilder.setMessage(R.string.app_need_set_alarm_permission_message);
                dialogBuilder.setView(view);
                dialogBuilder.setPositiveButton(R.string.str_settings, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    startActivity(intent);

                    dialog.dismiss();
                });
                dialogBuilder.setNeutralButton(R.string.close, (dialog, which) -> dialog.dismiss());
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

                // A checked box means do not show again, so the stored flag is the inverse of the
                // check state; it takes effect from the next launch.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> preferencesHelper.setShowScheduleExactAlarmDialog(!buttonView.isChecked()));
            }
        }
    }

    /**
     * Refreshes consent info without tagging the user as under the age of consent; a form is
     * loaded only when one is available, and both async failures and thrown exceptions are logged.
     */
    private void initConsentInformation() {
        try {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

            consentInformation = UserMessagingPlatform.getConsentInformation(this);

            consentInformation.requestConsentInfoUpdate(MainActivity.this, params,
                    (ConsentInformation.OnConsentInfoUpdateSuccessListener) () -> {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadConsentForm();
                        }
                    },
                    (ConsentInformation.OnConsentInfoUpdateFailureListener) requestConsentError ->
                            Timber.e("Request consent error: %s", requestConsentError.getMessage()));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Loads the consent form and shows it only while the status is REQUIRED. After each dismissal
     * the grant time is saved if the status became OBTAINED, and the form is loaded again, which
     * shows it once more only if consent is still required.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, form -> {
                    consentForm = form;

                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        consentForm.show(this, formError -> {
                            // Handle dismissal by reloading form.
                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                // User has accepted the GDPR form.
                                preferencesHelper.setPrefConsentDateGrantedMillis(new Date().getTime());
                            }

                            loadConsentForm();
                        });
                    }
                },

                formError -> Timber.e("Load consent form error: %s", formError.getMessage())
        );
    }

    /**
     * Skipped for premium users. Otherwise, when AdManager.isGDPR is true and AdManager.canShowAds
     * is false, consent is reset once more than CONSENT_DAYS_BEFORE_RESET days have passed since
     * the grant time saved by loadConsentForm.
     */
    private void determineConsentInformationReset() {
        try {
            if (preferencesHelper.getPrefIsPremium()) {
                return;
            }

            if (AdManager.isGDPR(this) && !AdManager.canShowAds(this)) {
                long dateConsentGrantedMillis = preferencesHelper.getPrefConsentDateGrantedMillis();
                // Zero or less means no grant time was ever saved, so there is nothing to measure
                // from.
                if (dateConsentGrantedMillis <= 0) {
                    return;
                }

                LocalDate dateConsentGrantedLocalDate = new Date(dateConsentGrantedMillis).toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate();
                LocalDate currentDateLocalDate = LocalDate.now();
                // Counts whole calendar days in the system time zone: a grant 31 days ago gives
                // 31, which exceeds 30 and resets; a grant exactly 30 days ago does not.
                long daysBetweenConsentGranted = ChronoUnit.DAYS.between(dateConsentGrantedLocalDate, currentDateLocalDate);

                if (daysBetweenConsentGranted > CONSENT_DAYS_BEFORE_RESET) {
                    consentInformation.reset();
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Brings every habit's alarm in line with its data: archived habits and habits without a
     * reminder have their alarm cancelled by unique number, and every other habit goes to
     * ReminderUtil.setReminderConditionally.
     */
    private void rescheduleReminder() {
        Disposable disposable = habitRepository.findAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(habits -> {
                    for (HabitViewModel habit : habits) {
                        if (habit.isArchive() || habit.getReminder() == null) {
                            ReminderUtil.cancelReminder(this, habit.getUniqueNumber(), ReminderUtil.createReminderIntent(this, habit));
                            continue;
                        }

                        ReminderUtil.setReminderConditionally(this, habit);
                    }
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * Acknowledges each purchase in the list that is not yet acknowledged; already acknowledged
     * ones are only logged. A null or empty list does nothing.
     */
    private void acknowledgePurchase(List<Purchase> purchasesList) {
        if (purchasesList == null || purchasesList.isEmpty()) {
            return;
        }

        for (Purchase purchase : purchasesList) {
            Timber.i("acknowledgePurchase: %s", purchase.getOrderId());

            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                mBillingManager.acknowledgePurchase(acknowledgePurchaseParams);
            }
        }
    }

    /**
     * Sets the premium flag when any purchase includes the product id checked below and is in the
     * PURCHASED state; pending purchases do not count, and nothing here sets the flag back to
     * false.
     */
    private void verifyPurchase(List<Purchase> purchasesList) {
        if (purchasesList == null || purchasesList.isEmpty()) {
            return;
        }

        for (Purchase purchase : purchasesList) {
            Timber.d("verifyPurchase: %s", purchase.getOrderId());

            List<String> skus = purchase.getProducts();
            if (skus.contains("com.welvetia.ihabit_remove_ads")
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                preferencesHelper.setPrefIsPremium(true);
            }
        }
    }

    private void setUpBillingManager() {
        mBillingManager = new BillingManager(this, new BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Timber.d("onBillingClientSetupFinished");
            }

            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                Timber.d("onAcknowledgePurchaseResponse: %s", billingResult.getResponseCode());
            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                // Both steps receive the same list, acknowledgement first and then the premium
                // check; a null list is logged as null and both steps return at once.
                Timber.d("onPurchasesUpdated: %s", purchases == null ? null : purchases.size());
                acknowledgePurchase(purchases);
                verifyPurchase(purchases);
            }
        });
    }

    private void initTipDialog() {
        TipDialog.builder()
                .context(this)
                .preferencesHelper(preferencesHelper)
                .message(R.string.str_tip_message_one)
                .version(1)
                .build()
                .show();
    }

    /**
     * NEW_TASK lets callers start this screen from a non-activity context, and CLEAR_TOP finishes
     * any activities above an existing instance of it in its task.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * After the repository updates the sort index, a reload is posted only when requested; that
     * ReloadEvent returns to onSubscribeReloadEvent here, which posts ReloadHabitFragments.
     */
    private void updateHabitSortIndex(boolean isForceReloadUI) {
        Disposable disposable = habitRepository.updateHabitSortIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (isForceReloadUI) {
                        EventBus.getDefault().post(new ReloadEvent());
                    }
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * Each ShowAdEvent adds one to the saved count. Below
     * AdManager.LIMITER_BEFORE_SHOW_INTERSTITIAL_AD the new count is saved; at or above it the
     * interstitial is shown and the new count is not stored.
     */
    private void determineToShowAd() {
        int adCounter = preferencesHelper.getPrefShowAdTriggerCount();
        adCounter += 1;

        if (adCounter < AdManager.LIMITER_BEFORE_SHOW_INTERSTITIAL_AD) {
            preferencesHelper.setPrefShowAdTriggerCount(adCounter);
        } else {
            showAd();
        }
    }

    private void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Looks up the status for this habit on the calendar's day. A result with a null id counts as
     * none, so a new record is built; otherwise only its status changes. A successful save posts
     * ReloadHabitFragments and ShowAdEvent.
     */
    private void createOrUpdateHabitStatus(HabitViewModel habit, HabitStatusType habitStatusType, Calendar calendar) {
        Disposable disposable = habitStatusRepository.getHabitStatusByHabitAndDate(habit.getId(), calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(habitStatus -> {
                    if (habitStatus.getId() == null) {
                        // Calendar fields are copied as they are, so the month is zero-based
                        // (January is 0) and the week of month follows the default locale's week
                        // rules.
                        habitStatus = HabitStatusViewModel.builder()
                                .id(UUID.randomUUID().toString())
                                .status(habitStatusType.toString())
                                .habit(habit)
                                .dayOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
                                .month(calendar.get(Calendar.MONTH))
                                .weekOfMonth(calendar.get(Calendar.WEEK_OF_MONTH))
                                .year(calendar.get(Calendar.YEAR))
                                .timestamp(calendar.getTime())
                                .build();
                    } else {
                        habitStatus.setStatus(habitStatusType.toString());
                    }

                    return habitStatusRepository.createUpdateHabitStatus(habitStatus);
                })
                .subscribe(habitStatusVieModel -> {
                    EventBus.getDefault().post(new ReloadHabitFragments());
                    EventBus.getDefault().post(new ShowAdEvent());
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * PENDING means no record: an existing status for that day is deleted, a lookup with a null id
     * completes at once, and either way ReloadHabitFragments is posted.
     */
    private void deleteHabitStatus(HabitViewModel habit, Calendar calendar) {
        Disposable disposable = habitStatusRepository.getHabitStatusByHabitAndDate(habit.getId(), calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(habitStatusViewModel -> {
                    if (habitStatusViewModel.getId() == null) {
                        return Completable.complete();
                    }

                    return habitStatusRepository.deleteHabitStatus(habitStatusViewModel.getId());
                })
                .subscribe(() -> EventBus.getDefault().post(new ReloadHabitFragments()), Timber::e);

        compositeDisposable.add(disposable);
    }

    private void playSoundOnChooseHabitStatus(HabitStatusType habitStatusType) {
        MediaPlayer mediaPlayer;

        // DONE and SKIP share one clip, and every other status uses the other one. The preference
        // decides whether a player is made at all, and each player is released once its clip ends.
        boolean isDoneOrSkip = habitStatusType.equals(HabitStatusType.DONE) || habitStatusType.equals(HabitStatusType.SKIP);

        if (preferencesHelper.getPrefSoundOnChooseStatus(this)) {
            mediaPlayer = MediaPlayer.create(this, isDoneOrSkip ? R.raw.navigation_cancel : R.raw.alert_error_02);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    /**
     * Vibrates for 100 ms, only when the preference is on and the system returned a vibrator.
     */
    private void vibrateOnChooseStatus() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (preferencesHelper.getPrefVibrateOnChooseStatus(this)) {
            if (vibrator != null) {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * The flag is cleared before the dialog is built, so the notice about skips appears at most
     * once, even if it is dismissed without pressing OK.
     */
    private void checkIfNeededToNotifySkipWillNotBreakStreak() {
        if (preferencesHelper.getPrefIsShowDialogNotifySkipNotBreakStreak()) {
            preferencesHelper.setPrefIsShowDialogNotifySkipNotBreakStreak(false);

            new AlertDialog.Builder(this)
                    .setTitle(R.string.str_info)
                    .setMessage(R.string.str_skip_status_will_not_break_streak)
                    .setPositiveButton(R.string.str_ok, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }

    private void onClickFabButton() {
        Navigator.navigateToCreateHabitActivity(this, new CreateHabitActivity.Params(null));
    }

    /**
     * Loads the tags for the saved filter ids and opens the filter sheet with them; with no saved
     * ids the lookup receives an empty array.
     */
    private void onClickFabButtonFilter() {
        List<String> selectedTagIds = preferencesHelper.getPrefFilteredTagIds();
        Disposable disposable = tagRepository.findByIds(selectedTagIds.toArray(new String[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tags -> {
                    FilterHabitSheetFragment fragment = FilterHabitSheetFragment.newInstance(tags);
                    fragment.show(getSupportFragmentManager(), "FilterHabitSheetFragment");
                }, Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * Opens the store page in whatever app handles the view intent; if none does, startActivity
     * throws and the error is only logged.
     */
    private void seeMoreApp() {
        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));

            startActivity(myIntent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Relays a generic ReloadEvent as ReloadHabitFragments, so posters of either event end in the
     * same reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeReloadEvent(ReloadEvent event) {
        EventBus.getDefault().post(new ReloadHabitFragments());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeUpdateHabitIndexEvent(UpdateHabitIndexEvent event) {
        updateHabitSortIndex(event.isForceReloadUI());
    }

    /**
     * Premium users never reach the counter; for everyone else it is checked 300 ms later on the
     * main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeShowAdEvent(ShowAdEvent event) {
        if (preferencesHelper.getPrefIsPremium()) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(this::determineToShowAd, 300);
    }

    /**
     * A purchase event only re-evaluates the ad container, using the premium flag as currently
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribePurchaseEvent(PurchaseEvent event) {
        evaluateAdContainerVisibility();
    }

    /**
     * Takes the same path as the listener callback, so statuses chosen through the bus get the
     * same sound, vibration and saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOnChooseHabitStatusEvent(OnChooseHabitStatusEvent event) {
        onChooseStatus(event.getHabitStatusType(), event.getHabitViewModel(), event.getDate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeHomeProgressbarVisibilityEvent(HomeProgressbarVisibilityEvent event) {
        binding.progressBar.setVisibility(event.getVisibility());
    }

    /**
     * Waits 100 ms, then takes the week of the event's calendar from DateTimeUtil and writes its
     * year and month range to the header. A week starting in December and ending in January shows
     * both years joined by " - " and the months as December - January; a week inside one month
     * shows a single name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeSetHomeMonthYearEvent(SetHomeMonthYearEvent event) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            List<Date> dates = DateTimeUtil.getDatesWithinWeek(event.getCalendar().getTime(),
                    event.getCalendar().get(Calendar.WEEK_OF_MONTH));

            // Stored for onClickedCardDetails; this and the lines below need the returned list to
            // hold at least one date.
            firstDateSelection = dates.get(0);

            LocalDate firstDate = dates.get(0).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate secondDate = dates.get(dates.size() - 1).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

            YearMonth firstYearMonth = YearMonth.from(firstDate);
            YearMonth secondYearMonth = YearMonth.from(secondDate);

            StringBuilder yearStringBuilder = new StringBuilder();
            yearStringBuilder.append(firstYearMonth.getYear());
            if (firstYearMonth.getYear() != secondYearMonth.getYear()) {
                yearStringBuilder.append(" - ").append(secondYearMonth.getYear());
            }

            binding.yearTextview.setText(yearStringBuilder);

            StringBuilder monthStringBuilder = new StringBuilder();
            monthStringBuilder.append(firstYearMonth.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));

            if (firstYearMonth.getMonthValue() != secondYearMonth.getMonthValue()) {
                monthStringBuilder.append(" - ").append(secondYearMonth.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
            }

            binding.monthTextview.setText(monthStringBuilder);
        }, 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Search and stats act directly, stats by posting ViewGeneralStatEvent instead of navigating.
     * The more item opens a popup anchored to its toolbar view, and every popup click, known or
     * not, is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_search) {
            Navigator.navigateToSearchActivity(this);
            return true;
        } else if (id == R.id.menu_stat) {
            EventBus.getDefault().post(new ViewGeneralStatEvent());
            return true;
        } else if (id == R.id.menu_more) {
            PopupMenu popup = new PopupMenu(this, findViewById(R.id.menu_more));
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_main_popup, popup.getMenu());

            popup.setOnMenuItemClickListener(item1 -> {
                int itemId = item1.getItemId();
                if (itemId == R.id.menu_settings) {
                    Navigator.navigateToSettingActivity(this);
                } else if (itemId == R.id.menu_archives) {
                    Navigator.navigateToArchiveActivity(this);
                } else if (itemId == R.id.menu_reorder) {
                    Navigator.navigateToReorderActivity(this);
                } else if (itemId == R.id.menu_more_app) {
                    seeMoreApp();
                }

                return true;
            });

            popup.show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * OnFragmentInteractionListener implementation method
     */
    @Override
    public void onClickedCardDetails(String habitId) {
        // Reads the habit by id and opens its overview with the start of the week shown in the
        // header, passed as epoch millis.
        Disposable disposable = habitRepository.getHabitById(habitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(habit -> Navigator.navigateToOverviewActivity(this,
                                new OverviewActivity.Params(habit, firstDateSelection.getTime())),
                        Timber::e);

        compositeDisposable.add(disposable);
    }

    /**
     * OnFragmentInteractionListener implementation method
     */
    @Override
    public void onClickedHabitDayOfWeek(HabitViewModel habit, Date date) {
        // Opens the status sheet for that habit and day; this activity implements the sheet's
        // listener, whose onChooseStatus is below.
        StatusBottomSheet fragment = StatusBottomSheet.newInstance(habit, date);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy; the bus is unregistered afterwards, so
        // from then on no events reach the handlers.
        adView.destroy();
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Cancels the lookups still running, so their callbacks do not reach the destroyed activity.
        compositeDisposable.dispose();
    }

    /**
     * OnFragmentInteractionListener implementation method
     */
    @Override
    public void onChooseStatus(HabitStatusType habitStatusType, HabitViewModel habit, Date date) {
        // Sound and vibration come first and fire for every status, PENDING included.
        playSoundOnChooseHabitStatus(habitStatusType);
        vibrateOnChooseStatus();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // PENDING removes the day's record; every other status creates or updates it.
        if (habitStatusType.equals(HabitStatusType.PENDING)) {
            deleteHabitStatus(habit, calendar);
        } else {
            createOrUpdateHabitStatus(habit, habitStatusType, calendar);
        }

        // A skip also triggers the once-only notice that skipping keeps the streak.
        if (habitStatusType.equals(HabitStatusType.SKIP)) {
            checkIfNeededToNotifySkipWillNotBreakStreak();
        }
    }

    @Override
    public void onBackPressed() {
        // A second press inside the 2000 ms window finishes this activity and those below it in
        // the task with the same affinity.
        if (doublePressedBackToExit) {
            finishAffinity();
            return;
        }

        this.doublePressedBackToExit = true;
        Toast.makeText(this, R.string.str_press_again_to_exit, Toast.LENGTH_SHORT).show();

        // Clears the flag after 2 seconds, so a later press only shows the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doublePressedBackToExit = false, 2 * 1000);
    }

}
