/*
 * Publishes a new goods item for a store: it collects name, class, prices, stock, freight, banner,
 * spec and detail pictures, uploads the pictures, then posts the goods record. Detail pictures
 * come from the camera or gallery and are cropped square by UCrop in onActivityResult. Each
 * finished crop is appended to uriList and to the grid adapter. Pressing commit disables the
 * button and calls postImage; postHandler passes a what==1 reply to loadSuccess. loadSuccess
 * stores the returned detail string and, if it is non-empty, calls postGoodsRelease, whose handler
 * re-enables the button. Banner and spec strings return from two other screens under request codes
 * 10 and 9, and the class id comes from a selection dialog.
 */
package com.calvilor.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvilor.adapter.ReleaseGoodsPicAdapter;
import com.calvilor.bean.http.result.BasicHttpResult;
import com.calvilor.bean.http.result.BusinessmentResult;
import com.calvilor.bean.http.result.ImagePostResult;
import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.GoodsClassResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.pickaddress.ChangeGoodsClassDialog;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;
import com.kevin.crop.UCrop;
import com.kevin.imagecrop.activity.CropActivity;
import com.kevin.imagecrop.fragment.basic.PictureSelectFragment;
import com.kevin.imagecrop.view.SelectPicturePopupWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BusinessReleaseGoodsActivity extends Activity{
    /**
     * onActivityResult switches on requestCode alone, so every code passed to
     * startActivityForResult here (0, 2, 9, 10 and the crop code) needs its own case.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int GALLERY_REQUEST_CODE = 0;

    static final int  CHOOSE_BIG_PICTURE = 3;
    Uri imageUri;
    private AlertDialog mAlertDialog;

    private Context mContext;
    /**
     * Grows by one URI per successful crop; postImage sends every entry, in the order the pictures
     * were added.
     */
    private List<Uri> uriList = new ArrayList<>();
    /**
     * Starts empty so postGoodsRelease still has a g_spec value when the spec screen was never
     * used.
     */
    private  String guige = "";
    /**
     * Starts empty so goods_img_arr_1 has a value even if no banner came back.
     */
    private String imageBanner = "";
    /**
     * Stays null until loadSuccess assigns the server's data, which happens before charGe reads
     * it.
     */
    private String imageDetail;
    /**
     * Holds 0 until a class is picked in the dialog, and is sent as gc_id.
     */
    private int goodsId;
    private int imgNum;
    private IOnItemClickListener mOnItemClickListener;
    /** Which input panel is open: 0 for price, otherwise gift quota */
    private int inputStage;
    private StringBuffer stringBuffer;

    @Bind(R.id.add_banner) ImageView addBanner;
    @Bind(R.id.edit_gooods_class) EditText editGooodsClass;
    @Bind(R.id.edit_goods_name) EditText editGoodsName;
    /**
     * Shows a "price+integral" summary written by the save button. The numbers actually submitted
     * are read from the panel fields editGoodsPriceTwo and editGoodsIntegralTwo.
     */
    @Bind(R.id.edit_goods_price)  TextView editGoodsPrice;
    @Bind(R.id.edit_gift_quota) TextView editGiftQuota;
    @Bind(R.id.edit_market_price) EditText editMarketPrice;
    @Bind(R.id.edit_cost_price) EditText editCostPrice;
    @Bind(R.id.edit_goods_number) EditText editGoodsNumber;
    @Bind(R.id.goods_number) EditText goodsNumber;
    @Bind(R.id.image_select) RecyclerView imageSelect;
    @Bind(R.id.commit) Button commit;
    @Bind(R.id.banner) RelativeLayout banner;
    @Bind(R.id.liner_goodsguige)LinearLayout linerGoodsguige;
    @Bind(R.id.liner_goodsprice_two)LinearLayout linerGoodspriceTwo;
    @Bind(R.id.edit_goods_price_two)EditText editGoodsPriceTwo;
    @Bind(R.id.edit_goods_integral_two)EditText editGoodsIntegralTwo;
    //第一条
    @Bind(R.id.liner_goodsprice) LinearLayout linerGoodsprice;
    @Bind(R.id.bt_quxiao) ImageView btQuxiao;
    @Bind(R.id.bt_top_save) TextView btTopSave;
    @Bind(R.id.top) RelativeLayout top;
    @Bind(R.id.back)  ImageView back;
    //第二条
    @Bind(R.id.liner_zongsong) LinearLayout linerZongsong;
    @Bind(R.id.zs_jifen) EditText zsJifen;
    @Bind(R.id.fx_edu) EditText fxEdu;
    @Bind(R.id.jifen_two) LinearLayout jifenTwo;
    @Bind(R.id.freight) EditText freight;//运费
    /**
     * Shared by getGoodsClass, which shows it, and classHandler, which dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * The camera writes its full-size image here. The file is deleted before each capture and
     * after each crop, so a file found here belongs to the latest capture.
     */
    private String mTempPhotoPath;
    private ReleaseGoodsPicAdapter releaseGoodsPicAdapter;

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before onClick and
     * initSelector, which dereference the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_release_goods_view);
        ButterKnife.bind(this);
        mContext=BusinessReleaseGoodsActivity.this;
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        onClick();
        initSelector();
    }

    /**
     * A message with what 1 means success, and its obj is the response body. Any other what
     * re-enables commit and toasts obj only when it is a non-empty string.
     */
    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String error = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String s = (String) msg.obj;
                    loadSuccess(s);
                    break;
                default:
                    commit.setEnabled(true);
                    if (error != null && !"".equals(error)) {
                        Toast.makeText(BusinessReleaseGoodsActivity.this,error,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });
    /** Upload the goods detail pictures */
    private void postImage(){
        HttpClient client=HttpClient.getInstance();
        MyApplication application=MyApplication.getInstance();
        BusinessmentResult mBusinessmentResult=application.getBusinessmentResult();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","uploadImg")
                .addFormDataPart("act","index2")
                .addFormDataPart("client","spp")
                .addFormDataPart("upload_type","goods_detail")
                .addFormDataPart("store_id",""+mBusinessmentResult.getDatas().getStore_id())
                .addFormDataPart("token",mBusinessmentResult.getDatas().getToken());
        // If a URI resolves to no path it is skipped, but the index still advances. The part names
        // can then have gaps, for example goods_img_b0 and goods_img_b2.
        for (int i=0;i<uriList.size();i++){
            Uri uri=uriList.get(i);
            String fielPath=Utils.getRealPathFromUri(this,uri);
            //1 对于大部分文件类型 File.getPath()来获取文件路径
            if (fielPath == null || "".equals(fielPath)){
                fielPath = uri.getPath();
                Log.d("imageData",fielPath);
            }
            if(fielPath!=null&&!"".equals(fielPath))
            {
                File file=new File(fielPath);
                // The part is sent as a generic byte stream whatever the image format; the file
                // contents are read when the request body is written.
                RequestBody requestBody=RequestBody.create(MediaType.parse("application/octet-stream"), file);
                Log.d("hai","business_licence_number_elc_"+i);
                builder.addFormDataPart("goods_img_b"+i, file.getName(), requestBody);
            }
        }
        // With an empty uriList the request still goes out, carrying only the text fields.
        client.post(builder.build(),postHandler);
    }
    /**
     * Only a parsed code of 200 moves on to the goods post. Every other outcome here re-enables
     * commit so the user can press it again.
     */
    private void loadSuccess(String s) {
        Gson gson=new Gson();
        ImagePostResult imagePostResult=gson.fromJson(s, ImagePostResult.class);
        if(imagePostResult.getCode()==200){
            imageDetail=imagePostResult.getData();
            if(charGe()){
                postGoodsRelease();
            }else {
                commit.setEnabled(true);
                Toast.makeText(this,"商品图片、参数不能为空！",Toast.LENGTH_SHORT).show();
            }
        }else {
            commit.setEnabled(true);
        }
    }
    /**
     * Passes only when the upload returned a non-empty string, for example a list of stored image
     * names.
     */
    private boolean charGe(){
        return imageDetail.length()>0;
    }
    /** Click on the event processing */
    private void onClick(){
        linerGoodsguige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(BusinessReleaseGoodsActivity.this, GoodsGuigeActivity.class);
                // Request code 9 comes back to onActivityResult, which reads the "option" extra
                // into guige.
                startActivityForResult(intent,9);
            }
        });
        editGooodsClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeGoodsClass();
            }
        });
        addBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //banner pic
                Intent intent=new Intent(BusinessReleaseGoodsActivity.this,ImageSelectActivity.class);
                // Request code 10 comes back to onActivityResult, which reads the "strbanner"
                // extra into imageBanner.
                startActivityForResult(intent,10);
            }
        });
        linerGoodsprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible top bar means a panel is already open, so only one panel can be open
                // at a time.
                if(top.getVisibility()==View.GONE){
                    inputStage=0;
                    linerGoodsprice.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    linerGoodspriceTwo.setVisibility(View.VISIBLE);
                    top.setVisibility(View.VISIBLE);
                    editGoodsPriceTwo.setFocusable(true);
                    editGoodsPriceTwo.setFocusableInTouchMode(true);
                }else {
                    Toast.makeText(BusinessReleaseGoodsActivity.this,"请先保存上一级输入!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        linerZongsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(top.getVisibility()==View.GONE){
                    // Any non-zero value works here, because the cancel and save buttons test only
                    // inputStage==0.
                    inputStage=9;
                    linerZongsong.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    jifenTwo.setVisibility(View.VISIBLE);
                    top.setVisibility(View.VISIBLE);
                    zsJifen.setFocusable(true);
                    zsJifen.setFocusableInTouchMode(true);
                }else {
                    Toast.makeText(BusinessReleaseGoodsActivity.this,"请先保存下一级输入!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cancel only swaps visibility back. Text typed in the panel stays in its fields, and
        // postGoodsRelease reads those fields directly.
        btQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputWindow(BusinessReleaseGoodsActivity.this);
                if(inputStage==0){
                    linerGoodspriceTwo.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    linerGoodsprice.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                }else {
                    jifenTwo.setVisibility(View.GONE);
                    top.setVisibility(View.GONE);
                    linerZongsong.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                }
            }
        });
        btTopSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(inputStage==0){
                    // The summary is rewritten when either field has text. For example, price "12"
                    // with an empty integral shows "12+". With both fields empty the previous
                    // summary is left unchanged.
                    if(editGoodsPriceTwo.getText().toString().length()>0||
                            editGoodsIntegralTwo.getText().toString().length()>0){
                        hideInputWindow(BusinessReleaseGoodsActivity.this);
                        editGoodsPrice.setText(editGoodsPriceTwo.getText().toString()+"+"+editGoodsIntegralTwo.getText().toString());
                        linerGoodspriceTwo.setVisibility(View.GONE);
                        top.setVisibility(View.GONE);
                        linerGoodsprice.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }else {
                        hideInputWindow(BusinessReleaseGoodsActivity.this);
                        linerGoodspriceTwo.setVisibility(View.GONE);
                        top.setVisibility(View.GONE);
                        linerGoodsprice.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Same rule for the gift panel: "5" and "3" show as "5+3" in editGiftQuota.
                    if(zsJifen.getText().toString().length()>0||fxEdu.getText().toString().length()>0){
                        hideInputWindow(BusinessReleaseGoodsActivity.this);
                        editGiftQuota.setText(zsJifen.getText().toString()+"+"+fxEdu.getText().toString());
                        jifenTwo.setVisibility(View.GONE);
                        top.setVisibility(View.GONE);
                        linerZongsong.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }else {
                        hideInputWindow(BusinessReleaseGoodsActivity.this);
                        jifenTwo.setVisibility(View.GONE);
                        top.setVisibility(View.GONE);
                        linerZongsong.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // 提交
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled before the upload starts so repeated taps cannot start a second upload.
                // The response handlers turn it back on.
                commit.setEnabled(false);
                postImage();
            }
        });
    }
    /**
     * 隐藏输入法键盘
     * @param context 上下文对象
     */
    public void hideInputWindow(Activity context) {
        if (context != null) {
            View v = context.getWindow().peekDecorView();
            if (v != null && v.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
    private String goodsClassName="";
    /** Called when a goods class is chosen in the dialog */
    private ChangeGoodsClassDialog.OnAddressCListener goodsClassClistener = new ChangeGoodsClassDialog.OnAddressCListener() {
        @Override
        public void onClick(int gc_id,String goodsClassStr) {
            // Only the id and the display text are kept; the id is what postGoodsRelease sends.
            goodsId=gc_id;
            goodsClassName=goodsClassStr;
            editGooodsClass.setText(goodsClassStr);
        }

    };

    /**
     * Uses the dialog's static DATAS list when it has entries, and otherwise fetches the classes
     * from the server. Setting the listener after show is enough, because a selection only happens
     * on a later tap.
     */
    public void changeGoodsClass(){
        if(ChangeGoodsClassDialog.DATAS!=null&&ChangeGoodsClassDialog.DATAS.size()>0) {
            ChangeGoodsClassDialog mChangeGoodsClassDialog = new ChangeGoodsClassDialog(BusinessReleaseGoodsActivity.this, ChangeGoodsClassDialog.DATAS);
            mChangeGoodsClassDialog.show();
            mChangeGoodsClassDialog.setAddresskListener(goodsClassClistener);
        }else {
           getGoodsClass();
        }
    }
    /** Get the list of goods classes */
    public  void getGoodsClass(){
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<>();
        String op = "downFleaClass";
        params.put("op", op);
        client.post(params, classHandler);
    }
    /**
     * The progress dialog is dismissed after either branch, so a failed fetch does not leave it on
     * screen.
     */
    private Handler classHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String error = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handlerSuccess((String) msg.obj);
                    break;
                default:
                    if (error != null && !"".equals(error)) {
                        Toast.makeText(BusinessReleaseGoodsActivity.this,error,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }
        // Opens the dialog on the freshly parsed list, wired to the same listener as the cached
        // path.
        private void handlerSuccess(String s) {
            Gson gson=new Gson();
            GoodsClassResult goodsClassResult=gson.fromJson(s, GoodsClassResult.class);
            ChangeGoodsClassDialog mChangeGoodsClassDialog = new ChangeGoodsClassDialog(BusinessReleaseGoodsActivity.this, goodsClassResult.getDatas());
            mChangeGoodsClassDialog.show();
            mChangeGoodsClassDialog.setAddresskListener(goodsClassClistener);
        }
    });
    /**
     * The camera and the gallery used in five methods must first initialize the variables
     * */
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    private void initSelector() {
        //This method is to set the change after the picture for processing
        initPicSecected();
    }
    /** set Click event*/
    private  void  initPicSecected(){
        // The adapter starts empty; pictures are added to it later, one per successful crop.
        List<Uri> picBeen=new ArrayList<>();
        mOnItemClickListener=new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Any grid item opens the camera/gallery chooser; the clicked position is not
                // used.
                mSelectPicturePopupWindow.showPopupWindow(BusinessReleaseGoodsActivity.this);
            }
            @Override
            public void onLongClick(int position) {

            }
        };
        mSelectPicturePopupWindow=new SelectPicturePopupWindow(mContext);
        mSelectPicturePopupWindow.setOnSelectedListener(new SelectPicturePopupWindow.OnSelectedListener() {
            @Override
            public void OnSelected(View v, int position) {
                // Position 0 starts the camera, 1 the gallery and 2 closes the chooser. Case 2
                // runs on into default, which only breaks.
                switch (position){
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                    case 2:
                        mSelectPicturePopupWindow.dismissPopupWindow();
                    default:
                        break;
                }
            }
        });
        releaseGoodsPicAdapter=new ReleaseGoodsPicAdapter(this,picBeen);
        releaseGoodsPicAdapter.setOnItemClickListener(mOnItemClickListener);
        // Lays the picture grid out in 5 columns.
        imageSelect.setLayoutManager(new SyGridLayoutManager(this,5));
        imageSelect.setAdapter(releaseGoodsPicAdapter);
    }

    /** Take a picture with the camera */
    private void takePhoto() {
        // Below Jelly Bean, or with the permission already granted, the camera starts at once.
        // Otherwise only the permission request runs, and the camera is not started in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    mContext.getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // Delete the existing temporary file
            deleteTempPhotoFile();
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera writes the image to the temp file. That is why the
            // camera case of onActivityResult ignores the returned intent.
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mTempPhotoPath)));
            startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
        }
    }
    /** Let's go and get pictures*/
    private void pickFromGallery() {
        // Same permission gate as takePhoto, but for reading storage. The gallery is not opened in
        // the call that requests permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            // In order to start Intent.ACTION_PICK
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            // If you specify a type of data, the system will start the corresponding type of application,
            // if there are multiple applications corresponding to the same type of data
            // The system will choose this
            pickIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The picked image's URI comes back as the result intent's data and goes straight to
            // cropping.
            startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
        }
    }
    /**
     * Adds the cropped picture to the upload list and the grid
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        /**
         *
         * @param fileUri The cropped picture file path
         * @param bitmap If loading the picture failed, then the bitmap is null
         */
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
            String real_path = fileUri.getEncodedPath();

            Uri.decode(real_path);
            Uri mImageCaptureUri = fileUri;
            if (mImageCaptureUri != null) {
                String path = Utils.getRealPathFromUri(mContext, mImageCaptureUri);
                //1 对于大部分文件类型 File.getPath()来获取文件路径
                if (path == null || "".equals(path)){
                    path = mImageCaptureUri.getPath();
                }
                // Each picture is appended to uriList, so pictures are uploaded in the order
                // they were added to the adapter.
                uriList.add(mImageCaptureUri);
                Log.d("cropImage",path);
                // uriList and the adapter are appended together, so the grid shows exactly the
                // pictures that will be uploaded.
                releaseGoodsPicAdapter.add(mImageCaptureUri);
            }
            Log.d("lin",  mImageCaptureUri.toString());

        }
    };
    /**
     * Delete temporary image cache
     */
    private void deleteTempPhotoFile() {
        // A missing file, or a path that is a directory, is left alone.
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            Log.d("lin", tempFile.length() + "   ");
            tempFile.delete();
        }
    }
    private Uri mDestinationUri;

    /**
     * 启动裁剪
     * @param yuan_uri 原图地址
     */
    public void startCropActivity(Uri yuan_uri) {
        Log.d("lin", "startCropActivity");
        // A timestamped name in the cache directory keeps each crop in its own file. Earlier crops
        // still listed in uriList are therefore not overwritten.
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpeg"));
        // Crops to a 1:1 ratio no larger than 512 by 512 in CropActivity; the outcome returns
        // under UCrop.REQUEST_CROP.
        UCrop.of(yuan_uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(BusinessReleaseGoodsActivity.this);
    }
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }
    /**
     * Keeps the shown dialog in mAlertDialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BusinessReleaseGoodsActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        mAlertDialog = builder.show();
    }
    /**
     * Method callback after cutting
     *
     * @param result 成功返回Uri 失败返回异常信息
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {

            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mOnPictureSelectedListener.onPictureSelected(resultUri,bitmap);
        } else {
            Toast.makeText(BusinessReleaseGoodsActivity.this,"无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prefers the crop library's own error message; when none is attached, a fixed message is
     * shown.
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("lin", "handleCropError: ", cropError);
            Toast.makeText(BusinessReleaseGoodsActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(BusinessReleaseGoodsActivity.this,"无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Mostly only requestCode is checked; resultCode is read only for the crop result. A
        // cancelled pick or crop that returns no data is skipped by the null checks.
        switch (requestCode) {
            // A cancelled pick returns null data and is skipped.
            case GALLERY_REQUEST_CODE:
                if (data!=null){
                    startCropActivity(data.getData());
                }
                break;
            //Camera
            case CAMERA_REQUEST_CODE:
                // Determine if a temporary file recording images exists
                File temp = new File(mTempPhotoPath);
                // The camera returns no useful data, so the presence of the temp file is the only
                // sign that a photo was taken.
                if (temp.isFile()) {
                    startCropActivity(Uri.fromFile(temp));
                }
                break;
            case CHOOSE_BIG_PICTURE:
                Log.d("lin", "CHOOSE_BIG_PICTURE: data = " + data);
                if (imageUri != null){


                }
                break;
            // crop finished
            case UCrop.REQUEST_CROP:
                // One request code covers both crop outcomes, so resultCode decides between the
                // error and success handlers.
                if (data!=null && resultCode == UCrop.RESULT_ERROR){
                    handleCropError(data);
                }else if (data!=null){
                    handleCropResult(data);
                }
                break;
            // crop failed
            case UCrop.RESULT_ERROR:
                if (data!=null){
                    handleCropError(data);
                }
                break;
            case 9:
                if (data==null){
                    break;
                }
                String option=data.getStringExtra("option");
                if(option!=null&&option.length()>0){
                    // Drops the last character of the returned spec string, for example
                    // "red,blue," becomes "red,blue".
                    guige=option.substring(0,option.length()-1);
                    Log.d("guige",guige);
                }
                break;
            case 10:
                //banner
                if (data!=null&&data.getStringExtra("strbanner")!=null){
                    // Overwritten only when the extra is present, so an earlier banner value
                    // survives a return without one.
                    imageBanner=data.getStringExtra("strbanner");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Re-enables commit before handling any reply, so the button is usable again whatever the
     * outcome.
     */
    private Handler postGoodsReleaseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            commit.setEnabled(true);
            String error = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String s = (String) msg.obj;
                    postGoodsReleaseSuccess(s);
                    break;
                default:
                    if (error != null && !"".equals(error)) {
                        Toast.makeText(BusinessReleaseGoodsActivity.this,error,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Sends the raw panel values (price, integral, gift and quota) rather than the "a+b"
     * summaries, together with imageBanner, guige and imageDetail. Empty fields are sent as empty
     * strings, and type is always "1". Store id and token again come from the application's
     * BusinessmentResult.
     */
    private void postGoodsRelease(){
        HttpClient client=HttpClient.getInstance();
        MyApplication application=MyApplication.getInstance();
        BusinessmentResult mBusinessmentResult=application.getBusinessmentResult();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("op","storeGoodsAdd")
                .addFormDataPart("act","index2")
                .addFormDataPart("client","spp")
                .addFormDataPart("goods_img_arr_1",imageBanner)
                .addFormDataPart("gc_id",""+goodsId)
                .addFormDataPart("g_name",editGoodsName.getText().toString())
                .addFormDataPart("g_price",editGoodsPriceTwo.getText().toString())
                .addFormDataPart("integral_price",editGoodsIntegralTwo.getText().toString())
                .addFormDataPart("spread_line",zsJifen.getText().toString())
                .addFormDataPart("extension",fxEdu.getText().toString())
                .addFormDataPart("g_marketprice",editMarketPrice.getText().toString())
                .addFormDataPart("g_costprice",editCostPrice.getText().toString())
                .addFormDataPart("g_storage",editGoodsNumber.getText().toString())
                .addFormDataPart("g_serial",goodsNumber.getText().toString())
                .addFormDataPart("g_spec",guige)
                .addFormDataPart("type","1")
                .addFormDataPart("g_freight",freight.getText().toString())
                .addFormDataPart("goods_img_arr_2",imageDetail)//详情
                .addFormDataPart("store_id",""+mBusinessmentResult.getDatas().getStore_id())
                .addFormDataPart("token",mBusinessmentResult.getDatas().getToken());
        client.post(builder.build(),postGoodsReleaseHandler);
    }
    /**
     * Both branches toast the server's prompt. The form is neither cleared nor closed, so the
     * fields and pictures stay as entered.
     */
    private void postGoodsReleaseSuccess(String s) {
        Gson gson=new Gson();
        BasicHttpResult imagePostResult=gson.fromJson(s, BasicHttpResult.class);
        if(imagePostResult.getCode()==200){
            Toast.makeText(this,imagePostResult.getPrompt(),Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this,imagePostResult.getPrompt(),Toast.LENGTH_LONG).show();
        }
    }
}
