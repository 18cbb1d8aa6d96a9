/*
 * Declares the Retrofit endpoint interface, from which ApiClient's Retrofit creates ApiList
 * proxies. The singleton object itself holds no state.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class ServiceHelper {
    private static volatile ServiceHelper _instance;

    public static ServiceHelper Instance() {
        if (_instance == null) {
            synchronized (ServiceHelper.class) {
                _instance = new ServiceHelper();
            }
        }
        return _instance;
    }

    public interface ApiList {
        /**
         * The placeholder name must equal ParameterConst.SchemeCode for Retrofit to fill it; the
         * value is URL-encoded.
         */
        @GET("mf/{SchemeCode}")
        Call<ResponseBody> GetMFScheme(@Path(ParameterConst.SchemeCode) String SchemeCode);
    }
}
