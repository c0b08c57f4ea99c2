/*
 * Gives one shared Retrofit client for the POST links call. It sends a JSON body and Gson parses
 * the reply into a LinkListResponse. The base URL is read from AdManager.extra1 when the first
 * instance is built.
 */
package app.cricket.core.api;

import com.google.gson.JsonObject;

import app.ads.AdManager;
import app.cricket.model.LinkListResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The links call: which base URL the live-score screens use. Its own base URL comes from the
 * settings, as app.network.ApiClient's does.
 */
public class ApiClient {

    private static ApiClient instance;
    private final LinksService service;

    interface LinksService {
        @POST("links")
        Call<LinkListResponse> getLinks(@Body JsonObject params);
    }

    private ApiClient() {
        // The base URL is read once here, so a later change to AdManager.extra1 does not reach an
        // existing client. Retrofit rejects a null URL, a malformed one, or one whose path does
        // not end in '/'.
        service = new Retrofit.Builder()
                .baseUrl(AdManager.extra1)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LinksService.class);
    }

    /**
     * Synchronized, so threads racing on the first call still build a single client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Call<LinkListResponse> getLinks(JsonObject params) {
        // Returns an unexecuted Call; the caller runs it with execute or enqueue.
        return service.getLinks(params);
    }
}
