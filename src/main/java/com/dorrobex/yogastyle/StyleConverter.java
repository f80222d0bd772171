/*
 * Converts integer style codes and value strings into Yoga layout types. Each method is a
 * stateless static mapping from one numeric code to one enum value, with a fixed fallback for
 * codes outside its table. Fallbacks differ by method: column for flex direction, no-wrap for
 * wrap, flex-start for the align and justify mappings, flex for display, visible for overflow and
 * relative for position type. toPositionCode reverses toPositionType for the three types it maps.
 */
package com.dorrobex.yogastyle;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaValue;
import com.facebook.yoga.YogaWrap;

public class StyleConverter {

    /**
     * Delegates to YogaValue.parse, so the result keeps both the number and its unit.
     */
    public static YogaValue parseValue(String s) {
        return YogaValue.parse(s);
    }

    public static float parseFloat(String s) {
        // Drops the unit and returns only the number, so "50%" and "50" both give 50.
        return YogaValue.parse(s).value;
    }

    /**
     * Codes 0-3 map in the order row, row-reverse, column, column-reverse; any other code, such as
     * 7, gives COLUMN.
     */
    public static YogaFlexDirection flexDirectionOf(int i) {
        switch (i) {
            case 0:
                return YogaFlexDirection.ROW;
            case 1:
                return YogaFlexDirection.ROW_REVERSE;
            case 2:
                return YogaFlexDirection.COLUMN;
            case 3:
                return YogaFlexDirection.COLUMN_REVERSE;
        }
        return YogaFlexDirection.COLUMN;
    }

    /**
     * Codes 1 and 2 wrap; 0 and every other code give NO_WRAP.
     */
    public static YogaWrap toWrap(int code) {
        switch (code) {
            case 1:
                return YogaWrap.WRAP;
            case 2:
                return YogaWrap.WRAP_REVERSE;
            default:
                return YogaWrap.NO_WRAP;
        }
    }

    /**
     * Code 5 maps to AUTO; codes outside 0-5, such as -1 or 6, fall back to FLEX_START, the same
     * as 0.
     */
    public static YogaAlign toAlignItems(int code) {
        YogaAlign align;
        switch (code) {
            case 0:
                align = YogaAlign.FLEX_START;
                break;
            case 1:
                align = YogaAlign.FLEX_END;
                break;
            case 2:
                align = YogaAlign.CENTER;
                break;
            case 3:
                align = YogaAlign.BASELINE;
                break;
            case 4:
                align = YogaAlign.STRETCH;
                break;
            case 5:
                align = YogaAlign.AUTO;
                break;
            default:
                align = YogaAlign.FLEX_START;
                break;
        }
        return align;
    }

    /**
     * Codes 0-5 map to flex-start, flex-end, center, space-between, space-around and space-evenly;
     * any other code gives FLEX_START.
     */
    public static YogaJustify toJustifyContent(int code) {
        YogaJustify justify;
        switch (code) {
            case 0:
                justify = YogaJustify.FLEX_START;
                break;
            case 1:
                justify = YogaJustify.FLEX_END;
                break;
            case 2:
                justify = YogaJustify.CENTER;
                break;
            case 3:
                justify = YogaJustify.SPACE_BETWEEN;
                break;
            case 4:
                justify = YogaJustify.SPACE_AROUND;
                break;
            case 5:
                justify = YogaJustify.SPACE_EVENLY;
                break;
            default:
                justify = YogaJustify.FLEX_START;
                break;
        }
        return justify;
    }

    /**
     * The table differs from toAlignItems: 3 and 4 are SPACE_BETWEEN and SPACE_AROUND, 5 is
     * STRETCH and 6 is AUTO, so one code means different alignments depending on the property.
     */
    public static YogaAlign toAlignContent(int code) {
        YogaAlign align;
        switch (code) {
            case 0:
                align = YogaAlign.FLEX_START;
                break;
            case 1:
                align = YogaAlign.FLEX_END;
                break;
            case 2:
                align = YogaAlign.CENTER;
                break;
            case 3:
                align = YogaAlign.SPACE_BETWEEN;
                break;
            case 4:
                align = YogaAlign.SPACE_AROUND;
                break;
            case 5:
                align = YogaAlign.STRETCH;
                break;
            case 6:
                align = YogaAlign.AUTO;
                break;
            default:
                align = YogaAlign.FLEX_START;
                break;
        }
        return align;
    }

    /**
     * Code 1 gives NONE; 0 and any other code give FLEX.
     */
    public static final YogaDisplay toDisplay(int code) {
        switch (code) {
            case 0:
                return YogaDisplay.FLEX;
            case 1:
                return YogaDisplay.NONE;
        }
        return YogaDisplay.FLEX;
    }

    /**
     * Codes 0-2 map to visible, hidden and scroll; any other code gives VISIBLE.
     */
    public static final YogaOverflow toOverflow(int code) {
        switch (code) {
            case 0:
                return YogaOverflow.VISIBLE;
            case 1:
                return YogaOverflow.HIDDEN;
            case 2:
                return YogaOverflow.SCROLL;
        }
        return YogaOverflow.VISIBLE;
    }

    /**
     * Out-of-range codes give RELATIVE, and toPositionCode returns 1 for RELATIVE, so an unknown
     * code such as 9 round-trips to 1.
     */
    public static final YogaPositionType toPositionType(int code) {
        switch (code) {
            case 0:
                return YogaPositionType.STATIC;
            case 1:
                return YogaPositionType.RELATIVE;
            case 2:
                return YogaPositionType.ABSOLUTE;
        }
        return YogaPositionType.RELATIVE;
    }

    /**
     * STATIC gives 0, RELATIVE 1 and ABSOLUTE 2; any other enum constant returns 1.
     */
    public static final int toPositionCode(YogaPositionType type) {
        switch (type) {
            case STATIC:
                return 0;
            case RELATIVE:
                return 1;
            case ABSOLUTE:
                return 2;
        }
        return 1;
    }

    /**
     * -1 gives AUTO, which in Yoga defers to the parent's alignItems. Code 3 has no case here, so
     * like any unlisted code it gives FLEX_START, whereas toAlignItems maps 3 to BASELINE.
     */
    public static final YogaAlign toAlignSelf(int code) {
        YogaAlign align;
        switch (code) {
            case -1:
                align = YogaAlign.AUTO;
                break;
            case 0:
                align = YogaAlign.FLEX_START;
                break;
            case 1:
                align = YogaAlign.FLEX_END;
                break;
            case 2:
                align = YogaAlign.CENTER;
                break;
            case 4:
                align = YogaAlign.STRETCH;
                break;
            default:
                align = YogaAlign.FLEX_START;
                break;
        }
        return align;
    }

}
