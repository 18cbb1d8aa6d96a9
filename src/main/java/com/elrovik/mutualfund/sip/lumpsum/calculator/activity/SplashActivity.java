/*
 * Shows the splash layout, then starts MainActivity and finishes itself at once, so the splash
 * screen leaves the back stack and Back from the main screen does not return to it.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrovik.mutualfund.sip.lumpsum.calculator.MainActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class SplashActivity extends AppCompatActivity
{
    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //        Open main activity
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


}
