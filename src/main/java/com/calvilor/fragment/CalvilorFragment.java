/*
 * Shows the logged-in store's summary. It inflates calvilor_main, binds the views through
 * ButterKnife, and then fills the avatar and text views from the shared BusinessmentResult held by
 * MyApplication. The data is read once per view creation, so values that change later appear only
 * when the view is recreated; onDestroyView unbinds the views.
 */
package com.calvilor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvilor.bean.http.result.BusinessmentResult;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CalvilorFragment extends Fragment {

    @Bind(R.id.img)
    CircleImageView img;
    @Bind(R.id.shang_name)
    TextView shangName;
    @Bind(R.id.member_points)
    TextView memberPoints;
    @Bind(R.id.usable_integral)
    TextView usableIntegral;
    @Bind(R.id.frozen_money)
    TextView frozenMoney;
    @Bind(R.id.pay_points)
    TextView payPoints;
    @Bind(R.id.jifen_detail)
    LinearLayout jifenDetail;
    @Bind(R.id.store_grade)
    TextView storeGrade;
    @Bind(R.id.store_style)
    TextView storeStyle;
    /**
     * Reassigned from the application on each loadData call.
     */
    private BusinessmentResult businessmentResult;
    private int[] imgList = {R.drawable.shangjiaquanxian,R.drawable.jingyintongji,R.drawable.zizhanghu,
    R.drawable.shangjia_shouhoufuwu,R.drawable.xitonggonggao,R.drawable.kefuguanli};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.calvilor_main, container, false);
        // Must run before loadData, because loadData writes to the bound fields and they are null
        // until bind.
        ButterKnife.bind(this, settingLayout);
        loadData();
        return settingLayout;
    }

    private void loadData() {
        MyApplication application = MyApplication.getInstance();
        businessmentResult = application.getBusinessmentResult();
        // Requires the application's result and its datas to be set, or this line throws.
        // displayImage loads the avatar into img asynchronously.
        ImageLoader.getInstance().displayImage(businessmentResult.getDatas().getMember_avatar(),img);
        // Views are not paired by matching names: user_money fills memberPoints and
        // kyxiaofei_money fills usableIntegral.
        memberPoints.setText(businessmentResult.getDatas().getUser_money());
        usableIntegral.setText(businessmentResult.getDatas().getKyxiaofei_money());
        frozenMoney.setText(businessmentResult.getDatas().getFrozen_money());
        payPoints.setText(businessmentResult.getDatas().getPay_points());
        storeGrade.setText(businessmentResult.getDatas().getStore_grade());
        storeStyle.setText(businessmentResult.getDatas().getSc_name());
        // store_name fills shangName; the two store labels above take store_grade and sc_name.
        shangName.setText(businessmentResult.getDatas().getStore_name());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
