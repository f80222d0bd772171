/*
 * Runs the DkPlayer calls against a fake media source whose length and size are set by media
 * lines, and checks the state events, answers and views the player produces. State events print as
 * answers to the addOnVideoViewStateChangeListener call, so a test sees them only after that
 * listener is added, as opened() does.
 */
package com.dorrobex.dkplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.caldalia.www.Scripts;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DkPlayerTest {

    /**
     * A 320 by 180 rect with autoPlay off, so opening alone does not start playback.
     */
    private static final String OPEN = "DkPlayer.open {\"rect\":{\"w\":320,\"h\":180},\"url\":\"http://v.test/a.mp4\",\"autoPlay\":false}";
    private static final String EVENT = "DkPlayer.addOnVideoViewStateChangeListener <- ";

    private Scripts opened() throws Exception {
        Scripts scripts = new Scripts();
        // The 60000 ms length lets a later wait run past the end. The output of this run is
        // discarded, so each test's own run shows only what follows.
        scripts.run("media length 60000", OPEN, "DkPlayer.addOnVideoViewStateChangeListener {}");
        return scripts;
    }

    @Test
    public void playsPausesSeeksAndReleases() throws Exception {
        Scripts scripts = opened();
        // start goes through preparing, prepared and playing. The seekTo target of 30000 is read
        // back exactly while paused. release prints idle, and then the open call answers close.
        List<String> out = scripts.run("DkPlayer.start {}", "wait 500", "DkPlayer.pause {}",
                "DkPlayer.seekTo {\"seek\":30000}", "DkPlayer.getCurrentPosition {}", "DkPlayer.release {}");
        assertEquals(List.of(EVENT + "{\"playState\":\"STATE_PREPARING\"}", EVENT + "{\"playerState\":\"unfull\"}",
                EVENT + "{\"playState\":\"STATE_PREPARED\"}", EVENT + "{\"playState\":\"STATE_PLAYING\"}",
                EVENT + "{\"playState\":\"STATE_PAUSED\"}", "DkPlayer.getCurrentPosition <- {\"CurrentPosition\":30000}",
                EVENT + "{\"playState\":\"STATE_IDLE\"}", "DkPlayer.open <- {\"playerState\":\"close\"}"), out);
    }

    @Test
    public void titleDefaultsToTheUrl() throws Exception {
        Scripts scripts = opened();
        TextView title = scripts.host.getActivity().findViewById(xyz.doikki.videocontroller.R.id.title);
        // No title was given on open, so the title view shows the URL.
        assertEquals("http://v.test/a.mp4", title.getText().toString());
    }

    @Test
    public void completionAndErrorReachTheListener() throws Exception {
        Scripts scripts = opened();
        // 61000 ms of playing passes the 60000 ms length set in opened().
        assertTrue(scripts.run("DkPlayer.start {}", "wait 61000").contains(EVENT + "{\"playState\":\"STATE_PLAYBACK_COMPLETED\"}"));
        List<String> out = scripts.run("media fail http://v.test/b.mp4", "DkPlayer.setUrl {\"url\":\"http://v.test/b.mp4\"}", "wait 500");
        // The media fail line marks this URL, and the error state is the last line printed.
        assertEquals(EVENT + "{\"playState\":\"STATE_ERROR\"}", out.get(out.size() - 1));
    }

    @Test
    public void setUrlPlaysOnlyANewUrl() throws Exception {
        Scripts scripts = opened();
        // Setting the URL that is already open prints nothing at all.
        assertEquals(List.of(), scripts.run("DkPlayer.setUrl {\"url\":\"http://v.test/a.mp4\"}"));
        List<String> out = scripts.run("DkPlayer.setUrl {\"url\":\"http://v.test/c.mp4\",\"title\":\"C\"}");
        assertEquals(EVENT + "{\"playState\":\"STATE_PREPARING\"}", out.get(0));
        TextView title = scripts.host.getActivity().findViewById(xyz.doikki.videocontroller.R.id.title);
        assertEquals("C", title.getText().toString());
    }

    @Test
    public void opensWithoutARectAndTurnsFullScreenForALandscapeVideo() throws Exception {
        Scripts scripts = new Scripts();
        // With no rect and no listener added, the open answer is the only line printed.
        List<String> out = scripts.run("media length 60000", "media size 1280 720",
                "DkPlayer.open {\"url\":\"http://v.test/a.mp4\",\"enableFull\":true}", "wait 500");
        assertEquals(List.of("DkPlayer.open <- {\"playerState\":\"open\"}"), out);
        // A 1280 by 720 video is wider than it is tall, and with enableFull set the activity asks
        // for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, scripts.host.getActivity().getRequestedOrientation());
    }
}
