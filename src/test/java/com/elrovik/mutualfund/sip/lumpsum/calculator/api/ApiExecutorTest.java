/*
 * Exercises ApiExecutor.callApi against local HTTP servers. A 200 answer's body reaches the
 * callback, while a server error, a refused connection or no network each end in an alert and no
 * callback. Every request goes through the ApiClient singleton's BASE_URL, which the tests point
 * at a stub server, and the executor's progressDialog field is read to check the wait dialog.
 * Answers arrive off the main thread, so helpers drain the main looper in a bounded polling loop.
 * Singletons are reset before and after each test so a changed base URL or a dialog never leaks
 * into other tests.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrovik.mutualfund.sip.lumpsum.calculator.TestSupport;
import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.mf_scheme.MFSchemeScreensTest;
import com.sun.net.httpserver.HttpServer;

import navstub.NavServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ApiExecutor's answers: a 200 body goes to the callback, anything else ends in an alert.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiExecutorTest {
    /**
     * Holds every body the callback receives, in arrival order. Tests read it by index and treat
     * an empty list as no callback.
     */
    final List<String> bodies = new ArrayList<>();
    BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Starts one GetMFScheme request for the given scheme code and waits for it to settle. The
     * wait dialog must be showing right after the call. The loop then polls up to 200 times at 50
     * ms, about 10 seconds, and stops once a new body arrives or another dialog, such as an alert,
     * has become the latest one. The wait dialog is returned so callers can check that it closed.
     */
    Dialog call(String baseUrl, String code, boolean closeDialog) throws Exception {
        ApiClient.getInstance().BASE_URL = baseUrl;
        ApiExecutor.getInstance().callApi(activity, Collections.singletonMap(ParameterConst.SchemeCode, code),
                ApiNameConst.GetMFScheme, true, closeDialog, bodies::add);
        Dialog wait = ApiExecutor.getInstance().progressDialog;
        assertTrue(wait.isShowing());
        int seen = bodies.size();
        for (int i = 0; i < 200 && bodies.size() == seen && ShadowDialog.getLatestDialog() == wait; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return wait;
    }

    /**
     * Reads an AlertDialog's message text through the framework's android.R.id.message view.
     */
    static String message(Dialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void okAnswersReachTheCallback() throws Exception {
        NavServer server = NavServer.start();
        try {
            Dialog wait = call(server.getBaseUrl(), "100101", true);
            assertFalse(wait.isShowing());
            assertTrue(bodies.get(0).contains("\"status\":\"SUCCESS\"") && bodies.get(0).contains("Alpha Large Cap Fund - Growth"));
            // An unknown code is still a 200 answer; judging its status is the caller's work.
            call(server.getBaseUrl(), "999999", true);
            assertEquals(2, bodies.size());
            assertTrue(bodies.get(1).contains("\"status\":\"FAIL\""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void eachRequestClosesItsOwnWaitDialog() throws Exception {
        NavServer server = TestSupport.startNavServer();
        try {
            // Both requests start before either answers, so the second call replaces
            // progressDialog. Both the replaced dialog and the current one must end up closed.
            ApiExecutor.getInstance().callApi(activity, Collections.singletonMap(ParameterConst.SchemeCode, "100101"),
                    ApiNameConst.GetMFScheme, true, true, bodies::add);
            Dialog first = ApiExecutor.getInstance().progressDialog;
            ApiExecutor.getInstance().callApi(activity, Collections.singletonMap(ParameterConst.SchemeCode, "100102"),
                    ApiNameConst.GetMFScheme, true, true, bodies::add);
            for (int i = 0; i < 200 && bodies.size() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(2, bodies.size());
            assertFalse(first.isShowing());
            assertFalse(ApiExecutor.getInstance().progressDialog.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverErrorAndOfflineShowAlerts() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port. Every request is counted and answered with a
        // 500 status and a plain-text body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = "NAV store down".getBytes();
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Dialog wait = call(url, "100101", false);
            assertFalse(wait.isShowing());
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            // The error alert shows the server's response body as its message.
            assertEquals("NAV store down", message(alert));
            assertEquals("Error", ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());
            assertTrue(bodies.isEmpty());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // Offline: only the network alert, no request and no wait dialog; OK closes the screen.
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network makes the executor report offline before sending anything.
            shadowOf(cm).setActiveNetworkInfo(null);
            ApiExecutor.getInstance().callApi(activity, Collections.singletonMap(ParameterConst.SchemeCode, "100101"),
                    ApiNameConst.GetMFScheme, true, true, bodies::add);
            shadowOf(Looper.getMainLooper()).idle();
            // progressDialog still holds the earlier wait dialog, which shows that no new one was
            // opened.
            assertEquals(wait, ApiExecutor.getInstance().progressDialog);
            alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.error_network_check_connection), message(alert));
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            // Only the first request, the one answered with 500, reached the server.
            assertEquals(1, hits.get());
            assertTrue(bodies.isEmpty());
        } finally {
            // stop(0) closes the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    @Test
    public void refusedConnectionShowsAlert() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a port that nothing listens on, so the
        // request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Dialog wait = call("http://127.0.0.1:" + port + "/", "100101", false);
        assertFalse(wait.isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert), ((TextView) alert.findViewById(R.id.alertTitle)).getText().toString());
        // The assertion message is the alert text itself, so a failure shows what was displayed.
        assertTrue(message(alert), message(alert).contains("127.0.0.1:" + port));
        assertTrue(bodies.isEmpty());
    }
}
