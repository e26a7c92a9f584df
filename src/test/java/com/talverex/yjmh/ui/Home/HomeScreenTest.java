/*
 * Runs the real MainActivity under Robolectric against a local VideoApiServer whose catalogue
 * gives known links, and checks the screen through what the VideoView plays, the adapter's count,
 * the options menu and saved preferences. Each test gets a fresh server and activity, but
 * MainActivity.type is static, so setup resets it.
 */
package com.talverex.yjmh.ui.Home;

import static com.talverex.yjmh.StartApp.await;
import static com.talverex.yjmh.StartApp.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import com.talverex.yjmh.MainActivity;
import com.talverex.yjmh.R;
import com.talverex.yjmh.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import videoapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    // ApiService's path of each type, in the order of MainActivity's constants.
    private static final String[] PATHS = {"long1", "long2", "adult1", "adult2", "adult3"};

    /**
     * Replaced inside errorAnswerKeepsTheListAndEmptyDataEmptiesIt; stopServer stops whichever
     * server is current.
     */
    private VideoApiServer server;
    /**
     * Kept so a test can drive the lifecycle, as the page-restore test does with pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Otherwise a previous test's menu choice would decide which path the first request hits.
        MainActivity.type = MainActivity.LONG_VIDEO_1;
        // startServer also sets api.base.url; the first request to /long1 gets link a, the second
        // b, the third a again.
        server = StartApp.startServer(Arrays.asList(
                "long1 https://v.example/long1/a https://v.example/long1/b",
                "long2 https://v.example/long2/a",
                "adult1 https://v.example/adult1/a",
                "adult2 https://v.example/adult2/a",
                "adult3 https://v.example/adult3/a"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void startApp() throws Exception {
        // setup runs create, start and resume; the wait then spins the main looper until the first
        // long1 answer plays.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertTrue(await(() -> "https://v.example/long1/a".equals(playing(activity))));
    }

    private void choose(int itemId) {
        // Runs onOptionsItemSelected for that id: ids 1 to 5 are the source types and 0 is
        // Refresh.
        shadowOf(activity).getOptionsMenu().performIdentifierAction(itemId, 0);
    }

    private int pageCount() {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        return pager.getAdapter().getItemCount();
    }

    private SharedPreferences prefs() {
        // current_page is read from this file; any other name would only ever give the default -1.
        return activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherOpensHomeScreenPlayingTheAnswer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher entry from the manifest, proving a launcher tap starts
        // MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        startApp();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(1, pageCount());
    }

    @Test
    public void eachSourceShowsItsOwnLink() throws Exception {
        startApp();
        for (int type = MainActivity.LONG_VIDEO_2; type <= MainActivity.ADULT_VIDEO_3; type++) {
            String link = "https://v.example/" + PATHS[type - 1] + "/a";
            choose(type);
            assertTrue(link, await(() -> link.equals(playing(activity))));
            assertEquals(type, MainActivity.type);
        }
    }

    @Test
    public void refreshShowsTheNextLink() throws Exception {
        startApp();
        // The second request to /long1 is count 2, and (2 - 1) % 2 = 1 picks link b.
        choose(0); // Refresh
        assertTrue(await(() -> "https://v.example/long1/b".equals(playing(activity))));
    }

    @Test
    public void errorAnswerKeepsTheListAndEmptyDataEmptiesIt() throws Exception {
        server.stop();
        // adult1 is absent, so it answers 404; long2 has no links, so its data is empty.
        server = StartApp.startServer(Arrays.asList("long1 https://v.example/long1/a", "long2"));
        startApp();
        choose(MainActivity.ADULT_VIDEO_1);
        assertTrue(await(() -> server.requests("/adult1") == 1));
        // The count rises on the server thread before the reply is posted; without this wait the
        // check could pass before the 404 is handled.
        Thread.sleep(200); // lets the answer reach the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // An error answer leaves the shared list as it was, so the new fragment still plays
        // long1's link.
        assertEquals("https://v.example/long1/a", playing(activity));
        choose(MainActivity.LONG_VIDEO_2);
        // Empty data sets the list to null, which empties the pager.
        assertTrue(await(() -> pageCount() == 0 && playing(activity) == null));
    }

    @Test
    public void unknownTypeSendsNoRequestAndEmptiesThePager() throws Exception {
        startApp();
        // With an unknown type the test expects no request beyond startApp's one to /long1.
        MainActivity.type = 99;
        new HomeViewModel();
        assertTrue(await(() -> pageCount() == 0));
        for (String path : PATHS) {
            assertEquals(path.equals("long1") ? 1 : 0, server.requests("/" + path));
        }
    }

    @Test
    public void selectedPageIsSavedAndRestoredWhenTheListHoldsIt() throws Exception {
        startApp();
        // Sets the list directly, skipping the server, so the pager holds pages 0 to 2.
        HomeViewModel.getVideoUrlsLiveData().setValue(List.of("https://v.example/1", "https://v.example/2", "https://v.example/3"));
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false);
        assertEquals(2, prefs().getInt("current_page", -1));

        prefs().edit().putInt("current_page", 1).commit();
        // Resume reads current_page back; 1 is inside the list, so the pager moves there.
        controller.pause().resume();
        assertEquals(1, pager.getCurrentItem());

        prefs().edit().putInt("current_page", 3).commit();
        controller.pause().resume();
        // Index 3 is past the last of three pages, so the pager stays at 1.
        assertEquals(1, pager.getCurrentItem());

        // A page past the list is still saved.
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Called directly, since the pager cannot select page 7 of three.
        new SaveCurrentPageCallback(fragment).onPageSelected(7);
        assertEquals(7, prefs().getInt("current_page", -1));
    }

    private static void tap(View view) {
        // A down then an up at (1, 1) make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void tapPausesAndShowsThePauseImageThenPlays() throws Exception {
        startApp();
        VideoView video = activity.findViewById(R.id.videoView);
        View pauseImage = activity.findViewById(R.id.pauseImage);
        // The first tap pauses and shows pauseImage; the second plays and hides it.
        tap(video);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, pauseImage.getVisibility());
        tap(video);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, pauseImage.getVisibility());
    }

    @Test
    public void downloadImageOpensTheLinkInAnotherApp() throws Exception {
        startApp();
        activity.findViewById(R.id.downloadImage).performClick();
        // Robolectric records the started intent instead of opening another app.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://v.example/long1/a", intent.getDataString());
    }

    @Test
    public void toolAndItsListenersLoad() throws Exception {
        for (String name : new String[] {"tool", "tool$$ExternalSyntheticLambda0", "tool$$ExternalSyntheticLambda1"}) {
            // Initialize true runs each class's static initializer, so the test fails if a class
            // is missing or its initialization throws.
            Class.forName("com.talverex.yjmh.ui.Tool." + name, true, getClass().getClassLoader());
        }
    }
}
