/*
 * Runs the dashboard screen of the calculator app: it opens the feature screens from tile clicks,
 * handles the toolbar menu and a double-back exit, and drives in-app updates, review prompts and a
 * remote-config minimum-version check. Play Core tasks report back through MainActivityCallback,
 * whose kind number picks the private handler reached through the static invoke methods. onCreate
 * must run first, because it creates appUpdateManager, reviewManager and remoteConfig, which the
 * later callbacks and onResume use. The install-state listener is shared across handlers. It is
 * removed once a download is offered, a flow fails or is cancelled, or the activity is destroyed.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.advance_sip.AdvanceSIPCalculatorActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.FundHouseListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.SchemeListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.portfolio.PortfolioListActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPCalculatorActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.sip.SIPFragementActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.stp.STPActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.swp.SWPActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.constant.Constant;
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.SettingDialog;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used only for the update-flow failure message in onActivityResult.
     */
    private static final String TAG = "Sample";
    /**
     * Request code passed to both the flexible and the immediate update flow, so onActivityResult
     * cannot tell the two apart.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    /**
     * Created in checkForAppUpdate during onCreate; onResume dereferences it without a null check,
     * so that creation has to happen first.
     */
    private AppUpdateManager appUpdateManager;
    private ReviewManager reviewManager;
    /**
     * Built in checkForAppUpdate but registered only when a flexible update starts; every removal
     * goes through unregisterInstallStateUpdListener.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;
    public ImageView dashboardImg;

    /**
     * Set in init; fetchRemoteConfig reads it, so init must have run before any fetch.
     */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        // getSupportActionBar is dereferenced directly, so the theme or layout has to provide an
        // action bar or these calls throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"white\">SIP Calculator</font>"));
        getSupportActionBar().setSubtitle(Html.fromHtml("<font color=\"white\">Including SWP, STP & " + "SIP Planing</font>"));

        // The completion listener is empty, so the banner load below does not wait for ad
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Initialize Components of this activity
        init();

        loadAdView(getString(R.string.Banner_details));

        // Must precede any onResume, which calls checkNewAppVersionState on the manager created
        // here.
        checkForAppUpdate();

        //Ask for a rating once the launch counter goes past three
        AppController.getInstance().setReviewRequestCount(AppController.getInstance().getReviewRequestCount() + 1);
        // Worked case: a stored 3 becomes 4 just above, passes this test, shows the prompt and is
        // reset to 0, so the prompt comes on every fourth onCreate.
        if (AppController.getInstance().getReviewRequestCount() > 3) {
            showRateApp();
            // Reset right after asking, whether or not the review request later succeeds.
            AppController.getInstance().setReviewRequestCount(0);
        }

        // Counted on each onCreate; this screen never reads the value.
        AppController.getInstance().setInterstitialCount(AppController.getInstance().getInterstitialCount() + 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        // Returning true lets the inflated dashboard menu be shown.
        return true;
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume so that a download that finished in the background, or an
        // immediate flow left in progress, is picked up when the user comes back.
        checkNewAppVersionState();
    }

    @Override
    public final void onDestroy() {
        // Removed before the activity goes away so no DOWNLOADED event reaches a destroyed screen.
        unregisterInstallStateUpdListener();
        super.onDestroy();
    }

    /**
     * Creates the update manager and the install-state listener, then asks for update info.
     * Success goes through MainActivityCallback kind 1 to handleUpdateInfo, and a failed lookup
     * has no listener and is dropped.
     */
    private void checkForAppUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Returns a task that checks for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Create a listener to track request state updates.
        installStateUpdatedListener = state -> {
            // Offer to install once the update is downloaded.
            if (state.installStatus() == InstallStatus.DOWNLOADED)
                invokeUpdateSnackbar(this);
        };
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(new MainActivityCallback(this, 1));
    }

    /**
     * Success goes through MainActivityCallback kind 2 to handleNewVersionState.
     */
    private void checkNewAppVersionState() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainActivityCallback(this, 2));
    }

    /**
     * Publishes the ad flag, then compares the installed version code with the remote minimum and
     * opens the blocking update dialog when it is lower. Only startInitFetch calls it.
     */
    private void fetchRemoteConfig() {
        // Read before fetchAndActivate completes, so this holds the last activated value or the
        // XML default, not the result of this fetch.
        boolean isAdShowing = remoteConfig.getBoolean("ads_is_showing");
        AppController.getInstance().setAdVisible(isAdShowing);

        PackageInfo pInfo = null;
        // A NameNotFoundException only prints a stack trace, leaving pInfo null.
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup leaves 0, so any positive remote minimum then opens the update dialog.
        int currentVersionCode = pInfo != null ? pInfo.versionCode : 0;

        //--- UPDATE FORCEFULLY ---
        remoteConfig.fetchAndActivate().addOnCompleteListener(
                this,
                new OnCompleteListener<Boolean>() {
                    // Registered with this activity, so the callback is dropped if the activity
                    // stops before the fetch finishes.
                    @Override
                    public void onComplete(@NonNull com.google.android.gms.tasks.Task<Boolean> task) {
                        // A failed fetch skips the version check, leaving the app usable.
                        if (task.isSuccessful()) {
                            // Read after the fetch is activated, so a newly raised minimum applies
                            // on this launch.
                            String minVersion = remoteConfig.getString("min_version_of_app");
                            // An empty value skips the comparison; otherwise it must be a decimal
                            // integer for Integer.parseInt. Example: a minimum of 42 with version
                            // code 40 opens the dialog, while a version code of 42 or higher does
                            // not.
                            if (!minVersion.isEmpty()) {
                                if (currentVersionCode < Integer.parseInt(minVersion)) {
                                    showForceUpdateDialog();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Prefers a flexible update and tries an immediate one only when flexible is not allowed; any
     * other availability does nothing.
     */
    private void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Registered before the flow starts so the DOWNLOADED state is not missed;
                // startAppUpdateFlexible removes it again if the flow cannot start.
                appUpdateManager.registerListener(installStateUpdatedListener);
                startAppUpdateFlexible(appUpdateInfo);
            } else {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                    startAppUpdateImmediate(appUpdateInfo);
            }
        }
    }

    /**
     * Handles two resume cases independently: a finished flexible download gets the install
     * snackbar, and an immediate update already in progress is resumed by starting the immediate
     * flow again.
     */
    private void handleNewVersionState(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED)
            popupSnackbarForCompleteUpdateAndUnregister();

        if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
            startAppUpdateImmediate(appUpdateInfo);
    }

    /**
     * Starts the review request. Its completion reaches handleRateTask through
     * MainActivityCallback kind 0, whose onComplete ignores the kind.
     */
    @Override
    public void showRateApp() {
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new MainActivityCallback(this, 0));
    }

    /**
     * Only caller of fetchRemoteConfig, reached through invokeInitFetch.
     */
    private void startInitFetch() {
        fetchRemoteConfig();
    }

    /**
     * Does nothing; onRateTaskComplete routes here, so a finished task passed to it leads to no
     * further action.
     */
    private static void ignoreRateTask(Task<Void> task) {
    }

    /**
     * On success, launches the Play review flow with the returned info. On failure, it falls back
     * to the library rating dialog, whose form-submit listener is empty, so submitted text is not
     * kept here.
     */
    private void handleRateTask(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(new ReviewFlowCompleteListener(10));
        } else {
            // The review flow is not available, show the app's own rating dialog instead.
            new RatingDialog.Builder(this)
                    .threshold(3)
                    .session(10)
                    .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                        @Override
                        public void onFormSubmitted(String s) {

                        }
                    }).build().show();
        }
    }

    /**
     * The static bridges let MainActivityCallback and the install-state listener reach private
     * handlers; each one only forwards its arguments.
     */
    public static void invokeRateReviewResult(MainActivity mainActivity, Task task) {
        mainActivity.handleRateTask(task);
    }

    public static void onRateTaskComplete(Task task) {
        ignoreRateTask(task);
    }

    /**
     * Called from the install-state listener when a flexible download finishes.
     */
    public static void invokeUpdateSnackbar(MainActivity mainActivity) {
        mainActivity.popupSnackbarForCompleteUpdateAndUnregister();
    }

    public static void invokeCheckForUpdate(MainActivity mainActivity, AppUpdateInfo appUpdateInfo) {
        mainActivity.handleUpdateInfo(appUpdateInfo);
    }

    public static void invokeInitFetch(MainActivity mainActivity) {
        mainActivity.startInitFetch();
    }

    public static void invokeNewAppVersionState(MainActivity mainActivity, AppUpdateInfo appUpdateInfo) {
        mainActivity.handleNewVersionState(appUpdateInfo);
    }

    /**
     * Shows an Install action on the main layout; tapping it asks the update manager to complete
     * the downloaded update.
     */
    private void popupSnackbarForCompleteUpdateAndUnregister() {
        // The prompt stays until the user acts. Unregistering here stops further DOWNLOADED
        // events from stacking more snackbars.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.llMainLayout), getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            appUpdateManager.completeUpdate();
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
        unregisterInstallStateUpdListener();
    }

    /**
     * Runs right after handleUpdateInfo registered the listener. If the flow cannot start, the
     * listener is removed, since no download will follow.
     */
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            // onActivityResult sees the outcome under REQ_CODE_VERSION_UPDATE.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }

    /**
     * No listener is registered on this path, so a failed start is only logged.
     */
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            // It uses the same request code as the flexible flow.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks let it be called from any path, even before checkForAppUpdate has created
     * both objects.
     */
    private void unregisterInstallStateUpdListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }


    /**
     * Each handled item still falls through to the superclass, and that result is returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_share:
                // Sends the store link as plain text to an app that handles ACTION_SEND.
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, Constant.AppPlayStoreLink);
                startActivity(share);
                break;

            case R.id.menu_update:
                try {
                    // The market scheme needs a store app; when none handles it, the web address
                    // is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" + ".com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.menu_other_apps:
                try {
                    // Same store-app-first, web fallback as the update item, here for the
                    // publisher search.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example-Developer")));
                } catch (ActivityNotFoundException ignored) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" + ".com/store/search?q=pub:Example-Developer")));
                }
                break;
            case R.id.menu_currency:
                SettingDialog settingDialog = new SettingDialog(this);
                settingDialog.show();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both update flows share this request code, so a cancel or failure of either one removes
        // the install-state listener.
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            // The update was cancelled or failed.
            if (resultCode != RESULT_OK) {
                Log.d(TAG, "Update flow failed! Result code: " + resultCode);
                unregisterInstallStateUpdListener();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose only button opens the store page, trying the store app
     * first and the web page when no app handles the market link.
     */
    public void showForceUpdateDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle("App Update Available");

        alertDialogBuilder.setMessage("You are on an older app version. You can use the app only if " + "you" + " update it.");
        // Back presses and outside taps cannot dismiss it; only the button closes it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" + ".com/store/apps/details?id=" + getPackageName())));
                }
                // Closes the dialog once the store is opened; it appears again only when
                // fetchRemoteConfig runs again.
                dialog.cancel();
            }
        });

        alertDialogBuilder.show();
    }


    /**
     * Must run after setContentView because it looks up views. It sets up remote config and the
     * review manager, wires the dashboard tiles to onClick, starts the blinking image and requests
     * permissions.
     */
    public final void init() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Fetches made within 3600 seconds (one hour) of the last one reuse the cached values
        // instead of contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Until a fetch is activated, getBoolean and getString return the values from this XML
        // resource.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        reviewManager = ReviewManagerFactory.create(this);

        dashboardImg = findViewById(R.id.dashboard_img_new);



        LinearLayout llMainLayout = findViewById(R.id.llMainLayout);
        // All ten tiles share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.act_dashboard_btn_sip).setOnClickListener(this);
        findViewById(R.id.llFundList).setOnClickListener(this);
        findViewById(R.id.llPortfolio).setOnClickListener(this);

        findViewById(R.id.act_dashboard_btn_sip_planner).setOnClickListener(this);
        findViewById(R.id.act_dashboard_btn_swp).setOnClickListener(this);
        findViewById(R.id.act_dashboard_btn_stp).setOnClickListener(this);
        findViewById(R.id.act_dashboard_btn_sip_investment_period).setOnClickListener(this);
        findViewById(R.id.act_dashboard_btn_sip_maturity_amount).setOnClickListener(this);
        findViewById(R.id.llWatchList).setOnClickListener(this);
        findViewById(R.id.llAdvanceSIPCalc).setOnClickListener(this);


        // Fades from opaque to transparent over one second and back again, repeating forever, so
        // one full blink takes two seconds.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        dashboardImg.startAnimation(anim);




        //Check app requried permissions are granted by user
        if (!checkPermission()) {
            requestPermission();
        }
        try {
            // Because init runs from onCreate on the main thread, runOnUiThread runs the runnable
            // at once, so anything it throws is caught and dropped by the empty handler.
            runOnUiThread(new MainActivityRunnable(this, 7));
        } catch (Exception e) {

        }
    }

    /**
     * The first Back press arms exitPending and shows a toast, and a second press within 2000 ms
     * runs the normal back handling. Example: presses at 0 s and 1.5 s exit, while presses at 0 s
     * and 2.5 s only toast twice.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The no-argument Handler posts to the current thread's looper, here the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Shared between onBackPressed and its reset runnable, which both run on the main thread.
     */
    public boolean exitPending = false;

    /**
     * Each tile id opens one screen; an id not listed does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_dashboard_btn_sip_planner:
                Intent plannerIntent = new Intent(this, SIPFragementActivity.class);
                // Position is stored as a String, so the target has to read it with
                // getStringExtra; the three SIP tiles that open this activity differ only by the
                // values 0, 1 and 2.
                plannerIntent.putExtra("Position", "0");
                startActivity(plannerIntent);
                break;
            case R.id.act_dashboard_btn_sip_maturity_amount:
                Intent amountIntent = new Intent(this, SIPFragementActivity.class);
                amountIntent.putExtra("Position", "1");
                startActivity(amountIntent);
                break;
            case R.id.act_dashboard_btn_sip_investment_period:
                Intent investmentIntent = new Intent(this, SIPFragementActivity.class);
                investmentIntent.putExtra("Position", "2");
                startActivity(investmentIntent);
                break;
            case R.id.act_dashboard_btn_sip:
                Intent sipIntent = new Intent(this, SIPCalculatorActivity.class);
                startActivity(sipIntent);
                break;
            case R.id.act_dashboard_btn_swp:
                Intent swpIntent = new Intent(this, SWPActivity.class);
                startActivity(swpIntent);
                break;
            case R.id.act_dashboard_btn_stp:
                Intent stpIntent = new Intent(this, STPActivity.class);
                startActivity(stpIntent);
                break;
            case R.id.llFundList:
                Intent schemeIntent = new Intent(this, FundHouseListActivity.class);
                startActivity(schemeIntent);
                break;
            case R.id.llPortfolio:
                Intent portfolioIntent = new Intent(this, PortfolioListActivity.class);
                startActivity(portfolioIntent);
                break;
            case R.id.llWatchList:
                Intent watchlistIntent = new Intent(this, SchemeListActivity.class);
                startActivity(watchlistIntent);
                break;
            case R.id.llAdvanceSIPCalc:
                Intent advanceSipIntent = new Intent(this, AdvanceSIPCalculatorActivity.class);
                startActivity(advanceSipIntent);
                break;
        }
    }

}
