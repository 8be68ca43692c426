/*
 * Declares a Retrofit call that posts form parts to gcm_register.php, one part per map entry,
 * keyed by the map key.
 */
package com.renrerix.al_quranmalayalam.retrofit;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface Api {

    /**
     * The reply is parsed into Empty, which has no fields, so none of the body's content is kept.
     */
    @Multipart
    @POST("gcm_register.php")
    Call<Empty> updateFirebaseToken(@PartMap Map<String, RequestBody> params);
}
