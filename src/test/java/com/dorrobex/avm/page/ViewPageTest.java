/*
 * Opens a page from the examples directory with avm commands and checks, in order, the lines the
 * page prints over its life: script loading, view lookup, show and hide, result listeners and
 * teardown. One Scripts keeps its host across run calls, so a later call sees the page that an
 * earlier call left.
 */
package com.dorrobex.avm.page;

import static org.junit.Assert.assertEquals;

import com.caldalia.www.Scripts;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPageTest {

    @Test
    public void runsAPageFromOpenToDestroy() throws Exception {
        Scripts scripts = new Scripts();
        // Both once registrations fire on result 7, and neither answers result 8; only the plain
        // listener does. A find for an unknown name and a find with no name both answer null.
        List<String> out = scripts.run("avm open main.js", "avm view title .title", "avm view list #list",
                "avm find list", "avm find nothing", "avm find", "avm show", "avm hide", "avm once", "avm once", "avm result 7", "avm result 8",
                "avm post 1000", "avm clear", "avm bound", "wait 1500");
        assertEquals(List.of("avm scripts <- [$api.js, examples/main.js]", "avm find <- list", "avm find <- null",
                "avm find <- null", "bridge <- onShow", "bridge <- onshow", "bridge <- onHide", "bridge <- onhide",
                "listener <- result 7", "once <- result 7", "once <- result 7", "listener <- result 8", "loader <- cancel", "renderer <- destroy", "avm bound <- body false",
                "avm bound <- title false", "avm bound <- list false"), out);
        // After destroy, the delayed post prints nothing; only the loader cancel and the renderer
        // destroy appear.
        assertEquals(List.of("loader <- cancel", "renderer <- destroy"), scripts.run("avm post 100", "avm destroy", "wait 500"));
        // the page is destroyed and its host not: the post is dropped
        assertEquals(List.of(), scripts.run("avm post 100", "wait 500"));
    }

    @Test
    public void edgeColourIsTheHostsThenTheThemes() throws Exception {
        Scripts scripts = new Scripts();
        scripts.run("avm open main.js");
        // Given a colour, edge echoes it back; with no colour, the theme's colour comes back.
        assertEquals(List.of("avm edge <- #ff336699", "avm edge <- #fff5f5f5"), scripts.run("avm edge #ff336699", "avm edge"));
    }

    @Test
    public void missingPageScriptIsLeftOut() throws Exception {
        // The page script is left out of the list, so only $api.js is reported.
        assertEquals(List.of("avm scripts <- [$api.js]"), new Scripts().run("avm open none/missing.js"));
    }
}
