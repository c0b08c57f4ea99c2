/*
 * Lazily builds one shared Retrofit instance for the app's HTTP calls. getRetrofit first makes
 * sure the OkHttp client exists, then builds Retrofit on first use with a lenient Gson converter.
 * Both objects are cached in static fields and reused by later calls.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ads.AdManager;

public class ApiClient {

    public static OkHttpClient httpClient;
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {

        if (httpClient == null) {
            initHttpClient();
        }

        // Built only once. The base URL is read from AdManager.extra1 at this moment, so a later
        // change to that value does not reach the cached instance.
        if (retrofit == null) {

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(AdManager.extra1)
                    .build();
        }
        return retrofit;

    }

    public static void initHttpClient(){

        // Slow responses are allowed up to three minutes to connect or read, and one minute to
        // send a request.
        httpClient=new OkHttpClient().newBuilder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3,TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .build();

    }

}
