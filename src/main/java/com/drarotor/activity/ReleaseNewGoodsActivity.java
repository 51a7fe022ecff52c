/*
 * Collects a listing for a new item and submits it as one multipart POST: pictures, name,
 * description, category, area, price, stock and feature tags. Pictures come from the camera or
 * gallery through a popup and pass through a square UCrop step in onActivityResult. The cropped
 * Uri is then appended to the picture grid's adapter. Category and area come from dialogs fed by a
 * static list or a server request, and their listeners store the chosen id and name in fields;
 * price and stock come from small edit dialogs. commit reads all of this state at once, so the
 * form can be filled in any order, and the server reply decides whether the screen closes.
 */
package com.drarotor.activity;

import android.Manifest;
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
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.R;
import com.drarotor.adapter.ReleaseBarPicAdapter;
import com.drarotor.adapter.TabSelectoreAdapter;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.AddressResiltBean;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GoodsClassResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.pickaddress.ChangeAddressDialog;
import com.drarotor.pickaddress.ChangeGoodsClassDialog;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;
import com.drarotor.view.CustomDialog;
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

public class ReleaseNewGoodsActivity extends Activity {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them together with
     * CHOOSE_BIG_PICTURE and UCrop.REQUEST_CROP, so all of them must stay distinct or the switch
     * will not compile.
     */
    private static final int GALLERY_REQUEST_CODE = 0; // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 2; // 相机拍照标记
    /**
     * Handed to requestPermission as the requestCode for the storage read request; the write
     * request uses REQUEST_STORAGE_WRITE_ACCESS_PERMISSION instead.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.tv_goods_name)
    EditText tvGoodsName;
    @Bind(R.id.et_goods_des)
    EditText etGoodsDes;
    @Bind(R.id.recycler_picture_select)
    RecyclerView recyclerPictureSelect;
    @Bind(R.id.tv_goods_address)
    TextView tvGoodsAddress;
    @Bind(R.id.bt_address)
    LinearLayout btAddress;
    @Bind(R.id.selectName)
    TextView selectName;
    @Bind(R.id.selectValue)
    TextView selectValue;
    @Bind(R.id.bt_goods_class)
    LinearLayout btGoodsClass;
    @Bind(R.id.tv_price_text)
    TextView tvPriceText;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.bt_price_layout)
    LinearLayout btPriceLayout;
    @Bind(R.id.tv_num_text)
    TextView tvNumText;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.bt_num_layout)
    LinearLayout btNumLayout;
    @Bind(R.id.rv_tab_selector)
    RecyclerView rvTabSelector;
    @Bind(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.bt_commit)
    Button btCommit;
    /**
     * Created once in initPicSecected and shown on every tap in the picture grid; its positions 0,
     * 1 and 2 mean camera, gallery and cancel.
     */
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    /**
     * The same list object is handed to TabSelectoreAdapter, and getTabSelecotr later reads
     * isSelect on these beans, so grid selections reach the submitted form only through this
     * shared list.
     */
    List<TabSelectoreAdapter.TabBean> tabList = new ArrayList<>();
    private String[] goodsinfo = {"宝贝分类", "名称", "价格", "区域"};
    private String[] defaultchar = {"请选择宝贝类型", "请输入名称", "请输入价格", "请选择区域"};
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Owns the list of picked picture Uris; mOnPictureSelectedListener appends to it and commit
     * uploads whatever getDatas returns.
     */
    private ReleaseBarPicAdapter releaseBarPicAdapter;

    /**
     * 裁剪后指定的图片文件
     */
    private Uri mDestinationUri;
    /**
     * 临时照片的路径
     */
    private String mTempPhotoPath;

    /**
     * Set to this in onCreate before initView, because initPicSecected builds the popup from it
     * and takePhoto checks permissions with it.
     */
    private Context mContext;

    /**
     * Holds the last dialog shown by showAlertDialog.
     */
    private AlertDialog mAlertDialog;

