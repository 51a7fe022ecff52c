/*
 * Builds a dialog from a shared layout that holds a title, a slot for a caller-supplied view and
 * two buttons. The Builder setters only store values. create, or a subclass's create, passes a
 * fresh dialog to build, which inflates the layout, fills or hides each part and installs the
 * layout as the dialog's content. The generic build lets subclasses such as MessageDialog get
 * their own dialog type back.
 */
package com.drarotor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarotor.activity.R;

/**
 * 自定义内容的对话框：标题 + 调用者传入的内容视图 + 确定/取消按钮。
 * 按钮只回调监听器，是否关闭由监听器决定。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Protected so subclass builders can create their own views from it, as
         * MessageDialog.Builder does for its message.
         */
        protected Context context;
        private String title;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            return build(new CustomDialog(context));
        }

        /** Lays the title, the content view and the buttons out in the given dialog. */
        protected <D extends Dialog> D build(final D dialog) {
            // A window feature must be requested before setContentView, so this runs first; the
            // layout's own title view takes the place of the system title.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = View.inflate(context, R.layout.custom_dialog, null);
            TextView titleView = (TextView) layout.findViewById(R.id.dialog_title);
            // Without a title, the title view is hidden rather than left blank.
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }
            if (contentView != null) {
                FrameLayout content = (FrameLayout) layout.findViewById(R.id.dialog_content);
                // The content view fills the slot's width and keeps its own height; a view can
                // have only one parent, so a Builder's content view can go into only one created
                // dialog.
                content.addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            setButton((Button) layout.findViewById(R.id.dialog_positive), positiveButtonText,
                    positiveButtonClickListener, dialog, DialogInterface.BUTTON_POSITIVE);
            setButton((Button) layout.findViewById(R.id.dialog_negative), negativeButtonText,
                    negativeButtonClickListener, dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setButton(Button button, String text, final DialogInterface.OnClickListener listener,
                               final Dialog dialog, final int which) {
            // A null text hides the button, so a dialog can show one, two or no buttons.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, so one
                    // listener can serve both buttons.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
