/*
 * Checks how StyleConverter maps integer style codes and strings to Yoga enums and values; it runs
 * without the device runner because no Android view is involved. Known codes map to fixed
 * constants, unknown codes fall back to a default for each property, and position types convert
 * both ways.
 */
package com.dorrobex.yogastyle;

import static org.junit.Assert.assertEquals;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaUnit;
import com.facebook.yoga.YogaWrap;

import org.junit.Test;

public class StyleConverterTest {

    @Test
    public void mapsCodesAndValuesToYoga() {
        assertEquals(YogaFlexDirection.ROW_REVERSE, StyleConverter.flexDirectionOf(1));
        assertEquals(YogaWrap.WRAP, StyleConverter.toWrap(1));
        assertEquals(YogaAlign.BASELINE, StyleConverter.toAlignItems(3));
        assertEquals(YogaAlign.SPACE_BETWEEN, StyleConverter.toAlignContent(3));
        assertEquals(YogaJustify.SPACE_AROUND, StyleConverter.toJustifyContent(4));
        // -1 maps to AUTO for align-self. Code 3, which means BASELINE for align-items, falls back
        // to FLEX_START for align-self.
        assertEquals(YogaAlign.AUTO, StyleConverter.toAlignSelf(-1));
        assertEquals(YogaUnit.PERCENT, StyleConverter.parseValue("50%").unit);
        assertEquals(YogaUnit.POINT, StyleConverter.parseValue("12").unit);
        assertEquals(YogaUnit.AUTO, StyleConverter.parseValue("auto").unit);
        // parseFloat drops the percent sign and keeps the number, so "50%" gives 50, not 0.5.
        assertEquals(50f, StyleConverter.parseFloat("50%"), 0f);
    }

    @Test
    public void unknownCodesGiveTheirDefaults() {
        // Out-of-range codes on either side, such as 7, 9 or -2, return the default rather than
        // failing.
        assertEquals(YogaFlexDirection.COLUMN, StyleConverter.flexDirectionOf(7));
        assertEquals(YogaWrap.NO_WRAP, StyleConverter.toWrap(-2));
        assertEquals(YogaAlign.FLEX_START, StyleConverter.toAlignItems(9));
        assertEquals(YogaAlign.FLEX_START, StyleConverter.toAlignContent(9));
        assertEquals(YogaAlign.FLEX_START, StyleConverter.toAlignSelf(3));
        assertEquals(YogaJustify.FLEX_START, StyleConverter.toJustifyContent(9));
        assertEquals(YogaDisplay.FLEX, StyleConverter.toDisplay(9));
        assertEquals(YogaOverflow.VISIBLE, StyleConverter.toOverflow(9));
        assertEquals(YogaPositionType.RELATIVE, StyleConverter.toPositionType(9));
    }

    @Test
    public void positionCodesRoundTrip() {
        // Each of the codes 0, 1 and 2 converts to a position type and back unchanged.
        for (int code = 0; code <= 2; code++) {
            assertEquals(code, StyleConverter.toPositionCode(StyleConverter.toPositionType(code)));
        }
    }
}
