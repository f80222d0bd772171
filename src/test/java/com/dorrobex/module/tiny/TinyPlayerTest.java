/*
 * Opens tinyPlayer on a three-item list with one custom button style, drives it by taps, clicks
 * and API calls, and checks which URL the player view holds and which events the open call
 * reports. The helpers search the activity's view tree for the player view and read its URL. They
 * also drop the lines ending in code 1, so tests compare only the other events.
 */
package com.dorrobex.module.tiny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.caldalia.www.Scripts;
import com.dorrobex.module.tiny.view.FixdPlayView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TinyPlayerTest {

    /**
     * Each item's own index field starts at 1, while playIndex and the reported index count from
     * 0: playIndex 2 plays the item marked 3.
     */
    private static final String ITEMS = "[{\"vid\":\"v0\",\"url\":\"http://m.test/0.mp4\",\"index\":\"1\"},"
            + "{\"vid\":\"v1\",\"url\":\"http://m.test/1.mp4\",\"index\":\"2\"},{\"vid\":\"v2\",\"url\":\"http://m.test/2.mp4\",\"index\":\"3\"}]";
    /**
     * The custom control covers x 250 to 300 and y 10 to 40, so a tap at 275, 25 falls inside it
     * and reports code 21 with the current item's vid.
     */
    private static final String STYLE = "{\"rect\":{\"w\":30,\"h\":30},\"x\":250,\"y\":10,\"w\":50,\"h\":30,\"code\":21,"
            + "\"text\":\"HD\",\"backgroundColor\":\"#3366cc\",\"processColor\":\"#ff9900\",\"type\":\"small\",\"autoHidden\":false}";

    private static Scripts opened() throws Exception {
        Scripts scripts = new Scripts();
        // The media is 20000 ms long. The 500 ms wait lets the first item start before a test
        // inspects it.
        scripts.run("media length 20000", "tinyPlayer.open {\"rect\":{\"w\":320,\"h\":200},\"data\":" + ITEMS
                + ",\"styles\":[" + STYLE + "]}", "wait 500");
        return scripts;
    }

    private static String playing(Scripts scripts) {
        List<View> views = new ArrayList<>();
        find(scripts.host.getActivity().getWindow().getDecorView(), views);
        // Reads the private mUrl field of the first player view found. If no player view is in the
        // tree, get(0) throws.
        return ReflectionHelpers.getField(views.get(0), "mUrl");
    }

    /**
     * Searches depth first and stops at a player view, so it never looks inside one.
     */
    private static void find(View view, List<View> found) {
        if (view instanceof FixdPlayView) {
            found.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> codes(List<String> out) {
        List<String> codes = new ArrayList<>();
        for (String line : out) {
            // Lines ending in "code":1} are dropped. A next call produces one such line carrying
            // the new item's vid.
            if (!line.contains("\"code\":1}")) {
                codes.add(line);
            }
        }
        return codes;
    }

    @Test
    public void opensPlaysReportsAndCloses() throws Exception {
        Scripts scripts = opened();
        assertEquals("http://m.test/0.mp4", playing(scripts));
        assertEquals(List.of("tinyPlayer.open <- {\"code\":21,\"text\":\"自定义控件点击事件\",\"vid\":\"v0\",\"uid\":\"\"}"),
                codes(scripts.run("tap 275 25")));
        // A tap at 160, 100, the centre of the 320 by 200 rect, brings up the controls, and 400 ms
        // later iv_play can be clicked; it reports code 7.
        assertEquals(List.of("tinyPlayer.open <- {\"code\":7,\"text\":\"暂停\",\"vid\":\"v0\",\"uid\":\"\"}"),
                codes(scripts.run("tap 160 100", "wait 400", "click iv_play")));
        List<String> out = scripts.run("tinyPlayer.next {}", "wait 1500");
        assertEquals("http://m.test/1.mp4", playing(scripts));
        // After next, the last line printed is a code 1 line for v1.
        assertTrue(out.get(out.size() - 1).matches(".*\"vid\":\"v1\".*\"code\":1}"));
        assertEquals(List.of("tinyPlayer.open <- {\"code\":21,\"text\":\"自定义控件点击事件\",\"vid\":\"v1\",\"uid\":\"\"}"),
                codes(scripts.run("tap 275 25")));
        assertEquals("tinyPlayer.isLock_sync <- false", scripts.run("tinyPlayer.isLock_sync {}").get(0));
        scripts.run("tinyPlayer.close {}");
        // After close, no seekBar is shown.
        assertEquals(List.of(), scripts.host.shown("seekBar"));
    }

    @Test
    public void nextPrevAndPlayIndexStepFromTheItemPlaying() throws Exception {
        Scripts scripts = opened();
        // prev on the first item answers only with a toast and leaves the item unchanged.
        assertEquals(List.of("toast: 没有上一集了!"), codes(scripts.run("tinyPlayer.prev {}")));
        scripts.run("tinyPlayer.playIndex {\"index\":2}");
        assertEquals("http://m.test/2.mp4", playing(scripts));
        assertEquals(List.of("toast: 没有下一集了!"), codes(scripts.run("tinyPlayer.next {}")));
        scripts.run("tinyPlayer.prev {}");
        assertEquals("http://m.test/1.mp4", playing(scripts));
        // Index 5 is past the three items, so the player stays on the item at index 1.
        scripts.run("tinyPlayer.playIndex {\"index\":5}");
        assertEquals("http://m.test/1.mp4", playing(scripts));
    }

    @Test
    public void episodeGridAndNextButtonSwitchItems() throws Exception {
        Scripts scripts = opened();
        List<String> out = codes(scripts.run("tap 160 100", "wait 400", "click fullscreen", "wait 400", "click iv_next", "wait 500"));
        assertEquals("tinyPlayer.open <- {\"vid\":\"v1\",\"uid\":\"\",\"index\":1,\"code\":11}", out.get(0));
        // The tap at 240, 400 lies below the 200 px rect, so it reaches the full-screen view.
        // textView 2 in the definition grid picks the third item.
        out = codes(scripts.run("tap 240 400", "wait 400", "click tv_definition", "click textView 2", "wait 500"));
        assertEquals("tinyPlayer.open <- {\"vid\":\"v2\",\"uid\":\"\",\"index\":2,\"code\":11}", out.get(0));
        assertEquals("http://m.test/2.mp4", playing(scripts));
    }

    @Test
    public void speedGridReopensOnTheSpeedChosen() throws Exception {
        Scripts scripts = opened();
        scripts.run("tap 160 100", "wait 400", "click fullscreen", "wait 400", "click tv_beishu", "click bs_textView 4", "click tv_beishu");
        // shown lists the views with that id in order. The parent of the fifth speed button
        // carries the red background that marks the speed chosen.
        View chosen = (View) scripts.host.shown("bs_textView").get(4).getParent();
        assertEquals(Color.RED, ((ColorDrawable) chosen.getBackground()).getColor());
    }

    @Test
    public void lockingInFullScreenHidesTheShotButton() throws Exception {
        Scripts scripts = opened();
        scripts.run("tap 160 100", "wait 400", "click fullscreen", "wait 400", "click lock");
        assertEquals(List.of(), scripts.host.shown("iv_shot"));
        scripts.run("click lock");
        assertEquals(1, scripts.host.shown("iv_shot").size());
    }

    @Test
    public void updateDataReplacesAnyItemOfTheList() throws Exception {
        Scripts scripts = opened();
        // Index -1 changes nothing and prints nothing.
        assertEquals(List.of(), scripts.run("tinyPlayer.updateData {\"index\":-1,\"data\":[{\"url\":\"http://m.test/8.mp4\"}]}"));
        // The data list holds a bare number before the object. Playing index 2 afterwards must
        // give the object's URL.
        scripts.run("tinyPlayer.updateData {\"index\":2,\"data\":[7,{\"url\":\"http://m.test/9.mp4\"}]}", "tinyPlayer.playIndex {\"index\":2}");
        assertEquals("http://m.test/9.mp4", playing(scripts));
    }

    @Test
    public void theListPlaysOnAtCompletion() throws Exception {
        Scripts scripts = opened();
        // The 500 ms open wait plus this 20500 ms passes the 20000 ms length, so completion moves
        // on to the second item.
        scripts.run("wait 20500");
        assertEquals("http://m.test/1.mp4", playing(scripts));
    }
}
