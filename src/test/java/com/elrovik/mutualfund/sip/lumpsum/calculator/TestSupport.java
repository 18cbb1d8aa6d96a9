/*
 * Set-up helpers shared by the Robolectric tests. resetSingletons clears cached statics before
 * each test, startNavServer starts the NAV server and sets BASE_URL on the ApiClient that
 * getInstance returns, and row and text read list rows and labels. resetSingletons also nulls
 * ApiClient's instance and retrofit, so calls made after a reset do not keep an earlier test's
 * client.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovik.mutualfund.sip.lumpsum.calculator.api.ApiClient;
import com.elrovik.mutualfund.sip.lumpsum.calculator.api.ApiExecutor;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBCategory;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundHouse;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBFundType;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBPortFolio;
import com.elrovik.mutualfund.sip.lumpsum.calculator.db_helper.DBScheme;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;

import butterknife.internal.DebouncingOnClickListener;
import navstub.NavServer;

public final class TestSupport {

    /**
     * Robolectric keeps app and library statics from one test to the next, while each test gets
     * new data folders, a new NAV server and a new main looper queue: drop the singletons that hold
     * the old database or address, FileProvider's cached roots, and a click debounce whose reset
     * was queued when the last test ended.
     */
    public static void resetSingletons() throws Exception {
        // Each entry holds a class, a static field name and the value to store: null drops a
        // cached singleton, FileProvider gets an empty cache map, and the debounce flag goes back
        // to true so the test's first click is not swallowed.
        Object[][] statics = {{DBPortFolio.class, "instance", null}, {DBScheme.class, "instance", null},
                {DBFundHouse.class, "instance", null}, {DBFundType.class, "instance", null},
                {DBCategory.class, "instance", null}, {ApiClient.class, "instance", null},
                {ApiClient.class, "retrofit", null}, {ApiExecutor.class, "_instance", null}, {FileProvider.class, "sCache", new HashMap<>()},
                {DebouncingOnClickListener.class, "enabled", true}};
        for (Object[] item : statics) {
            // getDeclaredField finds private fields declared on that exact class only; a renamed
            // field throws NoSuchFieldException.
            Field field = ((Class<?>) item[0]).getDeclaredField((String) item[1]);
            field.setAccessible(true);
            field.set(null, item[2]);
        }
    }

    /** Binds one row of a list the way the list itself would show it. */
    public static View row(RecyclerView list, int position) {
        // View type 0 is passed for every row, so this suits adapters that use a single row
        // layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view) {
        // Casts without a check, so the view must be a TextView.
        return ((TextView) view).getText().toString();
    }

    /** Starts the NAV stand-in on this machine and points the app's API client at it. */
    public static NavServer startNavServer() throws IOException {
        NavServer server = NavServer.start();
        ApiClient.getInstance().BASE_URL = server.getBaseUrl();
        return server;
    }
}
