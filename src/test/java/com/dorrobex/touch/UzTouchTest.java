/*
 * Drives the UzTouch fingerprint calls against a fake device whose permission, sensor, keyguard
 * and enrolled finger are set by script lines, and checks the status and code in each answer.
 * Finger events and platform errors are answered through the verify call. The answers are compared
 * as exact strings, so key order matters: failure answers put code first, error answers put status
 * first.
 */
package com.dorrobex.touch;

import static org.junit.Assert.assertEquals;

import com.caldalia.www.Scripts;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UzTouchTest {

    /**
     * Meets each condition that isValid checks, so a test starting from here gets a true answer.
     */
    private static final String[] READY = {
            "grant android.permission.USE_FINGERPRINT", "fingerprint sensor", "keyguard secure", "fingerprint enroll"};

    @Test
    public void verifiesAGoodFingerAfterIsValid() throws Exception {
        Scripts scripts = new Scripts();
        scripts.run(READY);
        List<String> out = scripts.run("UzTouch.isValid {}", "UzTouch.verify {}", "fingerprint good");
        assertEquals(List.of("UzTouch.isValid <- {\"status\":true}", "UzTouch.verify <- {\"status\":true}"), out);
    }

    @Test
    public void isValidChecksPermissionThenSensorThenLockThenFinger() throws Exception {
        Scripts scripts = new Scripts();
        // The sensor is present but permission is missing, which gives code 2.
        assertEquals("UzTouch.isValid <- {\"status\":false,\"code\":2}", scripts.run("fingerprint sensor", "UzTouch.isValid {}").get(0));
        // Permission and a finger are now present but there is no secure keyguard, which gives
        // code 4.
        assertEquals("UzTouch.isValid <- {\"status\":false,\"code\":4}",
                scripts.run("grant android.permission.USE_FINGERPRINT", "fingerprint enroll", "UzTouch.isValid {}").get(0));
        // Once the keyguard is secure, every check passes.
        assertEquals("UzTouch.isValid <- {\"status\":true}", scripts.run("keyguard secure", "UzTouch.isValid {}").get(0));
    }

    @Test
    public void isValidWithoutAFingerprintServiceFindsNoSensor() throws Exception {
        // Permission is granted but there is no fingerprint service, which gives code 3.
        assertEquals(List.of("UzTouch.isValid <- {\"status\":false,\"code\":3}"),
                new Scripts().run("grant android.permission.USE_FINGERPRINT", "fingerprint none", "UzTouch.isValid {}"));
    }

    @Test
    public void thirdFailureAsksToWaitAndLaterOnesAreSilentUntilASuccess() throws Exception {
        Scripts scripts = new Scripts();
        scripts.run(READY);
        scripts.run("UzTouch.isValid {}", "UzTouch.verify {}");
        // Seven attempts give six answers. The third failure answers code 2, and after the success
        // a failure answers code 4 again.
        List<String> out = scripts.run("fingerprint bad", "fingerprint bad", "fingerprint bad", "fingerprint bad",
                "fingerprint bad", "fingerprint good", "fingerprint bad");
        assertEquals(List.of(
                "UzTouch.verify <- {\"code\":4,\"status\":false}",
                "UzTouch.verify <- {\"code\":4,\"status\":false}",
                "UzTouch.verify <- {\"code\":2,\"status\":false}",
                "UzTouch.verify <- {\"code\":4,\"status\":false}",
                "UzTouch.verify <- {\"status\":true}",
                "UzTouch.verify <- {\"code\":4,\"status\":false}"), out);
    }

    @Test
    public void lockoutCancelAndOtherErrorsHaveTheirCodes() throws Exception {
        Scripts scripts = new Scripts();
        scripts.run(READY);
        scripts.run("UzTouch.isValid {}", "UzTouch.verify {}");
        scripts.run("fingerprint bad", "fingerprint bad", "fingerprint bad", "fingerprint bad", "fingerprint bad");
        // Error 7 is the platform's lockout code and is answered as code 3.
        assertEquals(List.of("UzTouch.verify <- {\"status\":false,\"code\":3}"), scripts.run("fingerprint error 7"));
        // a verify after the lockout counts its failures from the first again
        assertEquals(List.of("UzTouch.verify <- {\"code\":4,\"status\":false}"), scripts.run("UzTouch.verify {}", "fingerprint bad"));
        // Error 3, the platform's timeout code, is answered as code 4.
        assertEquals(List.of("UzTouch.verify <- {\"status\":false,\"code\":4}"), scripts.run("fingerprint error 3"));
        scripts.run("UzTouch.cancelVerify {}", "UzTouch.verify {}");
        // Error 5, the platform's cancel code, is answered as code 1 when a new verify follows
        // cancelVerify.
        assertEquals(List.of("UzTouch.verify <- {\"status\":false,\"code\":1}"), scripts.run("fingerprint error 5"));
    }
}
