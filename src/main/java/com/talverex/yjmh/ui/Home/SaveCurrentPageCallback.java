/*
 * Listens for page changes on the home pager. It stores each selected index through HomeFragment
 * and logs whether the index lies inside the adapter's current item count.
 */
package com.talverex.yjmh.ui.Home;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

class SaveCurrentPageCallback extends ViewPager2.OnPageChangeCallback {
			final HomeFragment homeFragment;
			
			SaveCurrentPageCallback(HomeFragment fragment) {
			super();
			this.homeFragment = fragment;
			}
			
			public void onPageSelected(int position) {
			// The position is saved before the bounds check, so even an out-of-range index is
			// stored. onResume then skips it.
			HomeFragment.saveCurrentPage(this.homeFragment, position);
			if (HomeFragment.getVideoAdapter(this.homeFragment).getItemCount() > position) {
			Log.d("VideoPlayer", "onPageSelected: " + position);
			} else {
			Log.e("VideoPlayer", "onPageSelected: Invalid position or positions list not set");
			}
			
			}
			}
