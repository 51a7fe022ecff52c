/*
 * Its Builder adds nothing to MessageDialog.Builder, so create comes from there and returns a
 * MessageDialog rather than this subclass.
 */
package com.drarotor.view;

import android.content.Context;

/**
 * 提示对话框：与 MessageDialog 相同（标题 + 提示文字 + 确定/取消按钮），供使用此名称的界面调用。
 */
public class CustomMessageDialog extends MessageDialog {

    public CustomMessageDialog(Context context) {
        super(context);
    }

    public static class Builder extends MessageDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
