/*
 * Checks the Retrofit Api against a MockWebServer: one call to updateFirebaseToken with two parts,
 * then the recorded request line, content type and body.
 */
package com.renrerix.al_quranmalayalam.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrerix.al_quranmalayalam.AppConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiTest {

    @Test
    public void updateFirebaseTokenPostsOneFormPartPerKey() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued empty JSON object gives the call a successful response.
        server.enqueue(new MockResponse().setBody("{}"));
        AppConfig.SERVER_URL = server.url("/mobile_app/").toString();
        Api api = new Retrofit.Builder().baseUrl(AppConfig.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        // LinkedHashMap keeps insertion order, which the body regex relies on: token before
        // device.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        parts.put("token", RequestBody.create(MediaType.parse("text/plain"), "abc123"));
        parts.put("device", RequestBody.create(MediaType.parse("text/plain"), "phone"));
        assertTrue(api.updateFirebaseToken(parts).execute().isSuccessful());

        RecordedRequest request = server.takeRequest();
        // The relative path gcm_register.php resolves under the base URL's /mobile_app/ path.
        assertEquals("POST /mobile_app/gcm_register.php HTTP/1.1", request.getRequestLine());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        // (?s) lets .* cross line breaks; each part needs its name header, a blank line, then its
        // value.
        assertTrue(request.getBody().readUtf8().matches(
                "(?s).*name=\"token\".*\r\n\r\nabc123\r\n.*name=\"device\".*\r\n\r\nphone\r\n.*"));
        server.shutdown();
    }
}
