/*
 * Hosts a vertical pager of videos. It shares the activity-scoped HomeViewModel, whose LiveData
 * feeds the adapter through VideoUrlsObserver. SaveCurrentPageCallback writes every selected page
 * into private SharedPreferences. onResume reads that page back and jumps to it, but only if the
 * adapter already holds that many items. The static helpers let those two callback classes reach
 * the adapter and the save method without direct field access.
 */
package com.talverex.yjmh.ui.Home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.talverex.yjmh.R;
import com.talverex.yjmh.databinding.FragmentHomeBinding;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private VideoAdapter videoAdapter;
    private HomeViewModel homeViewModel;
    private ViewPager2 viewPager;

    // 定义 SharedPreferences Key
    private static final String KEY_CURRENT_PAGE = "current_page";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoping to the activity shares one ViewModel with anything else using this activity. The
        // first creation also starts the initial fetch from the ViewModel constructor.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        viewPager = root.findViewById(R.id.viewPager);
        // The adapter starts empty. Items arrive only when the observer registered below receives
        // a list.
        videoAdapter = new VideoAdapter(new ArrayList<>());
        viewPager.setAdapter(videoAdapter);
        // One page is kept built on each side of the visible one, so neighbouring videos are
        // already bound when swiping.
        viewPager.setOffscreenPageLimit(1);

        // 保存页面切换时的位置到 SharedPreferences
        viewPager.registerOnPageChangeCallback(new SaveCurrentPageCallback(this));

        // 观察视频数据变化
        homeViewModel.getVideoUrls().observe(getViewLifecycleOwner(), new VideoUrlsObserver(this));

        return root;
    }

    // 供回调类访问适配器
    static VideoAdapter getVideoAdapter(HomeFragment fragment) {
        return fragment.videoAdapter;
    }

    // 供回调类保存当前页
    static void saveCurrentPage(HomeFragment fragment, int page) {
        fragment.saveCurrentPageToPrefs(page);
    }

    // ========== 关键方法 ===========

    private void printCurrentVideoPosition(int position) {
        Log.d("VideoPlayer", "currentPosition: " + position);
    }

    private void saveCurrentPageToPrefs(int page) {
        // apply() writes asynchronously, so page changes do not block the UI thread. It uses the
        // same file and key that onResume reads.
        SharedPreferences prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_CURRENT_PAGE, page);
        editor.apply();
    }


    @Override
    public void onResume() {
        super.onResume();

        // 恢复 ViewPager 时的最后一页状态
        SharedPreferences prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        // With no saved value the pager starts at page 0.
        int savedPage = prefs.getInt(KEY_CURRENT_PAGE, 0);

        // 确保列表不是空的
        if (videoAdapter.getItemCount() > savedPage) {
            viewPager.setCurrentItem(savedPage, false); // false = no animation
        } else {
            Log.d("VideoPlayer", "Adapter is empty, cannot set current item.");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only logs the page. Saving happens on each page selection instead.
        printCurrentVideoPosition(viewPager.getCurrentItem());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these view-bound references lets the destroyed view be collected. The fragment
        // instance may outlive it.
        binding = null;
        viewPager = null;
        videoAdapter = null;
    }
}
