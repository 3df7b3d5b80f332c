package com.zalrotro.common.utilis.img;

/**
 * 选取图片的回调
 */
public interface PhotoPickCallback {
    /**
     * 图片选好后调用
     *
     * @param imagePath 图片的本地文件路径
     * @param srcId     调用ImagePicker.showCanmel时传入的id
     */
    void camerPickphoto(String imagePath, int srcId);
}
