/*
 * Receives one long-video response and posts the result into HomeViewModel's static LiveData.
 * Non-empty data is posted as a list of one string. Empty or null data is posted as null. Nothing
 * is posted for HTTP errors, a null body or a network failure.
 */
package com.talverex.yjmh.ui.Home;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LongVideos2Callback implements Callback<VideoResponse> {

			public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
			if (response.isSuccessful() && response.body() != null) {
			VideoResponse videoResponse = response.body();
			if (videoResponse.getData() != null && !videoResponse.getData().isEmpty()) {
			List<String> videoList = new ArrayList<>();
			videoList.add(videoResponse.getData());
			// Each call replaces the whole list, so the pager shows only this one video
			// afterwards.
			HomeViewModel.getVideoUrlsLiveData().setValue(videoList);
			} else {
			HomeViewModel.getVideoUrlsLiveData().setValue(null);
			}
			
			}
			}
			
			public void onFailure(Call<VideoResponse> call, Throwable t) {
			}
			}