    /**
     * Runs on a successful crop. The camera temp file is no longer needed because UCrop has
     * written its output to the separate cache file chosen in startCropActivity. If decoding the
     * bitmap throws, the trace is printed and the listener still receives the Uri with a null
     * bitmap; the listener here reads only the Uri.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(ReleaseNewGoodsActivity.this.getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when UCrop reports a failure: the temp photo is deleted, the library's error is logged
     * and shown as a long toast, and a generic short toast is used when no Throwable was attached.
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("lin", "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除拍照临时文件
     */
    private void deleteTempPhotoFile() {
        // mTempPhotoPath is set in onCreate and must be non-null here, as new File(null) throws.
        // Only an existing regular file is deleted, so calling this when no photo was taken does
        // nothing.
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            Log.d("lin", tempFile.length() + "   ");
            tempFile.delete();
        }
    }

    /**
     * Receives the reply to commit's upload on the thread that built the activity. what 1 means
     * the request succeeded and obj holds the response JSON; any other what carries a message
     * string in obj, which is toasted when non-empty. The progress dialog is dismissed first in
     * every case.
     */
    private Handler commitHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    BasicHttpResult result = gson.fromJson((String) msg.obj, BasicHttpResult.class);
                    if (result.getPrompt() != null && !"".equals(result.getPrompt())) {
                        Toast.makeText(ReleaseNewGoodsActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
                    }
                    // The server's prompt is shown whatever the code, but only code 200 closes the
                    // screen; any other code keeps the filled-in form so the user can change it
                    // and submit again.
                    if (200 == result.getCode()) {//success
                        finish();
                    }
                    break;

                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(ReleaseNewGoodsActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    /**
     * Called from handleCropResult only with a non-null cropped Uri. The Uri itself is what gets
     * stored; the file path resolved below is only written to the log, and commit resolves each
     * Uri again when uploading.
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener =
            new PictureSelectFragment.OnPictureSelectedListener() {
                @Override
                public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                    String filePath = fileUri.getEncodedPath();
                    Uri.decode(filePath);
                    final Uri mImageCaptureUri = fileUri;
                    if (mImageCaptureUri != null) {
                        filePath = Utils.getRealPathFromUri(mContext, mImageCaptureUri);
                        if (filePath == null || "".equals(filePath)) {
                            filePath = mImageCaptureUri.getPath();
                        }
                        Log.d("cropImage", filePath);
                        // Each successful crop writes a new timestamped cache file, so every call
                        // adds a distinct entry to the grid and to the upload list.
                        releaseBarPicAdapter.add(mImageCaptureUri);
                    }
                    Log.d("lin", mImageCaptureUri.toString());
                }
            };
    /**
     * Handles the area list request from getAddress. Unlike commitHandler, it dismisses the
     * progress dialog after the switch, once the dialog for a successful reply is already on
     * screen.
     */
    private Handler addressHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handlerSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(ReleaseNewGoodsActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }

        private void handlerSuccess(String obj) {
            // The reply can arrive after the user has left the screen; no dialog is opened for an
            // activity that is finishing.
            if (isFinishing()) return;
            Gson gson = new Gson();
            AddressResiltBean bean = gson.fromJson(obj, AddressResiltBean.class);

            ChangeAddressDialog mChangeAddressDialog =
                    new ChangeAddressDialog(ReleaseNewGoodsActivity.this, bean.getDatas());
            mChangeAddressDialog.show();
            // The listener is attached right after show, and the selection it reports is copied
            // into addressId, addressStr and the area label.
            mChangeAddressDialog.setAddresskListener(addressCListener);
        }

    });
    /**
     * Same flow as addressHandler, for the category list requested by getGoodsClass; a successful
     * reply opens ChangeGoodsClassDialog wired to goodsClassClistener.
     */
    private Handler classHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handlerSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(ReleaseNewGoodsActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }

        private void handlerSuccess(String obj) {
            if (isFinishing()) return;
            Gson gson = new Gson();
            GoodsClassResult bean = gson.fromJson(obj, GoodsClassResult.class);

            ChangeGoodsClassDialog mChangeGoodsClassDialog =
                    new ChangeGoodsClassDialog(ReleaseNewGoodsActivity.this, bean.getDatas());
            mChangeGoodsClassDialog.show();
            mChangeGoodsClassDialog.setAddresskListener(goodsClassClistener);
        }

    });
    /**
     * Stays 0 until an area is picked; commit then sends "0" as area_id along with an empty
     * area_info.
     */
    private int addressId;
    private String addressStr = "";
    private ChangeAddressDialog.OnAddressCListener addressCListener = new ChangeAddressDialog.OnAddressCListener() {
        @Override
        public void onClick(int id, String city) {
            tvGoodsAddress.setText(city);
            addressId = id;
            addressStr = city;
        }
    };
    /**
     * Shared by the submit, area and category requests. ViewUtils.showProgressDialog is given the
     * current instance and its return value is kept, and each of the three handlers dismisses
     * whatever this field holds.
     */
    ProgressDialog progressDialog;

    /**
     * Category id set by goodsClassClistener; it stays 0 until a category is picked, which commit
     * sends as cate_id "0".
     */
    private int goodsId;
    private String goodsClassName = "";
    private ChangeGoodsClassDialog.OnAddressCListener goodsClassClistener = new ChangeGoodsClassDialog.OnAddressCListener() {
        @Override
        public void onClick(int id, String str) {
            goodsId = id;
            goodsClassName = str;
            selectValue.setText(str);
        }
    };

    /**
     * setContentView must come before ButterKnife.bind because every binding is required. mContext
     * must be set before initView, whose picture popup is built from it, and mTempPhotoPath must
     * be set before any capture or temp-file deletion.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_new_goods_2);

        ButterKnife.bind(this);
        mContext = this;
        // One fixed file name under the external storage root, so only one capture is handled at a
        // time and each capture replaces the last temp photo.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";

        initView();

    }

    private void initView() {
        initPicSecected();
        initTabSelector();
        topTv.setText(R.string.release_new_goods);
    }

    /**
     * Appends seven fixed tags and shows them four per row, giving rows of 4 and 3. It appends
     * rather than resets, so it must run only once per activity, as initView does.
     */
    private void initTabSelector() {
        tabList.add(new TabSelectoreAdapter.TabBean("全新未用"));
        tabList.add(new TabSelectoreAdapter.TabBean("验货面付"));
        tabList.add(new TabSelectoreAdapter.TabBean("快递包邮"));
        tabList.add(new TabSelectoreAdapter.TabBean("一口价"));
        tabList.add(new TabSelectoreAdapter.TabBean("上门送货"));
        tabList.add(new TabSelectoreAdapter.TabBean("自家使用"));
        tabList.add(new TabSelectoreAdapter.TabBean("打包转让"));
        TabSelectoreAdapter adapter = new TabSelectoreAdapter(this, tabList);
        rvTabSelector.setLayoutManager(new SyGridLayoutManager(this, 4));
        rvTabSelector.setAdapter(adapter);


    }

    /**
     * Joins the labels of the selected tags in list order, each followed by one space. Example:
     * with the third and fourth tags selected, the result is those two labels separated by a space
     * plus a trailing space; with none selected it is the empty string.
     */
    private String getTabSelecotr() {
        StringBuffer stringBuffer = new StringBuffer();
        for (TabSelectoreAdapter.TabBean bean : tabList) {
            if (bean.isSelect()) {
                stringBuffer.append(bean.getTab() + " ");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Any grid item opens the picture popup whatever its position, and long presses do nothing.
     * The adapter starts from an empty list, so its contents come only from
     * mOnPictureSelectedListener.
     */
    private void initPicSecected() {
        List<Uri> picBeen = new ArrayList<>();
        mOnItemClickListener = new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                mSelectPicturePopupWindow.showPopupWindow(ReleaseNewGoodsActivity.this);
            }

            @Override
            public void onLongClick(int position) {

            }
        };
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(mContext);
        mSelectPicturePopupWindow.setOnSelectedListener(new SelectPicturePopupWindow.OnSelectedListener() {
            @Override
            public void OnSelected(View v, int position) {
                switch (position) {
                    case 0:
                        takePhoto();
                        break;

                    case 1:
                        pickFromGallery();
                        break;

                    case 2:
                        mSelectPicturePopupWindow.dismissPopupWindow();
                        break;

                    default:
                        break;
                }
            }
        });
        releaseBarPicAdapter = new ReleaseBarPicAdapter(this, picBeen);
        releaseBarPicAdapter.setOnItemClickListener(mOnItemClickListener);
        // Pictures are laid out three per row.
        recyclerPictureSelect.setLayoutManager(new SyGridLayoutManager(this, 3));
        recyclerPictureSelect.setAdapter(releaseBarPicAdapter);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string
                        .permission_write_storage_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                return;
            }
        }

        deleteTempPhotoFile();
        mSelectPicturePopupWindow.dismissPopupWindow();
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
        startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
    }

    /**
     * 选择照片
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                    .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string
                        .permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }
        }

        mSelectPicturePopupWindow.dismissPopupWindow();
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
    }

    /**
     * When the platform says a rationale should be shown, the request waits behind an explanatory
     * dialog and starts only if the user taps OK; Cancel has a null listener and just closes the
     * dialog. Otherwise the system prompt is requested at once.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int
            requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale, new
                    DialogInterface.OnClickListener() {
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
     * Builds and shows the dialog in one step; builder.show returns the shown instance, which
     * replaces any earlier one in mAlertDialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        mAlertDialog = builder.show();
    }

    /**
     * Every call targets a new file in the app cache named by the current time in milliseconds, so
     * crops never overwrite each other. The crop is forced to a 1:1 ratio and capped at 512 by 512
     * pixels, and start(this) launches CropActivity for a result that returns under
     * UCrop.REQUEST_CROP.
     */
    public void startCropActivity(Uri uri) {
        Log.d("lin", "startCropActivity");
        mDestinationUri = Uri.fromFile(new File(this.getCacheDir(), System.currentTimeMillis() + ".jpeg"));

        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }

    Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is read only for the crop. A cancelled gallery pick returns null data and is skipped.
        // A cancelled capture leaves no temp file, because takePhoto() deleted it beforehand.
        switch (requestCode) {
            // The gallery app returns the picked image's Uri in data, and that Uri goes straight
            // into the crop step.
            case GALLERY_REQUEST_CODE:
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                    startCropActivity(uri);
                }
                break;
            case CAMERA_REQUEST_CODE:
                // The camera's result intent is not read: the photo was written to mTempPhotoPath,
                // and the file's existence is what signals a capture.
                File temp = new File(mTempPhotoPath);
                if (temp.isFile()) {
                    uri = Uri.fromFile(temp);
                    startCropActivity(uri);
                }
                break;

            case CHOOSE_BIG_PICTURE:
                Log.d("lin", "CHOOSE_BIG_PICTURE: data = " + data);
                if (imageUri != null) {
                }
                break;
            // A crop reply carrying UCrop.RESULT_ERROR goes to handleCropError; any other reply
            // with data, including RESULT_OK, is treated as a finished crop.
            case UCrop.REQUEST_CROP:
                if (data != null && resultCode == UCrop.RESULT_ERROR) {
                    handleCropError(data);
                } else if (data != null) {
                    handleCropResult(data);
                }
                break;
            case UCrop.RESULT_ERROR:
                if (data != null) {
                    handleCropError(data);
                }
                break;
        }
    }

    static final int CHOOSE_BIG_PICTURE = 3;
    /**
     * Request code for the storage write permission that takePhoto asks for.
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    /**
     * Single entry point for the seven views given click listeners in the binder; it switches on
     * the view id. The back button finishes without saving anything, and the agreement text only
     * opens RegistrProtocolActivity without ticking cbXieyi.
     */
    @OnClick({R.id.tv_xieyi, R.id.bt_commit, R.id.bt_top_back, R.id.bt_goods_class, R.id.bt_price_layout,
            R.id.bt_num_layout, R.id.bt_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                Intent registrProtocolIntent = new Intent(this, RegistrProtocolActivity.class);
                startActivity(registrProtocolIntent);
                break;
            case R.id.bt_commit://发布宝贝
                commit();
                break;
            case R.id.bt_top_back://返回
                finish();
                break;
            case R.id.bt_goods_class:
                changeGoodsClass();
                break;
            case R.id.bt_price_layout:
                editGoodsPrice();
                break;
            case R.id.bt_num_layout:
                editGoodsStock();
                break;
            case R.id.bt_address://区域
                changeAddress();
                break;

        }

    }

    /**
     * 发布宝贝
     */
    private void commit() {
        // Nothing is sent until the agreement box is ticked. After that the progress dialog is
        // shown, and the current member's id and token are added with fixed act, op and client
        // values, so getMember must return a non-null member here.
        if (!cbXieyi.isChecked()) {
            Toast.makeText(this, "请先阅读并且同意《示例商城商品购买协议》", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        MyApplication application = (MyApplication) getApplication();
        Member m = application.getMember();
        List<Uri> datasList = releaseBarPicAdapter.getDatas();
        Log.d("lin", "tvStock.getText().toString()=" + tvStock.getText().toString());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("act", "index");
        builder.addFormDataPart("op", "saveGoods");
        builder.addFormDataPart("member_id", m.getMemberId());
        builder.addFormDataPart("token", m.getToken());
        builder.addFormDataPart("client", "app");

        // Ids and labels come from the category and area listeners; fields never picked go out as
        // 0 and the empty string. goods_qty is the stock label's text as shown, with no numeric
        // check.
        builder.addFormDataPart("cate_id", goodsId + "");
        builder.addFormDataPart("goods_qty", tvStock.getText().toString());
        builder.addFormDataPart("cate_name", goodsClassName);
        builder.addFormDataPart("area_id", addressId + "");
        builder.addFormDataPart("area_info", addressStr);
        // The same number goes out as both goods_price and goods_store_price, without the
        // R.string.point suffix that editGoodsPrice appends for display.
        String price = tvPrice.getText().toString().replace(getString(R.string.point), "");
        builder.addFormDataPart("goods_price", price);
        builder.addFormDataPart("goods_name", tvGoodsName.getText().toString());
        builder.addFormDataPart("goods_store_price", price);
        builder.addFormDataPart("goods_body", etGoodsDes.getText().toString());
        builder.addFormDataPart("goods_tag", getTabSelecotr());

        // 图片依次以 f1、f2… 字段上传
        for (int i = 0; i < datasList.size(); i++) {
            Uri uri = datasList.get(i);
            // Each Uri is resolved to a file path, falling back to the Uri's own path. A picture
            // whose path is still empty is skipped but the index still advances, so part names
            // keep list positions: if the third of four pictures cannot be resolved, the parts are
            // f1, f2 and f4.
            String filePath = Utils.getRealPathFromUri(this, uri);
            if (filePath == null || "".equals(filePath)) {
                filePath = uri.getPath();
            }
            if (filePath != null && !"".equals(filePath)) {
                File file = new File(filePath);
                Log.d("lin", file.isFile() + "  " + file.length() + "   " + filePath);
                // Each file is streamed as application/octet-stream under its own file name.
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                builder.addFormDataPart("f" + (i + 1), file.getName(), fileBody);
            }
        }
        HttpClient client = HttpClient.getInstance();
        // The reply is delivered to commitHandler, which dismisses the progress dialog and closes
        // the screen on code 200.
        client.post(builder.build(), commitHandler);
    }

    /**
     * 改名称
     */
    private void editGoodsName() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);

        final EditText editText = (EditText) view.findViewById(R.id.editText);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setContentView(view);
        builder.setTitle("请输入商品的名称");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvGoodsName.setText(editText.getText());
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 改价格
     */
    private void editGoodsPrice() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);

        final EditText editText = (EditText) view.findViewById(R.id.editText);

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setContentView(view);
        builder.setTitle("请输入商品的价格");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String point = getString(R.string.point);
                        String str = editText.getText().toString();
                        if (str != null && !"".equals(str)) {
                            tvPrice.setText(str + point);
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 改库存
     */
    private void editGoodsStock() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit, null);

        final EditText editText = (EditText) view.findViewById(R.id.editText);

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setContentView(view);
        builder.setTitle("请输入商品的库存");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String str = editText.getText().toString();
                        if (str != null && !"".equals(str)) {
                            tvStock.setText(str);
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Opens the area picker from ChangeAddressDialog.DATAS when that static list is non-empty,
     * without any request. Otherwise getAddress fetches the list, and addressHandler opens the
     * same dialog with the same listener.
     */
    public void changeAddress() {

        if (ChangeAddressDialog.DATAS != null && ChangeAddressDialog.DATAS.size() > 0) {
            ChangeAddressDialog mChangeAddressDialog =
                    new ChangeAddressDialog(this, ChangeAddressDialog.DATAS);
            mChangeAddressDialog.show();
            mChangeAddressDialog.setAddresskListener(addressCListener);
        } else {
            getAddress();
        }
    }

    /**
     * Category counterpart of changeAddress: it uses ChangeGoodsClassDialog.DATAS when non-empty
     * and otherwise falls back to getGoodsClass.
     */
    public void changeGoodsClass() {


        if (ChangeGoodsClassDialog.DATAS != null && ChangeGoodsClassDialog.DATAS.size() > 0) {
            ChangeGoodsClassDialog mChangeGoodsClassDialog =
                    new ChangeGoodsClassDialog(this, ChangeGoodsClassDialog.DATAS);
            mChangeGoodsClassDialog.show();
            mChangeGoodsClassDialog.setAddresskListener(goodsClassClistener);
        } else {
            getGoodsClass();
        }
    }

    /**
     * Shows the shared progress dialog and posts op downFleaArea; the reply goes to
     * addressHandler, which dismisses the dialog whether or not the request succeeded.
     */
    public void getAddress() {
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "downFleaArea");
        client.post(map, addressHandler);
    }

    /**
     * Same as getAddress with op downFleaClass, answered through classHandler.
     */
    public void getGoodsClass() {
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "downFleaClass");
        client.post(map, classHandler);
    }
}
