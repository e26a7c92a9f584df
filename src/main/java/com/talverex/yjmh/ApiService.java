/*
 * Declares five GET endpoints for Retrofit, which builds the implementation and resolves each
 * relative path against its base URL.
 */
package com.talverex.yjmh;

import com.talverex.yjmh.ui.Home.VideoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video APIs, one call per source. Each answers with one video link in VideoResponse.data.
 */
public interface ApiService {

    @GET("long1")
    Call<VideoResponse> getLongVideos1(@Query("pageSize") int pageSize, @Query("page") int page);

    @GET("long2")
    Call<VideoResponse> getLongVideos2(@Query("pageSize") int pageSize, @Query("page") int page);

    @GET("adult1")
    Call<VideoResponse> getAdultVideos1(@Query("pageSize") int pageSize, @Query("page") int page);

    @GET("adult2")
    Call<VideoResponse> getAdultVideos2(@Query("pageSize") int pageSize, @Query("page") int page);

    @GET("adult3")
    Call<VideoResponse> getAdultVideos3(@Query("pageSize") int pageSize, @Query("page") int page);
}
