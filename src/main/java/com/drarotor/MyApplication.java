/*
 * Keeps the app's shared session in one Application instance reached through getInstance: login
 * flag, member data, merchant login result, invitation code, notices and the active system label.
 * onCreate records the instance and saves the server address HttpClient starts with. It then sets
 * up the image loader and push service, and restores a saved login when the flag in the "hjl"
 * preferences is set. Restoring marks the user logged in at once and asks the server,
 * asynchronously, which system and address the member belongs to. When that reply has code 200,
 * later HttpClient requests go to the returned address. Logging out through setLogin(false) clears
 * the saved flag.
 */
package com.drarotor;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.calvilor.bean.http.result.BusinessmentResult;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.InvitationCodeResult;
import com.drarotor.bean.http.result.MemberNoticResult;
import com.drarotor.bean.http.result.UrlResult;
import com.drarotor.util.HttpClient;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局Application：保存登录状态、会员信息、商家登录结果等，供各界面共享。
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs; a getInstance call made before that returns null.
     */
    private static MyApplication instance;

    private boolean login = false;//是否已登录
    private Member member;//会员（含token，HttpClient读取）
    private MemberDes memberDes;//会员详情
    private BusinessmentResult businessmentResult;//商家登录结果
    private InvitationCodeResult invitationCodeResult;//邀请码
    private List<MemberNoticResult.DatasBean> memberNoticResults;//会员公告
    private String label = "";//登录返回的系统名（system02/03/04）
    private String URL;//默认服务器地址，退出登录时恢复

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // HttpClient 单例创建时读取 getInstance()，所以必须先赋值
        instance = this;
        // Read before autoLogin can change the HttpClient address, so URL keeps the starting
        // default.
        URL = HttpClient.getInstance().getUrl();
        initImageLoader();
        // 极光推送：登录时上传的 pushid 即其注册 id
        JPushInterface.init(this);
        // 上次登录时勾选了“自动登录”：用 LoginActivity 保存在 "hjl" 里的会员数据恢复登录
        SharedPreferences sp = getSharedPreferences("hjl", MODE_PRIVATE);
        if (sp.getBoolean("autoLogin", false)) {
            autoLogin(sp);
        }
    }

    private void autoLogin(SharedPreferences sp) {
        // Missing keys fall back to empty strings and zero amounts. The one MemberDes is stored as
        // both member and member details, which compiles because MemberDes is a Member.
        MemberDes des = new MemberDes(sp.getString("memberId", ""), sp.getString("memberName", ""),
                sp.getString("token", ""), sp.getInt("memberPoints", 0), sp.getInt("payPoints", 0),
                sp.getString("memberTime", ""), sp.getString("memberOldLoginTime", ""), sp.getInt("frozenMoney", 0));
        des.setUserMoney(sp.getInt("userMoney", 0));
        des.setRankName(sp.getString("rankName", ""));
        des.setNoticeflag(sp.getString("noticeflag", ""));
        // Login state is set before the server replies, so screens opened right away use the
        // default address until the reply arrives.
        setLogin(true);
        setMember(des);
        setMemberDes(des);
        // 和登录时一样，按会员名取得会员所在的系统和服务器地址
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "rollLogin");
        params.put("username", des.getMemberName());
        HttpClient.getInstance().post(params, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A failed request, or a code other than 200, leaves the label and address
                // unchanged; the user stays logged in.
                if (msg.what == 1) {
                    UrlResult urlResult = new Gson().fromJson((String) msg.obj, UrlResult.class);
                    if (urlResult.getCode() == 200) {
                        setLabel(urlResult.getSysname());
                        HttpClient.getInstance().setUrl(urlResult.getSysurl());
                    }
                }
                return false;
            }
        }));
    }

    private void initImageLoader() {
        // Every display call without its own options caches images in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
        // 退出登录后，下次启动不再自动登录
        if (!login) {
            // commit writes synchronously, so the flag is cleared before this call returns.
            getSharedPreferences("hjl", MODE_PRIVATE).edit().putBoolean("autoLogin", false).commit();
        }
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public MemberDes getMemberDes() {
        return memberDes;
    }

    public void setMemberDes(MemberDes memberDes) {
        this.memberDes = memberDes;
    }

    public BusinessmentResult getBusinessmentResult() {
        return businessmentResult;
    }

    public void setBusinessmentResult(BusinessmentResult businessmentResult) {
        this.businessmentResult = businessmentResult;
    }

    public InvitationCodeResult getInvitationCodeResult() {
        return invitationCodeResult;
    }

    public void setInvitationCodeResult(InvitationCodeResult invitationCodeResult) {
        this.invitationCodeResult = invitationCodeResult;
    }

    public List<MemberNoticResult.DatasBean> getMemberNoticResults() {
        return memberNoticResults;
    }

    public void setMemberNoticResults(List<MemberNoticResult.DatasBean> memberNoticResults) {
        this.memberNoticResults = memberNoticResults;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the starting address saved in onCreate, not one that rollLogin may have set in
     * HttpClient.
     */
    public String getURL() {
        return URL;
    }
}
