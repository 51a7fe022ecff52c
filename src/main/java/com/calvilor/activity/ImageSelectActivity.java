/*
 * Lets a merchant build a grid of gallery images, upload them in one multipart request and hand
 * the server's reply string back to the caller. Tapping the add cell starts the system picker.
 * Each picked uri arrives in onActivityResult and is added through the adapter, which was built on
 * uriList. The commit button refuses an empty list; otherwise postImage reads every uri into bytes
 * and posts them with the merchant's store id and token. HttpClient reports back through
 * postHandler, and loadSuccess either returns the data as the "strbanner" extra and finishes, or
 * shows the server's prompt.
 */
package com.calvilor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvilor.adapter.ReleaseGoodsBannerAdapter;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.ImagePostResult;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 商品主图选择：从相册选最多五张图片，确定后上传（upload_type=goods_banner），
 * 把服务器返回的图片地址串作为 "strbanner" 返回给发布商品页面
 */
public class ImageSelectActivity extends Activity {

    /**
     * Request code sent with the picker intent and checked again in onActivityResult, so results
     * for other requests are ignored.
     */
    private static final int GALLERY_REQUEST_CODE = 0;

    private ImageView btTopBack;
    private TextView topTv;
    private RecyclerView imageSelect;
    private Button btCommit;
    /**
     * The same list object is given to the adapter, and the commit check and the upload loop read
     * it directly.
     */
    private List<Uri> uriList = new ArrayList<>();
    private ReleaseGoodsBannerAdapter bannerAdapter;

    /**
     * 上传结果：code 200 时带着图片地址串返回
     */
    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    loadSuccess(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(ImageSelectActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        btTopBack = (ImageView) findViewById(R.id.bt_top_back);
        topTv = (TextView) findViewById(R.id.topTv);
        imageSelect = (RecyclerView) findViewById(R.id.image_select);
        btCommit = (Button) findViewById(R.id.bt_image_commit);
        topTv.setText("商品主图");

        bannerAdapter = new ReleaseGoodsBannerAdapter(this, uriList);
        // 只有最后的“添加图片”格子会回调这里
        bannerAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                pickFromGallery();
            }

            @Override
            public void onLongClick(int position) {
            }
        });
        // Three images per row.
        imageSelect.setLayoutManager(new GridLayoutManager(this, 3));
        imageSelect.setAdapter(bannerAdapter);

        // Finishing without setResult gives the caller RESULT_CANCELED and no extra.
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uriList.size() == 0) {
                    Toast.makeText(ImageSelectActivity.this, "请选择商品主图", Toast.LENGTH_SHORT).show();
                } else {
                    postImage();
                }
            }
        });
    }

    private void pickFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result adds nothing.
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            bannerAdapter.add(data.getData());
        }
    }

    /** 上传选中的图片，字段名 goods_img_b0、goods_img_b1 …… */
    private void postImage() {
        // Needs a merchant login result already stored in MyApplication, since store_id and token
        // are read from it.
        MyApplication application = MyApplication.getInstance();
        BusinessmentResult mBusinessmentResult = application.getBusinessmentResult();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op", "uploadImg")
                .addFormDataPart("act", "index2")
                .addFormDataPart("client", "spp")
                .addFormDataPart("upload_type", "goods_banner")
                .addFormDataPart("store_id", "" + mBusinessmentResult.getDatas().getStore_id())
                .addFormDataPart("token", mBusinessmentResult.getDatas().getToken());
        // Parts are numbered by list index. With three images the form gets goods_img_b0
        // (banner0.jpg), goods_img_b1 (banner1.jpg) and goods_img_b2 (banner2.jpg).
        for (int i = 0; i < uriList.size(); i++) {
            byte[] image;
            try {
                image = readImage(uriList.get(i));
            } catch (IOException e) {
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), image);
            builder.addFormDataPart("goods_img_b" + i, "banner" + i + ".jpg", requestBody);
        }
        // Returns at once; the reply comes back later through postHandler.
        HttpClient.getInstance().post(builder.build(), postHandler);
    }

    /** 相册返回的 uri 由相册授权读取，通过 ContentResolver 读出图片内容 */
    private byte[] readImage(Uri uri) throws IOException {
        // Copies the stream in 8192-byte chunks until read returns -1, so the whole image is held
        // in memory. The finally block closes the stream even when a read throws.
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private void loadSuccess(String s) {
        Gson gson = new Gson();
        ImagePostResult imagePostResult = gson.fromJson(s, ImagePostResult.class);
        // On success the data string is returned unchanged and the screen closes. On any other
        // code the prompt is shown and the selection is kept for another try.
        if (imagePostResult.getCode() == 200) {
            Intent intent = new Intent();
            intent.putExtra("strbanner", imagePostResult.getData());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, imagePostResult.getPrompt(), Toast.LENGTH_SHORT).show();
        }
    }
}
