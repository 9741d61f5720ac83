package com.luciad.ogc.sld.view.gxy;

/**
 * Utility to reduce a set of style flags to a smaller set.
 *
 */
class StyleFlags {
    /**
     * Other bits are dropped. For example, 0xC0 gives 64, 0x500 gives 256, and 0 gives 0.
     */
    public static int combineStyleFlags(int aStyleFlags) {
        int mask = 0;
        // 0x40 takes precedence over 0x80
        if ((aStyleFlags & 0x40) != 0) {
            mask |= 64;
        } else if ((aStyleFlags & 0x80) != 0) {
            mask |= 128;
        }
        // any of 0x200, 0x100 or 0x400 maps to 256
        if ((aStyleFlags & 0x200) != 0
            || (aStyleFlags & 0x100) != 0
            || (aStyleFlags & 0x400) != 0) {
            mask |= 256;
        }
        return mask;
    }
}
