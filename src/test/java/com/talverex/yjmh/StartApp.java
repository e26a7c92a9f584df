package com.talverex.yjmh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import videoapi.VideoApiServer;

/**
 * Starts the app under Robolectric against the stand-in video APIs of stubs/ and prints what the
 * home screen plays: mvn -B test -Dtest=StartApp [-Dcatalogue=FILE]. The tests start it the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the stand-in server and points the app at it with the api.base.url setting. */
    public static VideoApiServer startServer(List<String> catalogue) throws Exception {
        VideoApiServer server = new VideoApiServer(catalogue);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper, where the answers are posted, until the condition holds or 10 s pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The link that the shown page's VideoView plays, or null when none plays. */
    public static String playing(Activity activity) {
        VideoView video = activity.findViewById(R.id.videoView);
        return video == null || !video.isPlaying() ? null : shadowOf(video).getVideoURIString();
    }

    @Test
    public void start() throws Exception {
        VideoApiServer server = startServer(
                Files.readAllLines(Paths.get(System.getProperty("catalogue", "stubs/catalogue.txt"))));
        try {
            Activity activity = Robolectric.setupActivity(MainActivity.class);
            assertTrue("the home screen shows no video", await(() -> playing(activity) != null));
            String link = playing(activity);
            System.out.println("Home screen: source " + MainActivity.type + ", VideoView plays " + link);
        } finally {
            server.stop();
        }
    }
}
