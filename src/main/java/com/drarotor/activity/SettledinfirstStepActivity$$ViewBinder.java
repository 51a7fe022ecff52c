/*
 * Copies the activity's layout views into its fields and clears them again. bind looks up each
 * view by resource ID in the source, casts it to the field's declared type and assigns it to the
 * target. unbind sets the same twenty fields back to null. bind has to run after the layout is in
 * place because every lookup is required, and the activity's listeners can use these fields only
 * between the two calls.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife的View绑定模块
 */
public class SettledinfirstStepActivity$$ViewBinder<T extends com.drarotor.activity.SettledinfirstStepActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * 绑定View
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails when the ID is absent from the source, and castView fails when
        // the view does not match the field's type. Either way the quoted field description goes
        // into the error message, so a layout change that drops or retypes one of these views
        // stops binding at that view.
        View view;
        // 绑定返回按钮
        view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack'");
        target.loginBack = finder.castView(view, R.id.login_back, "field 'loginBack'");

        // 绑定标题文本
        view = finder.findRequiredView(source, R.id.login_title, "field 'loginTitle'");
        target.loginTitle = finder.castView(view, R.id.login_title, "field 'loginTitle'");

        // 绑定公司地址输入栏
        view = finder.findRequiredView(source, R.id.input_address, "field 'inputAddress'");
        target.inputAddress = finder.castView(view, R.id.input_address, "field 'inputAddress'");


        view = finder.findRequiredView(source, R.id.login_model, "field 'loginModel'");
        target.loginModel = finder.castView(view, R.id.login_model, "field 'loginModel'");

        // 绑定公司电话框
        view = finder.findRequiredView(source, R.id.input_telephonenumber, "field 'inputTelephonenumber'");
        target.inputTelephonenumber = finder.castView(view, R.id.input_telephonenumber, "field 'inputTelephonenumber'");

        // 绑定公司员工数量框
        view = finder.findRequiredView(source, R.id.count_employee_number, "field 'countEmployeeNumber'");
        target.countEmployeeNumber = finder.castView(view, R.id.count_employee_number, "field 'countEmployeeNumber'");

        // 绑定注册资本框
        view = finder.findRequiredView(source, R.id.input_zhuce_ziben, "field 'inputZhuceZiben'");
        target.inputZhuceZiben = finder.castView(view, R.id.input_zhuce_ziben, "field 'inputZhuceZiben'");

        // 绑定联系人姓名输入框
        view = finder.findRequiredView(source, R.id.input_contact_name, "field 'inputContactName'");
        target.inputContactName = finder.castView(view, R.id.input_contact_name, "field 'inputContactName'");

        // 绑定联系人电话输入框
        view = finder.findRequiredView(source, R.id.input_contact_phone, "field 'inputContactPhone'");
        target.inputContactPhone = finder.castView(view, R.id.input_contact_phone, "field 'inputContactPhone'");

        // 绑定营业执照号输入框
        view = finder.findRequiredView(source, R.id.input_license_number, "field 'input_license_number'");
        target.input_license_number = finder.castView(view, R.id.input_license_number, "field 'input_license_number'");


        // yingyezhizhaoImg is the tap area that picks image slot 0 in the activity, the only slot
        // with no prerequisite.
        view = finder.findRequiredView(source, R.id.yingyezhizhao_img, "field 'yingyezhizhaoImg'");
        target.yingyezhizhaoImg = finder.castView(view, R.id.yingyezhizhao_img, "field 'yingyezhizhaoImg'");


        view = finder.findRequiredView(source, R.id.yingyezhizhao, "field 'yingyezhizhao'");
        target.yingyezhizhao = finder.castView(view, R.id.yingyezhizhao, "field 'yingyezhizhao'");

        // mentouzhaopianImg picks slot 1, which opens only once yingyeImg carries a tag.
        view = finder.findRequiredView(source, R.id.mentouzhaopian_img, "field 'mentouzhaopianImg'");
        target.mentouzhaopianImg = finder.castView(view, R.id.mentouzhaopian_img, "field 'mentouzhaopianImg'");


        // shenfehnzhengZheng picks slot 2, which opens only after mentouImg has been tagged.
        view = finder.findRequiredView(source, R.id.shenfehnzheng_zheng, "field 'shenfehnzhengZheng'");
        target.shenfehnzhengZheng = finder.castView(view, R.id.shenfehnzheng_zheng, "field 'shenfehnzhengZheng'");


        // shenfenzhengFan picks slot 3, which opens only after shenfenZhengImg has been tagged.
        view = finder.findRequiredView(source, R.id.shenfenzheng_fan, "field 'shenfenzhengFan'");
        target.shenfenzhengFan = finder.castView(view, R.id.shenfenzheng_fan, "field 'shenfenzhengFan'");

        // 绑定下一步按钮
        view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'");
        target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");

        // The four ImageViews bound from here on show the cropped images of slots 0 to 3. Their
        // tags are set when a crop arrives and decide which slot can be chosen next.
        view = finder.findRequiredView(source, R.id.yingye_img, "field 'yingyeImg'");
        target.yingyeImg = finder.castView(view, R.id.yingye_img, "field 'yingyeImg'");


        view = finder.findRequiredView(source, R.id.mentou_img, "field 'mentouImg'");
        target.mentouImg = finder.castView(view, R.id.mentou_img, "field 'mentouImg'");


        view = finder.findRequiredView(source, R.id.shenfen_zheng_img, "field 'shenfenZhengImg'");
        target.shenfenZhengImg = finder.castView(view, R.id.shenfen_zheng_img, "field 'shenfenZhengImg'");

        view = finder.findRequiredView(source, R.id.shenfen_fan_img, "field 'shenfenFanImg'");
        target.shenfenFanImg = finder.castView(view, R.id.shenfen_fan_img, "field 'shenfenFanImg'");


    }

    /**
     * 解绑View
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so after unbinding the activity holds no
        // view references, and any listener that runs later would read null.
        target.loginBack = null;
        target.loginTitle = null;
        target.inputAddress = null;
        target.loginModel = null;
        target.inputTelephonenumber = null;
        target.countEmployeeNumber = null;
        target.inputZhuceZiben = null;
        target.inputContactName = null;
        target.inputContactPhone = null;
        target.input_license_number = null;
        target.yingyezhizhaoImg = null;
        target.yingyezhizhao = null;


        target.mentouzhaopianImg = null;
        target.shenfehnzhengZheng = null;
        target.shenfenzhengFan = null;

        target.nextStep = null;
        target.yingyeImg = null;

        target.mentouImg = null;

        target.shenfenZhengImg = null;
        target.shenfenFanImg = null;
    }
}
