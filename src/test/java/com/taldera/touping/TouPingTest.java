/*
 * Drives TouPing's casting calls against fake renderers that tv lines add and remove, and checks
 * the answers and the state a renderer ends in, as printed by tv show. Each browse is followed by
 * a 1000 ms wait before its answer is expected. play picks a renderer by index; without an index
 * it goes to the first.
 */
package com.taldera.touping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldalia.www.Scripts;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// TouPing keeps its play state in a static field: each test that plays ends with a stop.
@RunWith(RobolectricTestRunner.class)
public class TouPingTest {

    private static final String BROWSE = "TouPing.browse {}";

    /** One renderer on the network, found by a browse. */
    private static Scripts withOne() throws Exception {
        Scripts scripts = new Scripts();
        // The browse answer is discarded, so the test's first run shows only its own lines.
        scripts.run("tv add One", BROWSE, "wait 1000");
        return scripts;
    }

    @Test
    public void browsesAndDrivesARenderer() throws Exception {
        Scripts scripts = new Scripts();
        // With no renderer found, browse answers false and play answers result false.
        assertEquals(List.of("TouPing.browse <- {\"status\":false}", "TouPing.play <- {\"result\":false}"),
                scripts.run(BROWSE, "wait 1000", "TouPing.play {\"url\":\"http://m.test/a.mp4\"}"));
        scripts.run("tv add One", "tv add Two");
        assertEquals(List.of("TouPing.browse <- {\"status\":true,\"deviceList\":[{\"index\":0,\"name\":\"One\"},{\"index\":1,\"name\":\"Two\"}]}"),
                scripts.run(BROWSE, "wait 1000"));
        // All seven calls answer result true. The final state shows that playUrl replaced the
        // first URL, that the seek value 125 counts seconds (shown as 00:02:05), and that the
        // volume 30 is kept.
        List<String> out = scripts.run("TouPing.play {\"index\":1,\"url\":\"http://m.test/a.mp4\"}", "TouPing.pause {}",
                "TouPing.play {\"index\":1}", "TouPing.seek {\"value\":125}", "TouPing.volume {\"value\":30}",
                "TouPing.playUrl {\"url\":\"http://m.test/b.mp4\"}", "TouPing.stop {}", "tv show Two");
        for (String answer : out.subList(0, 7)) {
            assertTrue(answer, answer.endsWith("<- {\"result\":true}"));
        }
        // tv show prints the renderer's uri, transport state, last seek target, volume, and the
        // DIDL-Lite metadata sent with the media.
        assertTrue(out.get(7), out.get(7).startsWith("tv Two: uri=http://m.test/b.mp4 state=STOPPED seek=00:02:05 volume=30 metadata=<?xml"));
    }

    @Test
    public void playStartsTheRendererAndAnswersAgainWhilePlaying() throws Exception {
        Scripts scripts = withOne();
        // There is no index 1 with only one renderer, so play fails.
        assertEquals(List.of("TouPing.play <- {\"result\":false}"), scripts.run("TouPing.play {\"index\":1,\"url\":\"http://m.test/a.mp4\"}"));
        scripts.run("TouPing.play {\"url\":\"http://m.test/a.mp4\"}");
        assertTrue(scripts.run("tv show One").get(0).startsWith("tv One: uri=http://m.test/a.mp4 state=PLAYING"));
        // A second play while playing switches to the new URL and answers true.
        assertEquals(List.of("TouPing.play <- {\"result\":true}"), scripts.run("TouPing.play {\"url\":\"http://m.test/b.mp4\"}"));
        assertTrue(scripts.run("tv show One").get(0).startsWith("tv One: uri=http://m.test/b.mp4 state=PLAYING"));
        scripts.run("TouPing.stop {}");
    }

    @Test
    public void pauseAndPlayResumeTheSameMedia() throws Exception {
        Scripts scripts = withOne();
        scripts.run("TouPing.play {\"url\":\"http://m.test/a.mp4\"}", "TouPing.pause {}");
        assertTrue(scripts.run("tv show One").get(0).contains("state=PAUSED_PLAYBACK"));
        // While paused, play resumes the paused URL and ignores the URL given.
        scripts.run("TouPing.play {\"url\":\"http://m.test/other.mp4\"}");
        assertTrue(scripts.run("tv show One").get(0).startsWith("tv One: uri=http://m.test/a.mp4 state=PLAYING"));
        scripts.run("TouPing.stop {}");
    }

    @Test
    public void sendsTheMediaAsADidlLiteVideoItem() throws Exception {
        Scripts scripts = withOne();
        // The URL contains &, < and >, which must reach the metadata as XML entities.
        scripts.run("TouPing.play {\"url\":\"http://m.test/a.mp4?x=1&y=<2>\"}", "TouPing.stop {}");
        String shown = scripts.run("tv show One").get(0);
        // 9 is the length of "metadata=", so the substring is everything after it.
        String metadata = shown.substring(shown.indexOf("metadata=") + 9);
        // The item id, title and artist are fixed values. The date is matched by pattern, not by
        // value.
        assertTrue(metadata, metadata.matches("<\\?xml version=\"1.0\"\\?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" "
                + "xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\"><item id=\"id\" parentID=\"0\" restricted=\"0\">"
                + "<dc:title>name</dc:title><upnp:artist>unknow</upnp:artist><upnp:class>object.item.videoItem</upnp:class>"
                + "<dc:date>\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d</dc:date><res protocolInfo=\"http-get:\\*:\\*/\\*:\\*\"  >"
                + "http://m.test/a.mp4\\?x=1&amp;y=&lt;2&gt;</res></item></DIDL-Lite>"));
    }

    @Test
    public void seekSendsHoursMinutesAndSeconds() throws Exception {
        Scripts scripts = withOne();
        scripts.run("TouPing.play {\"url\":\"http://m.test/a.mp4\"}", "TouPing.seek {\"value\":360005}", "TouPing.stop {}");
        // 360005 seconds is 100 hours and 5 seconds, so hours do not wrap at 24 and here take
        // three digits.
        assertTrue(scripts.run("tv show One").get(0).contains("seek=100:00:05"));
    }

    @Test
    public void theListFollowsTheRenderersThatComeAndGo() throws Exception {
        Scripts scripts = new Scripts();
        // Removing One leaves Two alone, listed at index 0.
        scripts.run("tv add One", "tv add Two", "tv remove One");
        assertEquals(List.of("TouPing.browse <- {\"status\":true,\"deviceList\":[{\"index\":0,\"name\":\"Two\"}]}"),
                scripts.run(BROWSE, "wait 1000"));
        scripts.run("tv add One", "tv remove Two", "tv remove One");
        // Once every renderer is removed, browse answers false again.
        assertEquals(List.of("TouPing.browse <- {\"status\":false}"), scripts.run(BROWSE, "wait 1000"));
    }
}
