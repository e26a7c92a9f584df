/*
 * Handles the response for one long-video request. If it succeeds with non-empty data, that string
 * is published as a one-element list through HomeViewModel's shared LiveData. Null or empty data
 * publishes null. Failures and error responses are ignored, so the last list stays visible.
 */
package com.talverex.yjmh.ui.Home;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LongVideos1Callback implements Callback<VideoResponse> {

			public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
			if (response.isSuccessful() && response.body() != null) {
			VideoResponse videoResponse = response.body();
			if (videoResponse.getData() != null && !videoResponse.getData().isEmpty()) {
			List<String> videoList = new ArrayList<>();
			videoList.add(videoResponse.getData());
			HomeViewModel.getVideoUrlsLiveData().setValue(videoList);
			} else {
			// Observers get null here rather than an empty list. The adapter counts that as zero
			// items.
			HomeViewModel.getVideoUrlsLiveData().setValue(null);
			}
			
			}
			}
			
			public void onFailure(Call<VideoResponse> call, Throwable t) {
			}
			}
