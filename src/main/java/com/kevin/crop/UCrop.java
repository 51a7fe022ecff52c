/*
 * Builds the Intent that opens a crop screen and reads that screen's result. of stores the source
 * and destination URIs in an options Bundle. The with... methods add aspect ratio, maximum size
 * and the target Activity class, and start launches it for result with REQUEST_CROP. The crop
 * screen reads the same EXTRA_ keys, so a key changed here must change there as well.
 */
package com.kevin.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 图片裁剪的入口：UCrop.of(源图, 目标文件)...withTargetActivity(裁剪界面).start(activity)。
 * 裁剪界面以 REQUEST_CROP 返回：成功为 RESULT_OK，带 getOutput；失败为 RESULT_ERROR，带 getError。
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    /**
     * Failure result code, distinct from the platform's RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_ERROR = 96;

    /**
     * All extras share this prefix, e.g. the input key is "com.kevin.crop.InputUri".
     */
    private static final String EXTRA_PREFIX = "com.kevin.crop";

    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    /**
     * Every option is stored here and copied into the Intent by start; options never set are
     * absent, and the receiver falls back to its defaults.
     */
    private final Bundle mCropOptionsBundle = new Bundle();
    private Class<?> mTargetActivity;

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        mCropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    /**
     * 执行裁剪的界面。
     */
    public UCrop withTargetActivity(Class<?> targetActivity) {
        mTargetActivity = targetActivity;
        return this;
    }

    /**
     * withTargetActivity must have been called first, since mTargetActivity is the component class
     * of the Intent.
     */
    public void start(Activity activity) {
        Intent intent = new Intent(activity, mTargetActivity);
        intent.putExtras(mCropOptionsBundle);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 裁剪结果文件，失败或取消时为 null。
     */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        // The error travels as a Serializable extra, so the cast gives back the Throwable the crop
        // screen stored; with no such extra the result is null.
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
