/*
 * Sends Retrofit calls for BaseActivity screens and reports the outcome. callApi turns an api id
 * and a parameter map into a Call from ServiceHelper.ApiList. executeApi checks connectivity,
 * optionally shows a progress dialog, and enqueues the call. A 200 body reaches the
 * ConnectionCallBack as text, while other replies and transport failures become alerts. ApiClient
 * posts callbacks on the main Looper, so both callback methods run on the UI thread.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.api;

import android.accounts.NetworkErrorException;

import com.elrovik.mutualfund.sip.lumpsum.calculator.R;
import com.elrovik.mutualfund.sip.lumpsum.calculator.activity.BaseActivity;
import com.elrovik.mutualfund.sip.lumpsum.calculator.dialog.ProcessDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiExecutor {
    private static volatile ApiExecutor _instance;
    /**
     * Points at the dialog of the latest request that asked for one; each new request overwrites
     * it.
     */
    public ProcessDialog progressDialog = null;

    public static ApiExecutor getInstance() {
        if (_instance == null) {
            synchronized (ApiExecutor.class) {
                _instance = new ApiExecutor();
            }
        }
        return _instance;
    }

    /**
     * When the activity reports it is offline, nothing is enqueued and no callback fires; only the
     * network alert appears.
     */
    private void executeApi(final BaseActivity activity, Call<ResponseBody> responseBodyCall, final ConnectionCallBack callBack, boolean isProgressDialog, final boolean isCallFromReAuthenticate) {
        if (!activity.isOnline()) {
            activity.showNetworkAlert(true);
        } else {
            // Each request keeps its own dialog, so the callbacks below dismiss this request's
            // dialog even when another request has replaced the field meanwhile.
            final ProcessDialog progressDialog = isProgressDialog ? new ProcessDialog(activity, activity.getString(R.string.please_wait_msg)) : null;
            if (isProgressDialog) {
                this.progressDialog = progressDialog;
                progressDialog.setCancelable(false);
                // Showing a dialog over a finishing activity can fail, so the dialog is created
                // and stored but not shown in that case.
                if (!activity.isFinishing()) {
                    progressDialog.show();
                }
            }
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> responseGet) {
                    try {
                        // Only exactly 200 counts as success; codes such as 201 or 204 take the
                        // error branch.
                        if (responseGet.code() == 200) {
                            if (callBack != null) {
                                // string() reads the whole body, and a null body throws
                                // NullPointerException. Any exception here, including a
                                // ParseException thrown by onSuccess, is only printed by the
                                // catches below.
                                callBack.onSuccess(responseGet.body().string());
                            }
                        } else {
                            // Non-200 responses carry their content in the error body
                            String json = responseGet.errorBody() != null ? responseGet.errorBody().string() : responseGet.message();
                            // The alert shows the error body text as received, or the status
                            // message when there is no error body.
                            activity.showAlert("Error", json, activity.getString(R.string.btn_dialog_positive), null, null);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After any response, the dialog is closed here only when
                    // isCallFromReAuthenticate is set, so otherwise a 200 leaves it showing.
                    try {
                        if (isCallFromReAuthenticate) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Chooses the alert text by failure type. A SocketTimeoutException from
                    // ApiClient's 30-second limits gives the time-out string, and
                    // UnknownHostException gives a check-connection string. Any other Exception
                    // gives its own getMessage(), which may be null, and any other Throwable gives
                    // the generic error string.
                    String errorMSG = t instanceof NetworkErrorException ? activity.getString(R.string.error_network_check_connection) :
                            t instanceof ParseException ? activity.getString(R.string.error_network_try_again_some_time) :
                                    t instanceof SocketTimeoutException ? activity.getString(R.string.error_network_connection_time_out) :
                                            t instanceof UnknownHostException ? activity.getString(R.string.error_network_check_connection_try_leter) :
                                                    t instanceof Exception ? t.getMessage() : activity.getString(R.string.error);

                    activity.showAlert(activity.getString(R.string.alert), errorMSG, activity.getString(R.string.btn_dialog_positive), null, null);
                    try {
                        // Failures always close this request's dialog; the try keeps a failing
                        // dismiss from escaping the callback.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * apiName picks the endpoint from ApiNameConst, and param supplies path values under
     * ParameterConst keys. A fresh ApiList proxy is made per call from the shared Retrofit.
     */
    public void callApi(final BaseActivity activity, Map<String, String> param, int apiName, boolean isProgressDialog, boolean isCallFromReAuthenticate, final ConnectionCallBack callBack) {
        ServiceHelper.ApiList apiList = ApiClient.getInstance().getClient().create(ServiceHelper.ApiList.class);

        Call<ResponseBody> responseBodyCall = null;
        switch (apiName) {
            case ApiNameConst.GetMFScheme:
                responseBodyCall = apiList.GetMFScheme(param.get(ParameterConst.SchemeCode));
                break;
        }
        executeApi(activity, responseBodyCall, callBack, isProgressDialog, isCallFromReAuthenticate);
    }

    public interface ConnectionCallBack {
        /**
         * Receives the body as a String; any exception it throws is caught and printed by
         * executeApi.
         */
        void onSuccess(String response) throws ParseException;
    }

    public interface DownloadnCallBack {
        void onSuccess(Response<ResponseBody> response);
    }
}
