/*
 * Turns one video response into the shared list that HomeViewModel exposes. The data string is
 * wrapped as the only item of a new list. Empty or missing data sets the list to null. An
 * unsuccessful response or a failed call changes nothing.
 */
package com.talverex.yjmh.ui.Home;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdultVideos2Callback implements Callback<VideoResponse> {

			public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
			if (response.isSuccessful() && response.body() != null) {
			VideoResponse videoResponse = response.body();
			// Null and empty data both fall to the else branch. Observers then receive null, which
			// VideoAdapter treats as zero items.
			if (videoResponse.getData() != null && !videoResponse.getData().isEmpty()) {
			List<String> videoList = new ArrayList<>();
			videoList.add(videoResponse.getData());
			HomeViewModel.getVideoUrlsLiveData().setValue(videoList);
			} else {
			HomeViewModel.getVideoUrlsLiveData().setValue(null);
			}
			
			}
			}
			
			public void onFailure(Call<VideoResponse> call, Throwable t) {
			}
			}
