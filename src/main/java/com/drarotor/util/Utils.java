/*
 * Static helpers: a centered long toast, three Universal Image Loader option presets, and lookup
 * of a content Uri's file path through MediaStore's data column. Three senders broadcast a code to
 * MainBroadcastRecerver to reload member info, show the badge or select the store index.
 */
package com.drarotor.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;

import com.drarotor.activity.R;
import com.drarotor.receiver.MainBroadcastRecerver;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class Utils {

    public static void showToast(String msg, Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows the placeholder while loading, for empty URIs and on failure, caches nowhere, and
     * decodes at full size in RGB_565, which uses two bytes per pixel instead of four.
     */
    public static DisplayImageOptions getImageOptionsNoCache() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.zhanweitu_188px)
                .showImageForEmptyUri(R.drawable.zhanweitu_188px)
                .showImageOnFail(R.drawable.zhanweitu_188px)
                .cacheInMemory(false).cacheOnDisc(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        return options;
    }


    /**
     * Uses the caller's resource as the placeholder for all three states, caches in memory and on
     * disk, and scales exactly to the target size.
     */
    public static DisplayImageOptions getImageOptionsForZhanWeiTu(int resID) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(resID)
                .showImageForEmptyUri(resID)
                .showImageOnFail(resID)
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        return options;
    }

    /**
     * Default placeholder with both caches on, downsampling by an integer factor to save memory.
     */
    public static DisplayImageOptions getImageOptionsScaleType() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.zhanweitu_188px)
                .showImageForEmptyUri(R.drawable.zhanweitu_188px)
                .showImageOnFail(R.drawable.zhanweitu_188px)
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        return options;
    }

    /**
     * Get a file path from a Uri by reading its _data column.
     *
     * @param context       The context.
     * @param contentUri The ContentUri to query.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Queries only the data column; a provider that cannot answer gives a null cursor, and
            // the method then returns a null path.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Positions on the first row; the finally block closes the cursor on every path,
            // including exceptions.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Broadcasts CODE_RELOAD on the receiver's action, which makes a registered receiver call
     * reload() on its home activity.
     */
    public static void updateMemberInfo(Context context) {
        Intent i = new Intent();
        i.putExtra("code", MainBroadcastRecerver.CODE_RELOAD);
        i.setAction(MainBroadcastRecerver.ACTION);
        context.sendBroadcast(i);
    }

    /**
     * Sends CODE_SHOW_BADGE, which the receiver turns into showBadge() on the home.
     */
    public static void updateView(Context context) {
        Intent i = new Intent();
        i.putExtra("code", MainBroadcastRecerver.CODE_SHOW_BADGE);
        i.setAction(MainBroadcastRecerver.ACTION);
        context.sendBroadcast(i);
    }

    /**
     * Sends CODE_SHOW_STORE_INDEX, which the receiver turns into click(0).
     */
    public static void mainViewOnclick(Context context) {
        Intent i = new Intent();
        i.putExtra("code", MainBroadcastRecerver.CODE_SHOW_STORE_INDEX);
        i.setAction(MainBroadcastRecerver.ACTION);
        context.sendBroadcast(i);
    }


}
