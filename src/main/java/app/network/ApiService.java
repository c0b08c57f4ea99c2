/*
 * Declares three Retrofit endpoints. Each is a form-encoded POST sending one "details" field, and
 * each response is parsed as HomeResponse.
 */
package app.network;

import app.sports.model.HomeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("HomeData")
    Call<HomeResponse> getHomeData(@Field("details") String detailsParameter);

    @FormUrlEncoded
    @POST("GetMatchDetails")
    Call<HomeResponse> getMatchDetails(@Field("details") String detailsParameter);

    @FormUrlEncoded
    @POST("getNewsList")
    Call<HomeResponse> getNewsList(@Field("details") String detailsParameter);

}
