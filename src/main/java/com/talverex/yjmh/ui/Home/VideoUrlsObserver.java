/*
 * Forwards each new LiveData value into the fragment's adapter, replacing its list. A null value
 * empties the pager.
 */
package com.talverex.yjmh.ui.Home;

import androidx.lifecycle.Observer;

import java.util.List;

class VideoUrlsObserver implements Observer<List<String>> {
			final HomeFragment homeFragment;
			
			VideoUrlsObserver(HomeFragment fragment) {
			this.homeFragment = fragment;
			}
			
			public void onChanged(List<String> videoUrls) {
			HomeFragment.getVideoAdapter(this.homeFragment).updateVideoList(videoUrls);
			}
			}
