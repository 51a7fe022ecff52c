package com.drarotor;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.calvilor.bean.http.result.BusinessmentResult;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.InvitationCodeResult;
import com.drarotor.bean.http.result.MemberNoticResult;
import com.drarotor.util.HttpClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * 全局Application：保存登录状态、会员信息、商家登录结果等，供各界面共享。
 */
public class MyApplication extends Application {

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
        URL = HttpClient.getInstance().getUrl();
        initImageLoader();
        // 极光推送：登录时上传的 pushid 即其注册 id
        JPushInterface.init(this);
    }

    private void initImageLoader() {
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

    public String getURL() {
        return URL;
    }
}
