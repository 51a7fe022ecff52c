/*
 * Runs the first step of a company sign-up form. It collects typed company and contact details
 * plus up to four cropped images, posts them as one multipart request, and moves to the second
 * step on success. Image slots 0 to 3 fill in order: a tap stores the slot in imgNum, a popup
 * starts the camera or gallery, onActivityResult routes the picture through the crop screen, and
 * the crop result is placed into uriList at imgNum and shown in that slot's ImageView. Submission
 * validates the text fields, builds the form from those fields, the application's Member and
 * uriList, and commitHandler handles the reply.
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
import android.graphics.BitmapFactory;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.BasicHttpResult;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettledinfirstStepActivity extends Activity {

    /**
     * These bound fields stay null until ButterKnife.bind in onCreate fills them.
     */
    @Bind(R.id.login_back)
    ImageView loginBack;
    @Bind(R.id.login_title)
    TextView loginTitle;
    @Bind(R.id.input_address)
    EditText inputAddress;
    @Bind(R.id.login_model)
    LinearLayout loginModel;
    @Bind(R.id.input_telephonenumber)
    EditText inputTelephonenumber;
    @Bind(R.id.count_employee_number)
    EditText countEmployeeNumber;
    @Bind(R.id.input_zhuce_ziben)
    EditText inputZhuceZiben;
    @Bind(R.id.input_contact_name)
    EditText inputContactName;
    @Bind(R.id.input_contact_phone)
    EditText inputContactPhone;
    @Bind(R.id.input_license_number)
    EditText input_license_number;

    @Bind(R.id.mentouzhaopian_img)
    LinearLayout mentouzhaopianImg;
    @Bind(R.id.shenfehnzheng_zheng)
    RelativeLayout shenfehnzhengZheng;
    @Bind(R.id.shenfenzheng_fan)
    RelativeLayout shenfenzhengFan;
    @Bind(R.id.mentou_img)
    ImageView mentouImg;
    @Bind(R.id.shenfen_zheng_img)
    ImageView shenfenZhengImg;
    @Bind(R.id.shenfen_fan_img)
    ImageView shenfenFanImg;
    @Bind(R.id.next_step)
    Button nextStep;
    MyApplication application = MyApplication.getInstance();

    /**
     * These request codes let onActivityResult tell camera, gallery and other results apart. The
     * crop screen answers under UCrop.REQUEST_CROP instead.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int GALLERY_REQUEST_CODE = 0;
    static final int CHOOSE_BIG_PICTURE = 3;
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    /**
     * mTempPhotoPath is a fixed file on external storage that the camera writes into. It is
     * deleted before each new capture.
     */
    private String mTempPhotoPath;
    private Context mContext;
    private AlertDialog mAlertDialog;
    /**
     * mDestinationUri is the cache file the crop screen writes its output to. It is replaced on
     * every crop start.
     */
    private Uri mDestinationUri;
    /**
     * imgNum is the image slot, 0 to 3, chosen by the last tap. The crop result is filed under
     * whatever value it holds when that result arrives.
     */
    private int imgNum;
    /**
     * progressDialog is shown during submission and dismissed by commitHandler when the reply
     * message arrives.
     */
    ProgressDialog progressDialog;
    @Bind(R.id.yingye_img)
    ImageView yingyeImg;

    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    Uri imageUri;
    @Bind(R.id.yingyezhizhao_img)
    LinearLayout yingyezhizhaoImg;
    @Bind(R.id.yingyezhizhao)
    LinearLayout yingyezhizhao;

    /**
     * uriList holds one cropped image URI per slot, with list index equal to slot number, so each
     * upload part name ends in the slot index.
     */
    private List<Uri> uriList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settldinfirst_step_layout);
        // Binding must come before click(), which registers listeners on the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        // The path is computed once. The camera output, the crop input for camera shots and
        // deleteTempPhotoFile all use it.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";

        click();

    }

    /**
     * Registers the back and submit actions and the four slot taps. Taps on slots 1 to 3 open the
     * picker only when the preceding slot's ImageView is tagged, so slots fill in the order 0, 1,
     * 2, 3.
     */
    private void click() {

        loginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                nextCommit();

            }
        });


        yingyezhizhaoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Slot 0 has no prerequisite. An image already in the slot is replaced only when
                // a new crop arrives, so a cancelled pick keeps it.
                imgNum = 0;
                Log.d("List.size0", uriList.size() + "");
                initPicSecected();

            }
        });

        mentouzhaopianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                imgNum = 1;
                Log.d("List.size1", uriList.size() + "");
                // Slot 1 unlocks once yingyeImg has a tag, which onPictureSelected sets only after
                // storing a slot 0 crop. Otherwise a toast asks for the slot 0 image first.
                if (yingyeImg.getTag() != null) {
                    initPicSecected();
                } else {
                    Toast.makeText(SettledinfirstStepActivity.this, "请先选择营业执照,再进行下一步", Toast.LENGTH_SHORT).show();
                }

            }
        });


        shenfehnzhengZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imgNum = 2;
                Log.d("List.size2", uriList.size() + "");
                // Slot 2 needs mentouImg tagged, meaning a slot 1 crop has been stored.
                if (mentouImg.getTag() != null) {
                    initPicSecected();
                } else {
                    Toast.makeText(SettledinfirstStepActivity.this, "请先选择门头照,再进行下一步", Toast.LENGTH_SHORT).show();
                }


            }
        });


        shenfenzhengFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgNum = 3;
                Log.d("List.size3", uriList.size() + "");
                // Slot 3 needs shenfenZhengImg tagged by a slot 2 crop.
                if (shenfenZhengImg.getTag() != null) {
                    initPicSecected();
                } else {
                    Toast.makeText(SettledinfirstStepActivity.this, "请先选择身份证正面照,再进行下一步", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Shows a new popup each time and maps its choice: position 0 starts the camera, 1 the
     * gallery, and 2 only closes the popup. The popup is kept in mSelectPicturePopupWindow because
     * takePhoto and pickFromGallery dismiss it when they launch.
     */
    private void initPicSecected() {
        List<Uri> uriList = new ArrayList<>();
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(mContext);
        mSelectPicturePopupWindow.showPopupWindow(this);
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
                }
            }
        });
    }

    // 裁剪后的图片按当前位置(imgNum)存入列表并显示到对应的ImageView
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        // handleCropResult calls this with the crop output URI. The file path is resolved through
        // Utils first and falls back to the URI's own path when that gives null or empty. The
        // displayed bitmap is decoded from that path.
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {

            String filePath = fileUri.getEncodedPath();
            Uri.decode(filePath);

            Uri mImageCaptureUri = fileUri;

            if (mImageCaptureUri != null) {
                filePath = Utils.getRealPathFromUri(mContext, mImageCaptureUri);
                if (filePath == null || "".equals(filePath)) {
                    filePath = mImageCaptureUri.getPath();
                }
                Log.d("cropImage", filePath);
                // The URI is inserted rather than appended so the image sits at its slot index,
                // replacing the slot's earlier image. This requires imgNum <= size, which the
                // ordered unlocking in the click handlers provides.
                if (imgNum < uriList.size()) uriList.remove(imgNum);
                // Example: with slots 0 and 1 filled (size 2), redoing slot 0 removes index 0 and
                // inserts at 0, keeping size 2. A first pick for slot 2 skips the removal and
                // inserts at index 2, giving size 3.
                uriList.add(imgNum, mImageCaptureUri);

                String picPath = filePath;
                Bitmap bm = BitmapFactory.decodeFile(picPath);

                Log.d("List.sizeXXX", uriList.size() + "");

                // Tagging the slot's ImageView is what unlocks the next slot's tap handler. The
                // tag value itself is never read, only whether it is null.
                switch (imgNum) {

                    case 0:
                        yingyeImg.setTag(imgNum);
                        yingyeImg.setImageBitmap(bm);
                        break;
                    case 1:
                        mentouImg.setTag(imgNum);
                        mentouImg.setImageBitmap(bm);
                        break;
                    case 2:
                        shenfenZhengImg.setTag(imgNum);
                        shenfenZhengImg.setImageBitmap(bm);
                        break;
                    case 3:
                        shenfenFanImg.setTag(imgNum);
                        shenfenFanImg.setImageBitmap(bm);
                        break;
                    default:
                        break;
                }

            }

            Log.d("lin", mImageCaptureUri.toString());


        }
    };

    /**
     * On API 16 and up without write-storage permission, only the permission request is made and
     * the camera is not launched in this call. With permission, the old temp photo is deleted
     * first, so onActivityResult's isFile check finds a file only if this capture wrote one.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string.permission_write_storage_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            deleteTempPhotoFile();
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
            startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Uses the same gating with read-storage permission. When it is granted, this opens a picker
     * for images in external media, and the chosen URI comes back in the result's data.
     */
    private void pickFromGallery() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * If the system says a rationale should be shown, the request waits until the user presses OK
     * in the rationale dialog, and Cancel has no listener and just closes the dialog. Otherwise
     * the request is made at once.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {

        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SettledinfirstStepActivity.this.requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok),
                    null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }


    /**
     * Builds and shows a two-button dialog and keeps it in mAlertDialog. A button given a null
     * listener only closes the dialog.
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
     * Deletes the camera temp file, since it only served as crop input, then passes the crop
     * output URI to mOnPictureSelectedListener. A bitmap load failure is logged and null is passed
     * on, while a missing output URI shows a toast saying the image could not be cropped.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            Toast.makeText(SettledinfirstStepActivity.this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and camera results both lead to startCropActivity, using the returned data URI
        // or the temp file. The crop screen's reply then reaches handleCropResult or
        // handleCropError.
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                if (data != null) {
                    startCropActivity(data.getData());
                }
                break;
            case CAMERA_REQUEST_CODE: {
                File temp = new File(mTempPhotoPath);
                // takePhoto deleted this file before launching the camera, so a file here means
                // this capture produced it.
                if (temp.isFile()) {
                    startCropActivity(Uri.fromFile(temp));
                }
                break;
            }
            // The crop answers under REQUEST_CROP: RESULT_OK on success, RESULT_ERROR on failure,
            // each carrying the crop intent.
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
            case CHOOSE_BIG_PICTURE:
                Log.d("lin", "CHOOSE_BIG_PICTURE: data = " + data);
                if (imageUri != null) {
                }
                break;
        }
    }

    /**
     * Each crop writes to a new cache file named by the current time in milliseconds plus .jpeg,
     * so successive crops get separate files. The crop is fixed to a 1:1 aspect, capped at 512 by
     * 512 pixels, and shown in CropActivity.
     */
    public void startCropActivity(Uri uri) {
        Log.d("lin", "startCropActivity");
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpeg");
        mDestinationUri = Uri.fromFile(file);
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }


    /**
     * Also deletes the temp file, then shows the library's error message in a long toast. When no
     * error is attached, it shows the generic cannot-crop toast instead.
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("lin", "handleCropError: ", cropError);
            Toast.makeText(SettledinfirstStepActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(SettledinfirstStepActivity.this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a regular file is deleted. A missing file or a directory at that path is left alone.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            Log.d("lin", tempFile.length() + "   ");
            tempFile.delete();
        }
    }


    /**
     * Runs only after isOneNotNull passes. It shows a progress dialog and builds a multipart form
     * from the fixed op, act and client values, the member ID and token from the application's
     * Member, and the seven text fields. It then adds the slot images and posts through
     * HttpClient.postIndexTwo, with commitHandler given to receive the reply.
     */
    private void nextCommit() {
        if (isOneNotNull()) {
            MyApplication application = (MyApplication) getApplication();
            final Member m = application.getMember();
            // The returned dialog is kept in the field so commitHandler can dismiss it.
            progressDialog = ViewUtils.showProgressDialog(SettledinfirstStepActivity.this, progressDialog);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("op", "registerOne")
                    .addFormDataPart("act", "index2")
                    .addFormDataPart("client", "app")
                    .addFormDataPart("member_id", m.getMemberId())
                    .addFormDataPart("token", m.getToken())
                    .addFormDataPart("company_address_detail", inputAddress.getText().toString())
                    .addFormDataPart("company_phone", inputTelephonenumber.getText().toString())
                    .addFormDataPart("company_employee_count", countEmployeeNumber.getText().toString())
                    .addFormDataPart("company_registered_capital", inputZhuceZiben.getText().toString())
                    .addFormDataPart("contacts_name", inputContactName.getText().toString())
                    .addFormDataPart("contacts_phone", inputContactPhone.getText().toString())
                    .addFormDataPart("business_licence_number", input_license_number.getText().toString());
            // Each stored URI becomes a file part named business_licence_number_elc_ plus its list
            // index, which equals its slot. For example, slot 2's image is sent as
            // business_licence_number_elc_2. A URI whose path resolves neither through Utils nor
            // through getPath is skipped.
            for (int i = 0; i < uriList.size(); i++) {
                Uri uri = uriList.get(i);
                String fielPath = Utils.getRealPathFromUri(SettledinfirstStepActivity.this, uri);
                if (fielPath == null || "".equals(fielPath)) {
                    fielPath = uri.getPath();
                    Log.d("imageData", fielPath);
                }
                if (fielPath != null && !"".equals(fielPath)) {
                    File file = new File(fielPath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    Log.d("hai", "business_licence_number_elc_" + i);
                    builder.addFormDataPart("business_licence_number_elc_" + i, file.getName(), requestBody);
                }
            }
            HttpClient client = HttpClient.getInstance();
            client.postIndexTwo(builder.build(), commitHandler);
        }

    }


    /**
     * Checks fields from top to bottom and stops at the first failure, showing that field's
     * message and moving focus to it, so the user fixes one field per attempt. Returns true only
     * when all checks pass.
     */
    private boolean isOneNotNull() {

        if (inputAddress.getText().toString().length() == 0) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.company_address_not_null), Toast.LENGTH_SHORT).show();
            inputAddress.requestFocus();
            return false;
        } else if (inputTelephonenumber.getText().toString().length() == 0) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.tel_not_null), Toast.LENGTH_SHORT).show();
            inputTelephonenumber.requestFocus();
            return false;
        } else if (countEmployeeNumber.getText().toString().length() == 0) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.count_employee_not_null), Toast.LENGTH_SHORT).show();
            countEmployeeNumber.requestFocus();
            return false;
        } else if (inputZhuceZiben.getText().toString().length() == 0) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.zhuce_ziben_not_null), Toast.LENGTH_SHORT).show();
            inputZhuceZiben.requestFocus();
            return false;
        } else if (inputContactName.getText().toString().length() == 0) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.contact_person_not_null), Toast.LENGTH_SHORT).show();
            inputContactName.requestFocus();
            return false;
        } else if (inputContactPhone.getText().toString().length() > 11 || inputContactPhone.getText().toString().length() < 11) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.must_be_11_bits), Toast.LENGTH_SHORT).show();
            inputContactPhone.requestFocus();
            return false;
        } else if (inputContactPhone.getText().toString().length() == 0) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.contact_phone_not_null), Toast.LENGTH_SHORT).show();
            inputContactPhone.requestFocus();
            return false;
        } else if (input_license_number.getText().toString().length() == 0) {
            Toast.makeText(SettledinfirstStepActivity.this, getString(R.string.yingye_zhizhao_not_null), Toast.LENGTH_SHORT).show();
            input_license_number.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * The progress dialog is dismissed first in every case. A what of 1 carries a JSON reply: its
     * prompt is toasted if non-empty, and code 200 opens SettledinTwoStepActivity and closes this
     * one. Any other what only toasts the string in obj, if it is non-empty.
     */
    private Handler commitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ViewUtils.dismissProgressDialog(progressDialog);
            String result = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    BasicHttpResult message = gson.fromJson((String) msg.obj, BasicHttpResult.class);
                    if (message.getPrompt() != null && !"".equals(message.getPrompt())) {
                        Toast.makeText(SettledinfirstStepActivity.this, message.getPrompt(), Toast.LENGTH_SHORT).show();
                    }
                    if (200 == message.getCode()) {
                        startActivity(new Intent(SettledinfirstStepActivity.this, SettledinTwoStepActivity.class));
                        finish();
                    }
                    break;
                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(SettledinfirstStepActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

}
