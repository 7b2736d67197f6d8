/*
 * Gates app start behind an optional biometric check before handing off to the main screen.
 * onCreate builds the prompt and its callback, then reads the biometric preference. If the
 * preference is off, or the device has no usable weak biometric, it goes straight to
 * redirectToMainActivity. Otherwise the prompt is shown: only a successful match redirects, and an
 * error or cancel closes the activity without navigating.
 */
package com.welvetia.ihabit.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.navigator.Navigator;
import com.welvetia.ihabit.ui.base.BaseActivity;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Set by SplashScreenActivity_MembersInjector, which assigns it directly and so needs it
     * non-private.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // For this Dagger-based activity the injected fields are filled during super.onCreate, so
        // preferencesHelper is only read after this call.
        super.onCreate(savedInstanceState);
        hideActionBar();
        BiometricPrompt biometricPrompt = createBiometricPrompt();
        BiometricPrompt.PromptInfo promptInfo = createPromptInfo();

        boolean prefBiometric = preferencesHelper.getPrefBiometric(this);
        if (prefBiometric) {
            BiometricManager biometricManager = BiometricManager.from(this);
            // BIOMETRIC_WEAK accepts any biometric class. Any other result, such as no hardware or
            // nothing enrolled, skips the check instead of blocking entry.
            switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    biometricPrompt.authenticate(promptInfo);
                    break;
                default:
                    redirectToMainActivity();
                    break;
            }
        } else {
            redirectToMainActivity();
        }
    }

    private void hideActionBar() {
        try {
            if (getActionBar() != null) {
                getActionBar().hide();
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    private BiometricPrompt createBiometricPrompt() {
        Executor executor = ContextCompat.getMainExecutor(this);

        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Errors include pressing the Cancel button and dismissing the prompt, so
                // declining ends the activity without ever reaching the main screen.
                finish();
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                redirectToMainActivity();
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching attempt leaves the prompt open for another try, so nothing more
                // is done here.
                super.onAuthenticationFailed();
            }
        };

        return new BiometricPrompt(this, executor, callback);
    }

    private BiometricPrompt.PromptInfo createPromptInfo() {
        // With confirmation not required, a passive biometric succeeds without an extra tap. The
        // negative button text is required by the builder, and pressing it is reported through
        // onAuthenticationError.
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Cancel")
                .setConfirmationRequired(false)
                .build();
    }

    private void redirectToMainActivity() {
        Navigator.navigateToMainActivity(this);
        // Finishing takes the splash off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
