/*
 * Application subclass that sets up the app when the process starts and serves as a shared helper
 * for formatting and saved settings. onCreate stores the instance in a static field, starts mobile
 * ads, attaches the app-open ad manager and opens the private "CurrencyFormat" preferences, so the
 * other methods rely on onCreate having run first. Money and NAV strings are formatted in a locale
 * built from the stored currency language and country. Ad and review counters are read and written
 * through the same preferences file. Date helpers convert between the database and display text
 * forms using the shared formatters.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppController extends Application {

    /**
     * Set in onCreate, so getInstance returns null before then.
     */
    public static AppController instance;
    /**
     * Static, so the preferences opened in onCreate stay reachable through the class.
     */
    public static SharedPreferences preferences;
    /**
     * Editor shared by the setters below; each put is followed by both apply and commit.
     */
    public SharedPreferences.Editor editor;
    public final String adCountKey = "AdCount";
    public final String adVisibleKey = "isAdsVisible";
    public final String reviewRequestCountKey = "ReviewRequestCount";
    public SimpleDateFormat dateDBFormat = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat dateMMYYYY = new SimpleDateFormat("MMM-yyyy");
    public SimpleDateFormat dateDisplayFormat = new SimpleDateFormat("dd/MM/yyyy");
    public SimpleDateFormat dateNAVFormat = new SimpleDateFormat("dd-MM-yyyy");
    public Date parsedDate = new Date();

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so multidex support is installed before the app's own setup code
        // runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The manager registers itself for activity and process lifecycle callbacks in its
        // constructor, so no reference to it is kept here.
        new AppOpenManager(this);

        // Must come after instance is set, because the preferences are opened through
        // getInstance().
        preferences = getInstance().getSharedPreferences("CurrencyFormat", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }



    public static void LogCatcherException(Exception e) {
        Log.e("AppController", "Caught exception", e);
    }

    public String getCurrencyCountry() {
        return preferences.getString(getInstance().getString(R.string.currency_country),"in");
    }
    /**
     * Missing settings fall back to language "en" and country "in", the same defaults that
     * printCurrency and printNAVPrice use.
     */
    public Locale getLocalCurrency() {
        String language = preferences.getString(getInstance().getString(R.string.currency_language),"en");
        String country = preferences.getString(getInstance().getString(R.string.currency_country),"in");
        return new Locale(language, country);
    }

    /**
     * Returns 6 when no rate has been stored.
     */
    public float getInflactionRate() {
        return preferences.getFloat(getInstance().getString(R.string.inflation_rate),6f);
    }

    public String printCurrency(double value) {
        String language = preferences.getString(getInstance().getString(R.string.currency_language),"en");
        String country = preferences.getString(getInstance().getString(R.string.currency_country),"in");
        Locale locale = new Locale(language, country);
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(locale);
        // Rounds to a whole amount, for example 1234.56 becomes 1235, and prints it without a
        // fraction, whichever decimal and grouping separators the locale uses.
        currencyFormatter.setMaximumFractionDigits(0);
        return currencyFormatter.format(Math.round(value));
    }

    /**
     * Unlike printCurrency, keeps the locale's default currency fraction digits, so NAV values are
     * not rounded to whole amounts.
     */
    public String printNAVPrice(double value) {
        String language = preferences.getString(getInstance().getString(R.string.currency_language),"en");
        String country = preferences.getString(getInstance().getString(R.string.currency_country),"in");
        Locale locale = new Locale(language, country);
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(locale);
        return currencyFormatter.format(value);
    }
    /**
     * Prints at most four fraction digits and drops trailing zeros: 12.34567 gives "12.3457" and
     * 5.0 gives "5".
     */
    public String printUnit(double value) {
        DecimalFormat decimalFormat=new DecimalFormat("#.####");
        return decimalFormat.format(value);
    }
    /**
     * Same as printUnit but with at most two fraction digits.
     */
    public String printUnitWith2Decimal(double value) {
        DecimalFormat decimalFormat=new DecimalFormat("#.##");
        return decimalFormat.format(value);
    }

    public int getInterstitialCount() {
        return preferences.getInt(adCountKey, 0);
    }

    public void setInterstitialCount(int count) {
        editor.putInt(adCountKey, count);
        editor.apply();
        editor.commit();
    }

    public boolean isAdVisible() {
        return preferences.getBoolean(adVisibleKey, false);
    }
    public void setAdVisible(boolean adVisible) {
        editor.putBoolean(adVisibleKey, adVisible);
        editor.apply();
        editor.commit();
    }

    public int getReviewRequestCount() {
        return preferences.getInt(reviewRequestCountKey, 0);
    }

    public void setReviewRequestCount(int count) {
        editor.putInt(reviewRequestCountKey, count);
        editor.apply();
        editor.commit();
    }

    /**
     * Parses dd/MM/yyyy text; if parsing fails, the stack trace is printed and the current date is
     * returned instead.
     */
    public Date getDisplayDate(String date) {
        try {
            return dateDisplayFormat.parse(date);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return new Date();
    }
    /**
     * Raises a per-key counter in preferences, or resets it to 0 once it has reached 3 and
     * refeshCount is true. For example, a stored 3 becomes 0 when refeshCount is true but 4 when
     * it is false.
     */
    public void increaseTestCount(String resourceName, boolean refeshCount) {
        int counter = preferences.getInt(resourceName, 0);
        if(counter>=3 && refeshCount) {
            preferences.edit().putInt(resourceName, 0).commit();
        }else{
            preferences.edit().putInt(resourceName, preferences.getInt(resourceName, 0)+1).commit();
        }
    }
    /**
     * Returns true once the counter under resourceName is 3 or more, the same threshold at which
     * increaseTestCount resets it.
     */
    public boolean isTestInterstitalCount(String resourceName) {
        int counter = preferences.getInt(resourceName, 0);
        if(counter>=3) {
            return true;
        }
        return false;
    }
    /**
     * Converts yyyy-MM-dd text to dd/MM/yyyy; unparseable input yields today's date in display
     * form rather than an error.
     */
    public String dbDateToDisplayDate(String date){
        Date parsedDate = new Date();
        try {
            parsedDate = dateDBFormat.parse(date);
        } catch (ParseException e){
            e.printStackTrace();
        }
        return dateDisplayFormat.format(parsedDate);
    }
    /**
     * Reverse of dbDateToDisplayDate, with the same fallback to today's date when parsing fails.
     */
    public String displayDateToDBDate(String date){
        Date parsedDate = new Date();
        try {
            parsedDate = dateDisplayFormat.parse(date);
        } catch (ParseException e){
            e.printStackTrace();
        }
        return dateDBFormat.format(parsedDate);
    }
}
