/*
 * Drives LeCast's casting calls against fake receivers added with receiver lines and checks the
 * answers. Each receiver line gives a name, an IP address, a uid, a nine-digit code and a QR
 * string. Calls need init first, and play needs a connected receiver or a direct-play target.
 * Every playback state change, including those caused by pause, resume and stop, prints as an
 * answer to the play call.
 */
package com.velveren.lecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldalia.www.Scripts;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeCastTest {

    /**
     * This IP matches the Hall receiver added in ready().
     */
    private static final String HALL = "{\"serviceInfoIp\":\"10.0.0.10\"}";

    private static Scripts ready() throws Exception {
        Scripts scripts = new Scripts();
        // Init and then browse, so connect can look receivers up by IP. Nothing is connected yet.
        scripts.run("receiver add Hall 10.0.0.10 uid-hall 123456789 qr-hall", "receiver add Study 10.0.0.11 uid-study 987654321 qr-study",
                "LeCast.initLeCast {}", "LeCast.browse {}");
        return scripts;
    }

    @Test
    public void connectsAndPlaysOnAReceiver() throws Exception {
        Scripts scripts = ready();
        // Connecting to Hall's IP answers result 1.
        assertTrue(scripts.run("LeCast.connect " + HALL).get(0).endsWith("\"result\":1}"));
        // During the 1000 ms wait the receiver reports playing and then one progress update at
        // position 1 with duration 0.
        List<String> out = scripts.run("LeCast.play {\"mediaType\":3,\"netUrl\":\"http://m.test/a.mp4\"}", "wait 1000",
                "LeCast.pause {}", "LeCast.stop {}", "receiver show Hall");
        assertEquals(List.of("LeCast.play <- {\"status\":1,\"msg\":\"正在加载\"}", "LeCast.play <- {\"status\":2,\"msg\":\"正在播放\"}",
                "LeCast.play <- {\"status\":25,\"msg\":\"播放进度已更新\",\"duration\":0,\"position\":1}",
                "LeCast.play <- {\"status\":3,\"msg\":\"暂停播放\"}", "LeCast.play <- {\"status\":5,\"msg\":\"播放结束\"}",
                "receiver Hall online=true media=http://m.test/a.mp4 state=stopped volume=50"), out);
    }

    @Test
    public void everyMethodButInitNeedsInit() throws Exception {
        // Without init, even play answers result 0.
        assertEquals(List.of("LeCast.play <- {\"result\":0,\"msg\":\"请先初始化模块\"}"), new Scripts().run("LeCast.play {}"));
    }

    @Test
    public void connectFindsBrowsedReceiversAndReportsRefusals() throws Exception {
        Scripts scripts = ready();
        // An IP not among the browsed receivers is refused.
        assertEquals("LeCast.connect <- {\"result\":0,\"msg\":\"没有找到指定ip的设备\"}",
                scripts.run("LeCast.connect {\"serviceInfoIp\":\"10.0.0.99\"}").get(0));
        // A receiver that refuses is named in the answer along with its uid.
        assertEquals("LeCast.connect <- {\"msg\":\"Hall连接拒绝\",\"result\":0,\"deviceName\":\"Hall\",\"deviceUid\":\"uid-hall\"}",
                scripts.run("receiver refuse Hall", "LeCast.connect " + HALL).get(0));
        // A four-digit code and a nine-character code containing a letter both fail the nine-digit
        // check. Study's nine-digit code connects and answers isPin 1.
        assertEquals("LeCast.pinConnect <- {\"result\":0,\"msg\":\"pin码不能为空或pin码不等于9位\"}",
                scripts.run("LeCast.pinConnect {\"pinCode\":\"1234\"}").get(0));
        assertEquals("LeCast.pinConnect <- {\"result\":0,\"msg\":\"pin码不能为空或pin码不等于9位\"}",
                scripts.run("LeCast.pinConnect {\"pinCode\":\"12345678a\"}").get(0));
        assertTrue(scripts.run("LeCast.pinConnect {\"pinCode\":\"987654321\"}").get(0).startsWith("LeCast.pinConnect <- {\"isPin\":1,"));
    }

    @Test
    public void playChecksItsTargetAndParams() throws Exception {
        Scripts scripts = ready();
        // Play with nothing connected and no direct target is rejected.
        assertEquals("LeCast.play <- {\"result\":0,\"msg\":\"请先连接设备\"}", scripts.run("LeCast.play {\"mediaType\":3,\"netUrl\":\"u\"}").get(0));
        // directPlay 1 looks up connectedTargetIp among the browsed receivers.
        assertEquals("LeCast.play <- {\"result\":0,\"msg\":\"没有找到指定ip的设备\"}",
                scripts.run("LeCast.play {\"directPlay\":1,\"connectedTargetIp\":\"10.0.0.99\",\"mediaType\":3,\"netUrl\":\"u\"}").get(0));
        scripts.run("LeCast.connect " + HALL);
        // After connecting, mediaType 7 and a missing URL are each rejected with their own
        // message.
        assertEquals("LeCast.play <- {\"result\":0,\"msg\":\"mediaType传参错误\"}", scripts.run("LeCast.play {\"mediaType\":7,\"netUrl\":\"u\"}").get(0));
        assertEquals("LeCast.play <- {\"result\":0,\"msg\":\"localUrl或netUrl传参错误\"}", scripts.run("LeCast.play {\"mediaType\":3}").get(0));
    }

    @Test
    public void errorsMapToTheirStatusCodes() throws Exception {
        Scripts scripts = ready();
        scripts.run("LeCast.connect " + HALL);
        assertEquals(List.of("LeCast.play <- {\"status\":7,\"msg\":\"文件不存在\"}"),
                scripts.run("LeCast.play {\"mediaType\":3,\"localUrl\":\"widget://none.mp4\"}"));
        // subList(3, 4) keeps only the fourth line, the answer to the pause sent after the stop:
        // status 21.
        assertEquals(List.of("LeCast.play <- {\"status\":21,\"msg\":\"暂停无响应\"}"),
                scripts.run("LeCast.play {\"directPlay\":2,\"mediaType\":3,\"netUrl\":\"u\"}", "LeCast.stop {}", "LeCast.pause {}").subList(3, 4));
        // Resume and stop after that answer status 23 and status 20.
        assertEquals(List.of("LeCast.play <- {\"status\":23,\"msg\":\"恢复无响应\"}", "LeCast.play <- {\"status\":20,\"msg\":\"退出播放无响应\"}"),
                scripts.run("LeCast.resume {}", "LeCast.stop {}"));
        scripts.run("LeCast.play {\"mediaType\":3,\"netUrl\":\"u\"}");
        // Once Hall goes offline, pause answers status 8.
        assertEquals(List.of("LeCast.play <- {\"status\":8,\"msg\":\"IM TV不在线\"}"), scripts.run("receiver off Hall", "LeCast.pause {}"));
        // On a fresh host that never connected, play with directPlay 2 answers status 19.
        assertEquals(List.of("LeCast.play <- {\"status\":19,\"msg\":\"播放无响应\"}"),
                ready().run("LeCast.play {\"directPlay\":2,\"mediaType\":3,\"netUrl\":\"u\"}"));
    }
}
