/*
 * Supplies the shared behaviour of the app's screens: up navigation, an optional bottom banner ad,
 * a network check with a blocking alert, storage permission handling, and sharing a picture of a
 * view through a FileProvider URI. showAlert tags its buttons 0 and 1 through DialogClickListener.
 * The static onDialogPositiveClick and onDialogNegativeClick dismiss the dialog before passing
 * which to the optional callback. Both permission paths use PERMISSION_REQUEST_CODE, so the
 * requesting activity receives the result under that code.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AlertDialogCallback;
import com.elrovik.mutualfund.sip.lumpsum.calculator.AppController;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Common base of every screen. Subclasses call setContentView before super.onCreate, so onCreate
 * here never touches the content.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request code for both permission paths; a result handler compares against this value.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme without an action bar returns null here, so the up arrow is set only when one
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Layouts have no ad container, so the banner floats at the bottom of the content root.
     */
    public void loadAdView(String adUnitId) {
        // With ads turned off, nothing is created or requested.
        if (!AppController.getInstance().isAdVisible()) {
            return;
        }
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        ViewGroup content = findViewById(android.R.id.content);
        // The content root is a FrameLayout, so these gravity params pin the banner to the bottom
        // centre, drawn over whatever content lies beneath it.
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Works only through the activity argument, since fragments call it on an unattached instance.
     * With storage permission it shares a picture of the view; without it, asks for it.
     */
    public boolean isStoragePermissionGranted(View view, Activity activity) {
        // Without permission it only requests it and returns false; the caller must call again
        // after the grant to share.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            return false;
        }
        // Bitmap.createBitmap throws IllegalArgumentException when the view has not been laid out
        // yet, because width or height is then zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes down first so that transparent areas of the view do not stay
        // transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        // The fixed name means each share overwrites the previous picture instead of filling the
        // cache.
        File file = new File(dir, "result.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("BaseActivity", "share picture not written", e);
            // Returns true here too: the result tells whether permission was held, not whether the
            // share started.
            return true;
        }
        // The authority must match a FileProvider declared as package name plus .provider, with a
        // path covering cache/share; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share via"));
        return true;
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * isFinish closes the screen once the alert is acknowledged.
     */
    public void showNetworkAlert(final boolean isFinish) {
        // Negative text is null, so the alert has only the positive button and, being
        // non-cancelable, cannot be closed by back or an outside touch.
        showAlert(getString(R.string.alert), getString(R.string.error_network_check_connection),
                getString(R.string.btn_dialog_positive), null, new AlertDialogCallback() {
                    @Override
                    public void onAlertDismiss(int whichButton) {
                        if (isFinish) {
                            finish();
                        }
                    }
                });
    }

    public void showAlert(String title, String message, String positiveText, String negativeText, AlertDialogCallback callback) {
        // The call is skipped once the activity is finishing, since the dialog could not be shown.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, new DialogClickListener(callback, 0));
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogClickListener(callback, 1));
        }
        builder.show();
    }

    public static void onDialogPositiveClick(AlertDialogCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onAlertDismiss(which);
        }
    }

    /**
     * Identical to the positive handler; a callback tells the buttons apart only by the which
     * value it receives.
     */
    public static void onDialogNegativeClick(AlertDialogCallback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onAlertDismiss(which);
        }
    }

    public static void Log(String tag, String message) {
        Log.d(tag, message);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    public String getFilePath(String fileName) {
        return new File(getFilesDir(), fileName).getPath();
    }

    public void showRateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.AppPlayStoreLink)));
    }
}
