/*
 * Forwards emoji checks to EmojiUtil.
 */
package com.zalrotro.common.status;

import com.zalrotro.common.util.EmojiUtil;

/**
 * 表情符号检查,规则同EmojiUtil
 */
public class EmojiChecker {

    public static boolean containsEmoji(String text) {
        return EmojiUtil.containsEmoji(text);
    }
}
