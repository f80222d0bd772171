/*
 * Drives the Acc5Util volume and brightness calls through a fresh host in each test and compares
 * the exact lines each call prints. Values are fractions from 0 to 1. Volumes come back as
 * two-decimal strings, one per stream. Brightness comes back as a bare number.
 */
package com.caldarex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldalia.www.Scripts;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Acc5UtilTest {

    @Test
    public void setsAndReadsVolumeAndBrightness() throws Exception {
        // Setting 0.5 on 15 music steps is 7.5, and the level read back is 7, which prints as
        // 0.47. The setBrightness answer at index 2 is printed but never checked.
        List<String> out = new Scripts().run(
                "Acc5Util.setVol {\"value\":0.5}",
                "Acc5Util.getVol {}",
                "Acc5Util.setBrightness {\"value\":0.3}",
                "Acc5Util.getBrightness {}");
        assertEquals("Acc5Util.setVol <- {\"cmd\":\"setvol\",\"status\":true}", out.get(0));
        // music 7 of 15, system 3 of 7
        assertEquals("Acc5Util.getVol <- {\"cmd\":\"getvol\",\"data\":{\"system\":\"0.43\",\"music\":\"0.47\","
                + "\"call\":\"0.00\",\"ring\":\"0.00\",\"alarm\":\"0.00\",\"notice\":\"0.00\"}}", out.get(1));
        assertEquals("Acc5Util.getBrightness <- {\"cmd\":\"getBrightness\",\"data\":0.3}", out.get(3));
    }

    @Test
    public void capsBrightnessAtOne() throws Exception {
        // A value of 4 reads back as 1, printed with no decimal part.
        List<String> out = new Scripts().run("Acc5Util.setBrightness {\"value\":4}", "Acc5Util.getBrightness {}");
        assertEquals("Acc5Util.getBrightness <- {\"cmd\":\"getBrightness\",\"data\":1}", out.get(1));
    }

    @Test
    public void reportsWithADotWhereTheLocaleWritesACommaForIt() throws Exception {
        Locale locale = Locale.getDefault();
        // Germany writes decimals with a comma, so 0.47 would print as 0,47 if the formatting
        // followed the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            List<String> out = new Scripts().run("Acc5Util.setVol {\"value\":0.5}", "Acc5Util.getVol {}",
                    "Acc5Util.setBrightness {\"value\":0.3}", "Acc5Util.getBrightness {}");
            assertTrue(out.get(1), out.get(1).contains("\"music\":\"0.47\""));
            assertEquals("Acc5Util.getBrightness <- {\"cmd\":\"getBrightness\",\"data\":0.3}", out.get(3));
        } finally {
            // The default locale is shared by the whole JVM, so it is put back to keep later tests
            // on the original formatting.
            Locale.setDefault(locale);
        }
    }
}
