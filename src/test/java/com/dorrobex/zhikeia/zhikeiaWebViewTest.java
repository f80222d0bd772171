/*
 * Opens zhikeiaWebView on a fake page whose loaded resources, finish and errors arrive as page
 * lines, and checks which addresses are reported and what the load and history calls answer.
 * Reports go to the call that started the current load, ia or loadUrl.
 */
package com.dorrobex.zhikeia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldalia.www.Scripts;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zhikeiaWebViewTest {

    /**
     * A 320 by 400 view with a 2000 ms timeout, after which resource reports stop.
     */
    private static final String IA = "zhikeiaWebView.ia {\"rect\":{\"w\":320,\"h\":400},\"url\":\"http://s.test/a.html\",\"timeout\":2000}";

    @Test
    public void reportsVideoAddressesAndThePage() throws Exception {
        Scripts scripts = new Scripts();
        List<String> out = scripts.run(IA, "page resource http://s.test/a.css", "page resource http://c.test/v.mp4", "page finished");
        // The stylesheet is not reported, but the video is. JSON writes each slash as a backslash
        // and a slash. A finished load answers result 2 with the main URL.
        assertEquals(List.of("zhikeiaWebView.ia <- {\"url\":\"http:\\/\\/c.test\\/v.mp4\"}",
                "zhikeiaWebView.ia <- {\"result\":2,\"MainUrl\":\"http:\\/\\/s.test\\/a.html\"}"), out);
        assertNotNull(scripts.host.getActivity().findViewById(R.id.webView));
        scripts.run("zhikeiaWebView.closeView {}");
        assertNull(scripts.host.getActivity().findViewById(R.id.webView));
        // Opening twice still leaves a single webView shown.
        scripts.run(IA, IA);
        assertEquals(1, scripts.host.shown("webView").size());
    }

    @Test
    public void stopsReportingAfterTheTimeoutUntilTheNextLoad() throws Exception {
        Scripts scripts = new Scripts();
        scripts.run(IA, "page finished");
        // At 1900 ms, inside the 2000 ms timeout, one resource is still reported.
        assertEquals(1, scripts.run("wait 1900", "page resource http://c.test/1.flv").size());
        // At 2100 ms reports have stopped, and the page error prints nothing either.
        assertEquals(List.of(), scripts.run("wait 200", "page resource http://c.test/2.flv", "page error unreachable"));
        // A new loadUrl starts reporting again, now as answers to loadUrl.
        assertEquals(List.of("zhikeiaWebView.loadUrl <- {\"url\":\"http:\\/\\/c.test\\/3.avi\"}"),
                scripts.run("zhikeiaWebView.loadUrl {\"url\":\"http://s.test/b.html\"}", "page resource http://c.test/3.avi"));
    }

    @Test
    public void loadErrorsAndHistoryAnswerWithResults() throws Exception {
        Scripts scripts = new Scripts();
        List<String> out = scripts.run(IA, "page error unreachable", "zhikeiaWebView.historyBack {}");
        // A load error answers result 2, the same as a finished load.
        assertTrue(out.get(0).startsWith("zhikeiaWebView.ia <- {\"result\":2,"));
        // With no history, back answers result 0.
        assertTrue(out.get(1).startsWith("zhikeiaWebView.historyBack <- {\"result\":0,"));
        out = scripts.run("page finished", "zhikeiaWebView.loadUrl {\"url\":\"http://s.test/b.html\"}", "page finished",
                "zhikeiaWebView.historyBack {}", "zhikeiaWebView.historyForward {}");
        // After a second page finishes, back and forward each answer result 1.
        assertTrue(out.get(out.size() - 2).startsWith("zhikeiaWebView.historyBack <- {\"result\":1,"));
        assertTrue(out.get(out.size() - 1).startsWith("zhikeiaWebView.historyForward <- {\"result\":1,"));
    }
}
