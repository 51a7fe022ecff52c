/*
 * onCreate runs three steps in a fixed order, decode, cropCenter and scaleDown. It keeps only the
 * last bitmap, in mCropped, which both the preview and saveCroppedImage use. Each option reads as
 * 0 when its extra is missing, and 0 turns the matching step off. Both failure paths, reading in
 * onCreate and writing in saveCroppedImage, go through setResultError, which sets the result
 * before finishing.
 */
package com.kevin.imagecrop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.drarotor.activity.R;
import com.kevin.crop.UCrop;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪界面，由 UCrop...withTargetActivity(CropActivity.class).start() 打开：
 * 从源图中间截取所要求宽高比的最大区域，缩小到不超过最大尺寸，预览；
 * 点“完成”把结果以 JPEG 写入目标文件并返回 RESULT_OK，返回键放弃裁剪。
 * 源图读不出时以 UCrop.RESULT_ERROR 返回。
 */
public class CropActivity extends Activity {

    /**
     * Destination file, also sent back in the success result.
     */
    private Uri mOutputUri;
    private Bitmap mCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity);

        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Missing extras read as 0, which cropCenter and scaleDown treat as no ratio and no size
        // limit.
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);

        try {
            Bitmap source = decode(inputUri, maxWidth, maxHeight);
            mCropped = scaleDown(cropCenter(source, ratioX, ratioY), maxWidth, maxHeight);
        } catch (IOException e) {
            setResultError(e);
            return;
        }

        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(mCropped);
        findViewById(R.id.crop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCroppedImage();
            }
        });
    }

    /**
     * 按最大尺寸的两倍以内采样读图，大照片不必整张读进内存。
     */
    private Bitmap decode(Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // Non-positive bounds mean the stream could not be parsed as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("无法读取图片：" + uri);
        }
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            // Doubles the sample size while the next size would still be at least twice the
            // maximum on both sides. E.g. 4000x3000 with max 500x500: halving gives 2000x1500
            // (both ≥ 1000), so the size becomes 2; quartering would give 750 < 1000 in height, so
            // decoding uses 2 and yields 2000x1500.
            while (options.outWidth / (sampleSize * 2) >= maxWidth * 2
                    && options.outHeight / (sampleSize * 2) >= maxHeight * 2) {
                sampleSize *= 2;
            }
        }
        // New options are needed because the first pass set inJustDecodeBounds, and the stream is
        // reopened because the first read consumed it.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null when decoding fails; this turns that into the IOException
            // onCreate handles.
            if (bitmap == null) {
                throw new IOException("无法读取图片：" + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /**
     * 中间宽高比为 ratioX:ratioY 的最大区域；比例为 0 时保留整张图。
     */
    private static Bitmap cropCenter(Bitmap source, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Starts from the full width and derives the height; if that exceeds the image, it uses
        // the full height and derives the width. E.g. 1000x800 at 1:1: the height of 1000 exceeds
        // 800, so the crop is 800x800 at offset (100, 0).
        int cropHeight = Math.round(width * ratioY / ratioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratioX / ratioY);
        }
        return Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /**
     * 等比缩小到不超过 maxWidth x maxHeight；为 0 时不限。
     */
    private static Bitmap scaleDown(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0
                || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        // The smaller ratio makes both sides fit; e.g. 2000x1500 into 500x500 gives min(0.25,
        // 0.33) = 0.25, so the result is 500x375.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // At least 1 pixel, so a very thin image still gets a valid size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private void saveCroppedImage() {
        try {
            OutputStream out = new FileOutputStream(mOutputUri.getPath());
            try {
                // JPEG at quality 90; the finally closes the stream even if compressing throws.
                mCropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            setResultError(e);
            return;
        }
        // The output URI goes into the result so UCrop.getOutput can read it.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri));
        finish();
    }

    /**
     * The Throwable is stored as a Serializable extra, which UCrop.getError casts back.
     */
    private void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
        finish();
    }
}
