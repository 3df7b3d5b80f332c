// Stand-in for the NetEase IM UI kit's StickerManager: where a sticker's picture is and how it is
// loaded (Universal Image Loader). The stand-in ships no sticker pictures.
package com.netease.nim.uikit.session.emoji;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class StickerManager {
    private static final StickerManager instance = new StickerManager();

    public static StickerManager getInstance() {
        return instance;
    }

    public String getStickerBitmapUri(String category, String stickerName) {
        return "assets://sticker/" + category + "/" + stickerName + ".png";
    }

    public DisplayImageOptions getStickerImageOptions(int edge) {
        return new DisplayImageOptions.Builder().build();
    }
}
