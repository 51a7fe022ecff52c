/*
 * View helpers: a reusable spinner progress dialog, an informational dialog with one confirm
 * button, a dismiss that tolerates null, and an input filter that keeps a price field to at most
 * two decimal places.
 */
package com.drarotor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.view.CustomDialog;

public class ViewUtils {

    /**
     * Creates a spinner dialog only when pd is null and returns the instance, so callers store the
     * result and pass it back to reuse one dialog.
     */
    public static ProgressDialog showProgressDialog(Context con, ProgressDialog pd) {
        if (pd == null) {
            pd = new ProgressDialog(con);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        pd.show();
        return pd;
    }

    /**
     * 显示提示框
     *
     * @param context
     * @param str
     */
    public static void showTextDialog(Context context, String str) {
        // The message sits in a plain TextView set as the custom dialog's content; the single
        // button only dismisses the dialog.
        TextView textview = new TextView(context);
        textview.setText(str);
        textview.setTextColor(context.getResources().getColor(R.color.black3));
        CustomDialog.Builder bulider = new CustomDialog.Builder(context);
        bulider.setContentView(textview);
        bulider.setTitle("提示");
        bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        bulider.create().show();
    }

    public static void dismissProgressDialog(ProgressDialog pd) {
        Log.d("devB", "dismissProgressDialog" + (pd == null));
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * A null EditText is ignored; otherwise the field gets a numeric keyboard with a decimal
     * point, and this one filter replaces any filters already set.
     */
    public static void setEditTextTypeNum(EditText etPrice) {
        if (etPrice != null) {
            etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etPrice.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {
                            // Typing "." into an empty field yields "0.", so the value never
                            // starts with a bare point.
                            if (source.equals(".") && dest.toString().length() == 0) {
                                return "0.";
                            }
                            // allow at most two digits after the decimal point
                            if (dest.toString().contains(".")) {
                                // substring(index) keeps the point, so a length of 3 means two
                                // digits already follow it: for "12.34" the index is 2, ".34" has
                                // length 3, and the new input is rejected by returning "".
                                int index = dest.toString().indexOf(".");
                                int mlength = dest.toString().substring(index).length();
                                if (mlength == 3) {
                                    return "";
                                }
                            }
                            // Returning null accepts the source text unchanged.
                            return null;
                        }
                    }
            });
        }
    }

}
