/*
 * Robolectric tests that drive MainActivity through its lifecycle and check three things: the grid
 * lists fifteen mood labels in order under a visible AdView banner, a tap plays that mood's raw
 * sound and ends the previous player, and teardown ends the current player. Each test gets a fresh
 * activity from the @Before method and reaches the player through the activity's mediaPlayer
 * field.
 */
package bhyy.com.mycat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GridView grid;

    @Before
    public void startActivity() {
        // The device's part: every clip is one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() runs create, start and resume, so the grid and banner are laid out and shown.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.main_grid);
    }

    @Test
    public void startShowsTheMoodGridAndTheBanner() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each adapter item is a Map whose "text" key holds the cell's label.
            names.add((String) ((Map<?, ?>) grid.getAdapter().getItem(i)).get("text"));
        }
        assertEquals(Arrays.asList("Belongs to me", "Friendly", "Interested", "Satisfied", "Relaxed",
                "Angry", "Worried", "Anxious", "Trusting", "Afraid", "Frightened", "Furious",
                "Disgusted", "Stretching", "Calling a companion"), names);
        View banner = activity.findViewById(R.id.adView_bottom);
        assertTrue(banner instanceof AdView);
        assertTrue(banner.isShown());
    }

    @Test
    public void tapPlaysThatMoodsClipAndStopsThePreviousOne() {
        // Position 6 is "Worried" in the list above; the clicked view may be null here.
        grid.performItemClick(null, 6, 6);
        MediaPlayer first = activity.mediaPlayer;
        assertEquals(R.raw.worry, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());

        // Position 10 is "Frightened", which maps to the fright clip.
        grid.performItemClick(null, 10, 10);
        assertEquals(R.raw.fright, shadowOf(activity.mediaPlayer).getSourceResId());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertFalse(first.isPlaying());
        // END means the first player was released, not merely stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void destroyStopsAndReleasesThePlayer() {
        grid.performItemClick(null, 0, 0);
        MediaPlayer playing = activity.mediaPlayer;
        // Steps through pause and stop before destroy, in the same order as a real teardown.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }
}
