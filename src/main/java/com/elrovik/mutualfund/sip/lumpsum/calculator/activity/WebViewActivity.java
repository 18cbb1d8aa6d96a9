/*
 * Displays a bundled HTML help page in a WebView, with the page and the screen title both taken
 * from the launching intent.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;

public class WebViewActivity extends BaseActivity
{
    public WebView webView;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_web_view);
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.webView);
        loadAdView(getString(R.string.Banner_details));

        String fileName = getIntent().getStringExtra("filename");
        String title = getIntent().getStringExtra("title");

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/html/" + fileName + ".html");

        setTitle(title);
        // Long-click is turned off on the page view.
        webView.setLongClickable(false);
    }
}
