package com.talverex.yjmh;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.talverex.yjmh.ui.Home.HomeFragment;
import com.talverex.yjmh.ui.Home.HomeViewModel;

/**
 * The app's start: hosts HomeFragment, and its menu picks the video source or asks it again.
 */
public class MainActivity extends FragmentActivity {

    public static final int LONG_VIDEO_1 = 1;
    public static final int LONG_VIDEO_2 = 2;
    public static final int ADULT_VIDEO_1 = 3;
    public static final int ADULT_VIDEO_2 = 4;
    public static final int ADULT_VIDEO_3 = 5;
    private static final int REFRESH = 0;

    // The source that HomeViewModel asks.
    public static int type = LONG_VIDEO_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each source's item id is its type.
        menu.add(Menu.NONE, LONG_VIDEO_1, Menu.NONE, R.string.long_video_1);
        menu.add(Menu.NONE, LONG_VIDEO_2, Menu.NONE, R.string.long_video_2);
        menu.add(Menu.NONE, ADULT_VIDEO_1, Menu.NONE, R.string.adult_video_1);
        menu.add(Menu.NONE, ADULT_VIDEO_2, Menu.NONE, R.string.adult_video_2);
        menu.add(Menu.NONE, ADULT_VIDEO_3, Menu.NONE, R.string.adult_video_3);
        menu.add(Menu.NONE, REFRESH, Menu.NONE, R.string.refresh);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == REFRESH) {
            HomeViewModel.resetAndFetchVideos(5);
        } else {
            type = item.getItemId();
            // HomeViewModel fixes its base URL when built: drop it, and a new HomeFragment gets one
            // for this type.
            getViewModelStore().clear();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment())
                    .commit();
        }
        return true;
    }
}
