/*
 * Shows the logged-in member's profile and lets the user edit its fields, avatar and WeChat
 * binding. onCreate binds the views, prepares the picture popup and file locations, then getData
 * posts getMemberInfo; handler passes the reply to handResult and reload, which store member and
 * fill the views. Simple fields are posted by postHttp, and avatars by uploadingAvatar after
 * camera or gallery, UCrop and mOnPictureSelectedListener. Both replies reach updateHandler, which
 * refetches the profile on code 200. Other fields open editor screens with request code 1, and
 * their result code 1 triggers getData again. WeChat binding runs through UMShareAPI authorization
 * and weixinBound, and wxhandler commits the new unionid only on success.
 */
package com.drarotor.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.personal.IdCardActivity;
import com.drarotor.activity.personal.NickNameActivity;
import com.drarotor.activity.personal.QQActivity;
import com.drarotor.activity.personal.TrueNameActivity;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetMemberResult;
import com.drarotor.member.password.activity.ChangePhoneVerification;
import com.drarotor.pickaddress.ChangeTimeDialog;
import com.drarotor.pickaddress.SelectSexDialog;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.CircleImageView;
import com.drarotor.view.MessageDialog;
import com.kevin.crop.UCrop;
import com.kevin.imagecrop.activity.CropActivity;
import com.kevin.imagecrop.fragment.basic.PictureSelectFragment;
import com.kevin.imagecrop.view.SelectPicturePopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalDataActivity extends Activity {

    /**
     * Request codes share one switch in onActivityResult with code 1 and UCrop.REQUEST_CROP, so
     * they must stay distinct; a duplicate case label would not compile.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int GALLERY_REQUEST_CODE = 0;
    static final int CHOOSE_BIG_PICTURE = 3;

    @Bind(R.id.topTv) TextView topTv;

    /**
     * Null until the first getMemberInfo reply with code 200. The onClick cases that read it break
     * early while it is null.
     */
    private MemberDes member;

    @Bind(R.id.img_avatar) CircleImageView imgAvatar;
    @Bind(R.id.tv_nick_name) TextView tvNickName;
    @Bind(R.id.tv_sex) TextView tvSex;
    @Bind(R.id.tv_true_name) TextView tvTrueName;
    @Bind(R.id.tv_brithday) TextView tvBrithday;
    @Bind(R.id.tv_id_card_code) TextView tvIdCardCode;
    @Bind(R.id.et_phone) TextView etPhone;
    @Bind(R.id.et_qq) TextView etQq;

    @Bind(R.id.img_id_card) ImageView imgIdCard;
    @Bind(R.id.img_true_name) ImageView imgTrueName;


    @Bind(R.id.tv_member_name) TextView tvMemberName;
    @Bind(R.id.et_weixin) TextView etWeixin;

    /**
     * Holds the permission rationale dialog most recently shown by showAlertDialog.
     */
    private AlertDialog mAlertDialog;
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    /**
     * Sent as the "code" extra of the broadcast that handResult sends after each successful fetch.
     */
    public static final int CODE_RELOAD = 1;
    Uri imageUri;
    /**
     * mTempPhotoPath is the external storage file the camera writes to. It is deleted before each
     * capture and again after a crop succeeds or fails.
     */
    private String mTempPhotoPath;//拍照临时图片
    /**
     * Fixed cache file that UCrop writes its output to, so each crop overwrites the previous one.
     */
    private Uri mDestinationUri;

    /**
     * Request codes passed to requestPermissions to identify which storage permission was asked
     * for.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    private String filePath;
    /**
     * Confirmation dialog for unbinding WeChat, built on first use and then reused.
     */
    private MessageDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        // Popup positions map as 0 to camera, 1 to gallery and 2 to closing the popup; other
        // positions are ignored.
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow
                .setOnSelectedListener(new SelectPicturePopupWindow.OnSelectedListener() {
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
        mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
        // The camera writes to this fixed path, and onActivityResult finds the photo by checking
        // the file, not the result intent.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        topTv.setText(getString(R.string.personal_data));
        // Runs after binding so the views exist when the asynchronous reply reaches reload.
        getData();
    }

    private void takePhoto() {
        // When the permission is missing, this call only requests it and does not open the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // Removing the old file first means that, after the camera returns, temp.isFile() is
            // true only for a new capture. A cancelled capture leaves no file, so no crop starts.
            deleteTempPhotoFile();
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT sends the full-size photo to the temp file, so the returned intent is
            // not needed to locate it.
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mTempPhotoPath)));
            startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
        }

    }

    private void pickFromGallery(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            // ACTION_PICK over external images returns the chosen image's Uri in data.getData(),
            // which the GALLERY_REQUEST_CODE case hands to the crop step.
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale should be shown, an explanation dialog appears first
        // and the permission is requested only on OK. Cancel has no listener, so nothing is
        // requested.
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
        // show() builds and displays the dialog in one step; the returned instance is kept in
        // mAlertDialog.
        mAlertDialog = builder.show();
    }

    private void getData(){
        HttpClient client = HttpClient.getInstance();
        MyApplication application = (MyApplication) getApplication();
        // m is used without a null check, so this needs a member already stored in the
        // application.
        Member m = application.getMember();
        Map<String,String> map = new HashMap<>();
        map.put("op", "getMemberInfo");
        map.put("member_id", m.getMemberId());
        // The reply arrives on handler. what 1 carries the response body, and any other value
        // carries text to display.
        client.post(map, handler);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is cast to String for both success and error messages.
            String obj = (String) msg.obj;
            Log.d("lin", obj);
            // Returning false also lets the Handler run its own handleMessage, which does nothing
            // for a plain Handler.
            switch (msg.what) {
                case 1:
                    handResult((String) msg.obj);
                    break;
                default:
                    if(obj != null && !"".equals(obj))
                        Toast.makeText(PersonalDataActivity.this, obj, Toast.LENGTH_SHORT).show();
                    break;
            }

            return false;
        }
    });

    private void handResult(String obj) {
        Gson gson = new Gson();
        GetMemberResult result = gson.fromJson(obj, GetMemberResult.class);
        // Only code 200 broadcasts CODE_RELOAD to receivers of that action and refreshes the
        // views. Any other code changes nothing, and member keeps its previous value.
        if(200 == result.getCode()) {
            Intent intent = new Intent();
            intent.putExtra("code", CODE_RELOAD);
            intent.setAction("com.drarotor.receiver.MainBroadcastRecerver");
            sendBroadcast(intent);
            reload(result);
        }
        if(member != null)
            Log.d("lin",member.toString());
    }

    public void reload(GetMemberResult result) {
        // member is replaced wholesale. From here on, the onClick cases and wxhandler read this
        // object.
        member = result.getDatas();

        String mobile = member.getMember_mobile();
        // Null or empty values leave the view's current text unchanged, and the same applies to
        // the checks below.
        if(mobile != null && !"".equals(mobile)){
            etPhone.setText(mobile);
        }

        String memberName = member.getMemberName();
        if(memberName != null && !"".equals(memberName)){
              tvMemberName.setText(memberName);
        }

        String qq = member.getMember_qq();
        if(qq != null && !"".equals(qq)){
            etQq.setText(qq);
        }
        ImageLoader.getInstance().displayImage(member.getMember_avatar(), imgAvatar, Utils.getImageOptionsNoCache());


        // Only "1" shows the man label; any other value, including null, shows woman. This matches
        // updateSex, which posts "1" or "2".
        if("1".equals(member.getMember_sex())){
            tvSex.setText(getString(R.string.man));
        }else{
            tvSex.setText(getString(R.string.woman));
        }

        String birthday = member.getMember_birthday();
        if(birthday != null && !"".equals(birthday)){
            tvBrithday.setText(birthday);
        }

        String idCard = member.getMember_cardno();
        if(idCard != null && !"".equals(idCard)){
            // Keeps the first five characters and replaces the rest with stars. For example, an
            // 18-character number shows 5 characters and 13 stars. substring(0, 5) needs at least
            // five characters.
            String s = idCard.substring(0, 5);
            String x = getStringX(idCard.length() - 5);
            tvIdCardCode.setText(s + x);
            // The image is hidden once a number exists. onClick opens IdCardActivity only while
            // the number is empty.
            imgIdCard.setVisibility(View.INVISIBLE);
        }

        String tureName = member.getMember_truename();
        if(tureName != null && !"".equals(tureName)){
            // Keeps the first character and stars the rest, so a three-character name shows as its
            // first character plus "**".
            String s = tureName.substring(0, 1);
            String x = getStringX(tureName.length() - 1);
            tvTrueName.setText(s + x);
            imgTrueName.setVisibility(View.INVISIBLE);
        }

        String nickName = member.getMember_nickname();
        if(nickName != null && !"".equals(nickName)){
            tvNickName.setText(nickName);
        }

        // wxUnionid mirrors the server value and may become null here. onClick's WeChat case
        // decides between unbinding and authorizing from it.
        wxUnionid = member.getWeixin_unionid();
        if(wxUnionid != null && !"".equals(wxUnionid)){
            etWeixin.setText(getString(R.string.bound));
        }else{
            etWeixin.setText(getString(R.string.unbound));
        }
    }

    /**
     * Builds a string of len stars. For example, len 3 gives "***", and len 0 or a negative len
     * gives "".
     */
    public String getStringX(int len){
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i<len;i++){
            sb.append("*");
        }
        return sb.toString();
    }


    private void hand(String obj) {
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
        if(200 == result.getCode()){
            Utils.updateMemberInfo(PersonalDataActivity.this);
            Utils.showToast(getResources().getString(R.string.modified_succeed), this);
        }else{
            Utils.showToast(result.getPrompt(), this);
        }
    }

    /**
     * birthday is the displayed text. It is parsed as yyyy-MM-dd only to preset the dialog, and
     * text that does not parse leaves the dialog at its own default date.
     */
    private void selectTime(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        ChangeTimeDialog changeBirthDialog = new ChangeTimeDialog(this);
        changeBirthDialog.setBirthdayListener(new ChangeTimeDialog.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                Log.d("lin", "year=" + year+ "   month=" + month+ "   day=" + day);
                Calendar calendar = Calendar.getInstance();
                // The dialog's month is 1-based and Calendar's is 0-based. For example, "1990",
                // "5", "3" becomes May 3, which formats as 1990-05-03.
                calendar.set(Integer.parseInt(year), Integer.parseInt(month)-1, Integer.parseInt(day));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format.format(calendar.getTime());
                // Posts only when the chosen date differs from the displayed one, so picking the
                // same date sends no request.
                if(!dateStr.equals(tvBrithday.getText().toString())){
                    updateBrithday(dateStr);
                }
            }
        });
        try {
            Date date = format.parse(birthday);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            // Converts Calendar's 0-based MONTH back to the dialog's 1-based month.
            changeBirthDialog.setDate(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DATE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        changeBirthDialog.show();
    }

    private void updateBrithday(String birthday) {
        // The reply goes to updateHandler, which refetches the profile on code 200.
        postHttp("member_birthday", birthday);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", requestCode+"   "+ resultCode+ "   "+ data);
        // Both the gallery and the camera paths end in startCropActivity, and the crop result
        // comes back as UCrop.REQUEST_CROP.
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                // data is null when the picker is cancelled. The result code is not checked here.
                if(data != null){
                    startCropActivity(data.getData());
                }
                break;
            // Code 1 is what the editor screens in onClick are started with. They report a change
            // with result code 1, which refetches the whole profile.
            case 1:
                if(resultCode == 1){
                    getData();
                }
                break;
            case CAMERA_REQUEST_CODE: {
                // The camera returns no Uri. Because the temp file was deleted before launch, its
                // presence alone shows that a photo was taken.
                File temp = new File(mTempPhotoPath);
                if (temp.isFile()) {
                    startCropActivity(Uri.fromFile(temp));
                }
                break;
            }
            case CHOOSE_BIG_PICTURE:
                Log.d("lin", "CHOOSE_BIG_PICTURE: data = " + data);
                if (imageUri != null) {
                }
                break;
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    // A crop failure arrives as result code UCrop.RESULT_ERROR with the error in
                    // data. Any other result that has data is treated as success.
                    if (resultCode == UCrop.RESULT_ERROR) {
                        handleCropError(data);
                    } else {
                        handleCropResult(data);
                    }
                }
                break;
            case UCrop.RESULT_ERROR:
                if (data != null) {
                    handleCropError(data);
                }
                break;
        }
    }

    private void handleCropResult(Intent result) {
        // Once cropping has produced output in mDestinationUri, the camera's temp file is no
        // longer needed.
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        // The listener field is set when the activity is created. In practice, a null output Uri
        // is what leads to the failure toast.
        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // If decoding fails, bitmap stays null, and the listener is still called, because
                // the upload uses only the Uri.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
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

    private void handleCropError(Intent result) {
        // Cleans up the temp file on failure too, so a later camera capture starts without a
        // leftover file.
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("lin", "handleCropError: ", cropError);
            // Shows the crop error's own message, or the fixed text when UCrop supplied no error.
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        // isFile() keeps a directory at that path from being deleted. The return value of delete()
        // is ignored.
        if (tempFile.exists() && tempFile.isFile()) {
            Log.d("lin", tempFile.length() +"   ");
            tempFile.delete();
        }
    }

    /**
     * Uploads the cropped picture as the new avatar.
     */
    private PictureSelectFragment.OnPictureSelectedListener mOnPictureSelectedListener = new PictureSelectFragment.OnPictureSelectedListener() {
        @Override
        public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
            String filePath = fileUri.getEncodedPath();
            String imagePath = Uri.decode(filePath);

            Uri mImageCaptureUri = fileUri;
            String pathFromUri = null;
            if (mImageCaptureUri != null) {
                // 如果是标准Uri
                pathFromUri = Utils.getRealPathFromUri(PersonalDataActivity.this, mImageCaptureUri);
                // Falls back to the Uri's own path when Utils resolves nothing. For the file Uri
                // from UCrop, that is the cache file's path.
                if (pathFromUri == null || "".equals(pathFromUri)) {
                    pathFromUri = mImageCaptureUri.getPath();
                }
                Log.d("cropImage", pathFromUri);
                // Uploads from the resolved path; the reply comes through updateHandler.
                uploadingAvatar(pathFromUri);
            }
            Log.d("lin", mImageCaptureUri.toString());

        }
    };

    public void startCropActivity(Uri uri) {
        Log.d("lin", "startCropActivity");
        // Crops to a 1:1 square of at most 512x512 pixels, written to mDestinationUri. start(this)
        // launches the crop for a result with UCrop.REQUEST_CROP.
        UCrop.of(uri , mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }

    private void cropImage(String uriString) {
        imageUri = Uri.parse(uriString);
        Log.d("lin", uriString);
        Log.d("lin", imageUri.toString());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT,
                null);
        intent.setType("image/*");
        intent.putExtra("crop", "true");

        /** 裁剪框的比例，宽高比 */
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);

        /** 返回图片的大小 */
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
    }

    /**
     * 上传头像
     */
    private void uploadingAvatar(String uri){
        RequestBody fileBody = null;
        File file = null;
        // A null or empty path adds no file part, so the request carries only the text fields.
        if(uri != null && !"".equals(uri)){
            file = new File(uri);
            Log.d("lin",file.isFile() +"  " + file.length()+ "   "+ file.getName());
            fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        }

        MyApplication application = (MyApplication) getApplication();
        Member m = application.getMember();


        // The form identifies the member with member_id and token from the application's stored
        // member.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("act", "index")
                .addFormDataPart("op", "setMemberInfo")
                .addFormDataPart("member_id", m.getMemberId())
                .addFormDataPart("token", m.getToken())
                .addFormDataPart("client", "app");


        if(fileBody != null){
            String fileName = file.getName();
            // Takes the text after the last dot as the extension. For "cropImage.jpeg" that is
            // "jpeg", so member 42 uploads "avatar_42.jpeg". A name without a dot gives
            // lastIndexOf -1, so the whole name becomes the extension.
            String prefix = fileName.substring(fileName.lastIndexOf(".") +1);
            builder.addFormDataPart("member_avatar", "avatar_" + m.getMemberId() + "." + prefix, fileBody);
        }

        HttpClient client = HttpClient.getInstance();
        // The reply goes to updateHandler, the same handler postHttp uses.
        client.post(builder.build(), updateHandler);

    }

    /**
     * Shared by postHttp and uploadingAvatar. what 1 is parsed by handSuccess, and other values
     * show their text.
     */
    private Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handSuccess((String) msg.obj);
                    break;
                default:
                    if(obj != null && !"".equals(obj))
                        Toast.makeText(PersonalDataActivity.this, obj, Toast.LENGTH_SHORT).show();
                    break;
            }

            return false;
        }

    // handSuccess belongs to the anonymous callback. On code 200 it refetches the whole profile
    // instead of patching single views; otherwise it shows the server prompt if there is one.
    private void handSuccess(String obj){
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
        if(200 != result.getCode()){
           String pro = result.getPrompt();
            if(pro != null && !"".equals(pro)){
                Toast.makeText(PersonalDataActivity.this, pro, Toast.LENGTH_SHORT).show();
            }

        }else{
            getData();
        }
    }

    });

    /**
     * Dispatches on view ID. The generated binder already debounces these clicks.
     */
    @OnClick({R.id.bt_top_back, R.id.bt_phone, R.id.bt_nick_name, R.id.bt_sex, R.id.bt_select_name, R.id.bt_select_time, R.id.bt_id_card, R.id.bt_qq, R.id.bt_avatar, R.id.bt_qr, R.id.bt_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.bt_avatar:
                selectAvatar();
                break;
            case R.id.bt_nick_name: {
                // Cases that read member do nothing before the first successful fetch.
                if (member == null) break;
                Intent nickNameIntent = new Intent(PersonalDataActivity.this, NickNameActivity.class);

                String nickname = member.getMember_nickname();
                if(nickname != null && !"".equals(nickname))
                    nickNameIntent.putExtra("data", nickname);

                // Request code 1 makes a result code 1 from the editor refetch the profile in
                // onActivityResult.
                startActivityForResult(nickNameIntent, 1);
            }
                break;
            case R.id.bt_sex:
                // The current label becomes the dialog's initial selection.
                selectSex(tvSex.getText().toString());
                break;
            case R.id.bt_qr:
                Intent intentT = new Intent(this,TwodimensionalCodeCard.class);
                startActivity(intentT);
                break;
            case R.id.bt_select_name: {
                // The real-name editor opens only while no real name is stored; once one is set,
                // tapping does nothing. The ID card case below follows the same rule.
                if (member == null) break;
                String name = member.getMember_truename();
                if(name == null || "".equals(name)){
                    Intent nameIntent = new Intent(PersonalDataActivity.this, TrueNameActivity.class);
                    startActivityForResult(nameIntent, 1);
                }
            }
                break;
            case R.id.bt_select_time:
                selectTime(tvBrithday.getText().toString());
                break;
            case R.id.bt_id_card: {
                if (member == null) break;
                String id = member.getMember_cardno();
                if(id == null || "".equals(id)){
                    Intent intentIdCard = new Intent(PersonalDataActivity.this, IdCardActivity.class);
                    startActivityForResult(intentIdCard, 1);
                }
            }
                break;

            case R.id.bt_phone:
                if (member == null) break;
                Intent intentPhoneActivity = new Intent(PersonalDataActivity.this, ChangePhoneVerification.class);

                // The current number is passed as the "data" extra only when one is present; the
                // nickname and QQ cases do the same.
                String phone = member.getMember_mobile();
                if(phone != null && !"".equals(phone))
                    intentPhoneActivity.putExtra("data", phone);

                startActivityForResult(intentPhoneActivity, 1);
                break;
            case R.id.bt_qq: {
                if (member == null) break;
                Intent qqIntent = new Intent(PersonalDataActivity.this, QQActivity.class);

                String qq = member.getMember_qq();
                if(qq != null && !"".equals(qq))
                    qqIntent.putExtra("data", qq);
                startActivityForResult(qqIntent, 1);
            }

                break;
            case R.id.bt_weixin:
                // A bound account asks to confirm unbinding. An unbound account starts WeChat
                // authorization, whose result goes to umAuthListener.
                if(wxUnionid != null && !"".equals(wxUnionid)){
                    showNormalDialog();
                }else {
                    UMShareAPI mShareAPI = UMShareAPI.get(this);
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("lin", "umAuthListener1");
            String s = data.get("openid");
            // Of the returned values, only the unionid is sent on to weixinBound.
            String s1 = data.get("unionid");
            String s2 = data.get("access_token");
            String s3 = data.get("expires_in");
            weixinBound(s1);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    private void showNormalDialog(){
        // Built on first use only. setCancelable(false) means only the two buttons can close it.
        if(dialog == null) {
            MessageDialog.Builder builder = new MessageDialog.Builder(PersonalDataActivity.this);
            builder.setMessage("是否解除微信绑定？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Unbinding is a bind request with an empty unionid.
                    weixinBound("");
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog = builder.create();

            dialog.setCancelable(false);
        }
        dialog.show();
    }

    /**
     * wxUnionid is the confirmed binding shown on screen. wxPendingUnionid is the value sent in
     * the request still awaiting a reply.
     */
    private String wxUnionid = "";
    private String wxPendingUnionid = "";

    private void weixinBound(String unionid){
        // Held until the response arrives. wxhandler copies it into wxUnionid and member only on code 200.
        wxPendingUnionid = unionid;
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op","bindWxunionid");
        map.put("weixin_unionid", unionid);
        // The reply is handled by wxhandler, not updateHandler, so the profile is not refetched.
        client.post(map, wxhandler);
    }

    private Handler wxhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    BasicHttpResult result = gson.fromJson(obj, BasicHttpResult.class);
                    // Only code 200 commits the pending unionid to wxUnionid and member, then
                    // relabels the view as bound or unbound.
                    if(result.getCode() == 200) {
                        wxUnionid = wxPendingUnionid;
                        member.setWeixin_unionid(wxUnionid);
                        if(wxUnionid != null && !"".equals(wxUnionid))
                            etWeixin.setText(getString(R.string.bound));
                        else
                            etWeixin.setText(getString(R.string.unbound));
                    }
                    // The server's prompt is shown whatever the code.
                    Utils.showToast(result.getPrompt(),PersonalDataActivity.this);
                        break;
                default:
                    if(obj != null && !"".equals(obj))
                        Toast.makeText(PersonalDataActivity.this, obj, Toast.LENGTH_SHORT).show();
                    break;
            }

            return false;
        }
    });

    //性别选择
    private void selectSex( String sex) {
        ArrayList<String> list = new ArrayList<>();
        // The options are fixed literals, and the one matching the passed label starts selected.
        list.add("男");
        list.add("女");
        SelectSexDialog dialog = new SelectSexDialog(this, list);
        dialog.setOnClickListener(new SelectSexDialog.OnClickListener() {
            @Override
            public void onClick(String sex) {
                // Posts only when the choice differs from the displayed label.
                if(!sex.equals(tvSex.getText().toString())){
                    updateSex(sex);
                }
            }
        });
        dialog.setDate(sex);
        dialog.show();
    }

    /**
     * 更新性别
     * @param sex
     */
    private void updateSex( String sex ){
        // Only a value equal to the R.string.man resource maps to "1"; anything else is posted as
        // "2".
        if(sex.equals(getString(R.string.man))){
            postHttp("member_sex", "1");}
        else
            postHttp("member_sex", "2");
    }

    /** 选择头像 */
    private void selectAvatar() {
        // The popup's selection is handled by the listener set in onCreate.
        mSelectPicturePopupWindow.showPopupWindow(this);
    }

    /**
     * Sends a single-field setMemberInfo update. The reply goes to updateHandler, which refetches
     * the profile on code 200.
     */
    private void postHttp(String key, String value){
        Map<String, String> map = new HashMap<>();
        map.put("op", "setMemberInfo");
        map.put(key, value);
        HttpClient client = HttpClient.getInstance();
        client.post(map, updateHandler);
    }

}
