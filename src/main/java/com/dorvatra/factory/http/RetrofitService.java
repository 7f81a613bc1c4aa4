/*
 * Declares generic Retrofit calls that each take their target address at call time through @Url,
 * with no fixed path. Relative values resolve against the Retrofit base URL. Every method returns
 * the raw OkHttp ResponseBody, so the caller does the parsing.
 */
package com.dorvatra.factory.http;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {

    @GET
    Call<ResponseBody> getWithBody(
            @Url String url
    );

    @GET
    @Streaming
    Call<ResponseBody> downLoad(
            @Url String url
    );

    @POST
    @Multipart
    Call<ResponseBody> upload(
            @Url String url,
            @Part ("id")RequestBody requestBody,
            @Part MultipartBody.Part file
    );

    @POST
    Call<ResponseBody> postWithBody(
            @Url String url
    );
    @POST
    Call<ResponseBody> postWithBody(
            @Url String url, @Body RequestBody body
    );

}
