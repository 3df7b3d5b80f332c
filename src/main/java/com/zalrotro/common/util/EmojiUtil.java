/*
 * Scans a string code point by code point and reports whether any falls in a fixed set of ranges;
 * null text gives false.
 */
package com.zalrotro.common.util;

/**
 * 表情符号检查
 */
public class EmojiUtil {

    /**
     * 是否含有表情符号
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            // codePointAt joins a surrogate pair into one code point, so characters above 0xFFFF
            // are tested whole.
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            // Advances by 2 chars for a supplementary code point and by 1 otherwise.
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        // Six inclusive ranges plus two single code points; anything outside returns false.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}
