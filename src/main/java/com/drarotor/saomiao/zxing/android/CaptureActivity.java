/*
 * Reads a QR code from a still picture. The picture is either the data Uri the activity was
 * started with or an image picked from the gallery with the album button. scan reads the picture
 * at reduced size, shows it in frameView, decodes it with zxing's QRCodeReader and hands the text
 * to handleDecode. If the picture can't be read or no code is found, a toast appears and the
 * screen stays open for another try. Once a code is decoded, handleDecode finishes the activity.
 */
package com.drarotor.saomiao.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.drarotor.activity.FriendBusinessCardActivity;
import com.drarotor.activity.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫。Stand-in for the camera: there is no camera preview here; the frame to scan is a picture
 * handed to this screen (the start intent's data Uri, or one picked with "相册"), decoded with zxing.
 * <p>
 * extra "index" 为 "0"（注册页扫推荐人二维码）时把识别出的文字以 extra "code" 返回；
 * 其他入口把它交给 FriendBusinessCardActivity（extra "code"）显示名片。
 */
public class CaptureActivity extends Activity {

    /**
     * This code identifies the gallery result in onActivityResult.
     */
    private static final int REQUEST_CODE_PICTURE = 1;

    private String index;
    private ImageView frameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saomiao_capture);
        // The extra is read once here and is null when absent; handleDecode treats null like any
        // value other than "0".
        index = getIntent().getStringExtra("index");
        frameView = (ImageView) findViewById(R.id.capture_frame);

        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.capture_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection lets the user choose one picture,
                // which comes back through onActivityResult.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, REQUEST_CODE_PICTURE);
            }
        });

        // When the activity is started with a picture Uri, it is scanned right away.
        Uri frame = getIntent().getData();
        if (frame != null) {
            scan(frame);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data is ignored, and the screen stays open.
        if (requestCode == REQUEST_CODE_PICTURE && resultCode == RESULT_OK && data != null) {
            scan(data.getData());
        }
    }

    private void scan(Uri picture) {
        Bitmap bitmap;
        try {
            bitmap = decodePicture(picture);
        } catch (IOException e) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture is shown before decoding, so it stays on screen when no code is found.
        frameView.setImageBitmap(bitmap);
        String text = decodeQRCode(bitmap);
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        handleDecode(text);
    }

    /**
     * 读图，长宽都大于 1600 像素时按 2 的倍数缩小，识别用不着整张大图。
     */
    private Bitmap decodePicture(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass, with inJustDecodeBounds, reads only the size, so no pixel memory is
        // allocated. The stream is then opened again because the first read has consumed it.
        options.inJustDecodeBounds = true;
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int sampleSize = 1;
        // Doubles the sample size as long as halving both sides again would leave each at 800px or
        // more. For example, 4000x3000 passes once and gets size 2, then stops because 1000x750 is
        // too short, so it decodes at 2000x1500. A 1200x5000 picture keeps size 1.
        while (options.outWidth / (sampleSize * 2) >= 800 && options.outHeight / (sampleSize * 2) >= 800) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null for data it cannot decode. Turning that into an
            // IOException lets scan show the same toast as a read failure.
            if (bitmap == null) {
                throw new IOException("无法读取图片：" + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /**
     * 图中二维码的文字，没有找到时为 null。
     */
    private static String decodeQRCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Uses one int per pixel, so a 2000x1500 picture takes 3,000,000 ints, about 12 MB.
        int[] pixels = new int[width * height];
        // Packed ARGB values with a stride of width, the layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER spends more time searching the image, and CHARACTER_SET names UTF-8 as the
        // encoding for the code's text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        } catch (ChecksumException e) {
            return null;
        } catch (FormatException e) {
            return null;
        }
    }

    private void handleDecode(String text) {
        // Calling equals on the literal means a missing extra simply takes the else branch.
        if ("0".equals(index)) {
            // The caller receives the text as a result once finish runs.
            setResult(RESULT_OK, new Intent().putExtra("code", text));
        } else {
            startActivity(new Intent(this, FriendBusinessCardActivity.class).putExtra("code", text));
        }
        // Finishes in both branches, so each successful scan closes the screen.
        finish();
    }
}
