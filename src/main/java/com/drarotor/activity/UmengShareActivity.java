/*
 * Offers three actions on one screen: sharing the default title, text and image to QQ or to WeChat
 * Moments, and WeChat login authorisation. onCreate inflates the layout and binds the buttons,
 * then btclick attaches the listeners, so the fields must be bound before btclick runs. Share
 * outcomes come back through umShareListener as toasts. Authorisation results reach
 * umAuthListener, which logs the returned ids and opens LoginActivity on success. onActivityResult
 * passes every result on to UMShareAPI.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.util.Defaultcontent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UmengShareActivity extends Activity {
    //分享平台
    public  ArrayList<SnsPlatform> platforms=new ArrayList<>();
    @Bind(R.id.barter_share_circle)Button btShare;
    @Bind(R.id.qq_share)
    Button qqShare;
    @Bind(R.id.barter_wx_login)Button wxlogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umeng_activity);
        // Must run before btclick, which dereferences the bound buttons; they are null until this
        // call.
        ButterKnife.bind(this);
        btclick();
    }

    /**
     * Hashes the UTF-8 bytes of info with MD5 and returns the digest as lowercase hex. Each byte
     * is masked with 0xff to get a value from 0 to 255, and a one-digit hex value is padded with
     * 0. So byte 10 gives "0a" rather than "a", and a successful 16-byte digest yields 32
     * characters. If MD5 or UTF-8 is unavailable, the exception is ignored and the initial empty
     * result is returned.
     */
    public String getMD5(String info){
        String result="";
        try
        {
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            md5.update(info.getBytes("UTF-8"));
            //获得密文
            byte[] encryption = md5.digest();
            //把密文转换成十六进制的字符串形式
            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < encryption.length; i++) {
                if (Integer.toHexString(0xff & encryption[i]).length() == 1){
                    strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
                }
                else{
                    strBuf.append(Integer.toHexString(0xff & encryption[i]));
                }
            }
            Log.d("MD5C",strBuf.toString());
            result=strBuf.toString();
        }
        catch (NoSuchAlgorithmException e){
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }
   //微信分享
    public void click(View view){
        // Unlike the QQ and Moments buttons, this share carries a target URL and no image.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .withTitle(Defaultcontent.title)
                .withText(Defaultcontent.text + "——来自友盟分享面板")
                .withTargetUrl("https://wsq.umeng.com/")
                .setCallback(umShareListener)
                .share();
    }
    /**
     * Attaches one listener to each bound button; each share listener builds a fresh ShareAction
     * for its platform, with umShareListener as the callback.
     */
    public void btclick(){
       qqShare.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               //QQ 分享
               getMD5("koucici");
               Log.d("MD5C", "koucici");
               new ShareAction(UmengShareActivity.this).setPlatform(SHARE_MEDIA.QQ)
                       .withTitle(Defaultcontent.title)
                       .withText(Defaultcontent.text + "——来自友盟分享面板")
                       .withMedia(new UMImage(UmengShareActivity.this, Defaultcontent.imageurl))
                       .setCallback(umShareListener)
                       .share();

           }
       });
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //朋友圈分享
                getMD5("koucici");
                Log.d("MD5C", "koucici");
                new ShareAction(UmengShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(Defaultcontent.title)
                        .withText(Defaultcontent.text + "——来自友盟分享面板")
                        .withMedia(new UMImage(UmengShareActivity.this, Defaultcontent.imageurl))
                        .setCallback(umShareListener)
                        .share();
            }
        });
        wxlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 //微信登录授权

                UMShareAPI mShareAPI = UMShareAPI.get(UmengShareActivity.this);
                // Starts WeChat authorisation and then requests profile info; both calls report to
                // the same umAuthListener.
                mShareAPI.doOauthVerify(UmengShareActivity.this, SHARE_MEDIA.WEIXIN,umAuthListener);
                mShareAPI.getPlatformInfo(UmengShareActivity.this,SHARE_MEDIA.WEIXIN,umAuthListener);

            }
        });
    }


    /**
     * Handles authorisation results. onComplete reads openid, unionid, access_token and expires_in
     * from the returned map, shows the openid, logs a JSON copy of the map and starts
     * LoginActivity. onError and onCancel only show a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String openid=data.get("openid");
            String unionid=data.get("unionid");
            String access_token=data.get("access_token");
            String expires_in=data.get("expires_in");
            Log.d("Uopenid",openid);
            Log.d("Uounionid",unionid);
            Log.d("Uoexpires_in",expires_in);
            Toast.makeText(UmengShareActivity.this.getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            Toast.makeText(UmengShareActivity.this.getApplicationContext(), openid, Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            // 日志中不输出 access_token
            Map<String, String> logged = new HashMap<>(data);
            logged.remove("access_token");
            String JSONOBJ = gson.toJson(logged);
            Log.d("JSON", JSONOBJ);
            Intent intent = new Intent(UmengShareActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            Toast.makeText( getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Reports share outcomes as toasts naming the platform; onError also logs the throwable's
     * message when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            Toast.makeText(UmengShareActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }


        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(UmengShareActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(UmengShareActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("UmengLog", "微信登录");
        // After Activity has handled the result, it is forwarded to UMShareAPI so the SDK receives
        // the results of the share and authorisation flows started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
