/*
 * Builds the merchant's product management page: a row of five radio tabs kept in step with a
 * ViewPager of five child list fragments, plus a button that opens the goods release screen.
 * TAB_IDS and mFragments share one index, so tab i shows page i. Checking a tab recolors every tab
 * and moves the pager. A swipe checks the matching tab, which runs the same listener again.
 */
package com.calvilor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvilor.activity.BusinessReleaseGoodsActivity;
import com.calvilor.fragment.goodsmanager.AllFragment;
import com.calvilor.fragment.goodsmanager.ReviewFragment;
import com.calvilor.fragment.goodsmanager.Sellfragment;
import com.calvilor.fragment.goodsmanager.ViolationFragment;
import com.calvilor.fragment.goodsmanager.WarehouseFragment;
import com.drarotor.activity.R;
import com.drarotor.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理：全部、出售中、仓库中、审核中、违规商品五个页签，右上角发布商品
 */
public class GoodsManagerFragment extends Fragment {

    /** 页签按钮，顺序与 mFragments 一致 */
    private static final int[] TAB_IDS = {R.id.goods_tab_all, R.id.goods_tab_sell,
            R.id.goods_tab_warehouse, R.id.goods_tab_review, R.id.goods_tab_violation};

    private RadioGroup radioGroup;
    private ViewPager pager;
    private TextView btReleaseGoods;
    private List<Fragment> mFragments;
    private FragmentAdapter mfragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_manager, container, false);
        radioGroup = (RadioGroup) view.findViewById(R.id.goods_manager_tabs);
        pager = (ViewPager) view.findViewById(R.id.goods_manager_pager);
        btReleaseGoods = (TextView) view.findViewById(R.id.bt_release_goods);
        iniVariable();
        iniListener();
        // Runs after iniListener so that the listener is attached when the first tab is checked.
        radioGroup.check(TAB_IDS[0]);
        return view;
    }

    private void iniVariable() {
        mFragments = new ArrayList<>();
        mFragments.add(new AllFragment());
        mFragments.add(new Sellfragment());
        mFragments.add(new WarehouseFragment());
        mFragments.add(new ReviewFragment());
        mFragments.add(new ViolationFragment());
        // 页签里的列表是本页面的子Fragment
        mfragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        pager.setAdapter(mfragmentAdapter);
    }

    private void iniListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Loops over all five tabs. The checked one gets the highlight color and moves the
                // pager to its index; every other tab is reset to the plain color.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    RadioButton tab = (RadioButton) group.findViewById(TAB_IDS[i]);
                    if (TAB_IDS[i] == checkedId) {
                        tab.setTextColor(0xffe4393c);
                        pager.setCurrentItem(i);
                    } else {
                        tab.setTextColor(0xff333333);
                    }
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipe trace: moving to page 2 checks the warehouse tab, whose listener calls
                // setCurrentItem(2) on the page already shown. Neither ViewPager nor RadioGroup
                // notifies again for an unchanged value, so the exchange stops there.
                radioGroup.check(TAB_IDS[position]);
            }
        });
        btReleaseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so this page is not told whether a product was
                // released.
                Intent intent = new Intent(getActivity(), BusinessReleaseGoodsActivity.class);
                startActivity(intent);
            }
        });
    }
}
