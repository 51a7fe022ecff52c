package com.kevin.imagecrop.fragment.basic;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 选图并裁剪之后的回调。
 */
public class PictureSelectFragment {

    public interface OnPictureSelectedListener {
        /**
         * @param fileUri 裁剪后的图片文件
         * @param bitmap  该图片，读取失败时为 null
         */
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }
}
