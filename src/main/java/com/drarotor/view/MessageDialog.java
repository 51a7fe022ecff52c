/*
 * Extends CustomDialog with a builder that turns a message string into a centred grey text view
 * used as the content view, and with a create that builds a MessageDialog.
 */
package com.drarotor.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;


/**
 * 提示对话框：标题 + 提示文字 + 确定/取消按钮（未设置的按钮不显示）。
 * 按钮只回调监听器，是否关闭由监听器决定。
 */
public class MessageDialog extends CustomDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder setMessage(String message) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xff666666);
            // setTextSize takes sp here; a later setContentView or setMessage replaces this view,
            // because only the last content view is kept.
            text.setTextSize(15);
            text.setText(message);
            setContentView(text);
            return this;
        }

        @Override
        public MessageDialog create() {
            return build(new MessageDialog(context));
        }
    }
}
