/*
 * Builds the merchant's order management page: five radio tabs kept in step with a ViewPager of
 * five child order lists, one per state filter. Index i in TAB_IDS and index i in mFragments must
 * name the same tab, since both listeners translate between them only by position.
 */
package com.calvilor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvilor.fragment.ordersmanager.AllOrderFragment;
import com.calvilor.fragment.ordersmanager.OverFragment;
import com.calvilor.fragment.ordersmanager.WaitDetermineFragment;
import com.calvilor.fragment.ordersmanager.WaitPayFragment;
import com.calvilor.fragment.ordersmanager.WaitSendFragment;
import com.drarotor.activity.R;
import com.drarotor.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理：全部、待支付、待发货、待确认、已完成五个页签（order_state 1 到 5）
 */
public class OrderManagerFragment extends Fragment {

    /** 页签按钮，顺序与 mFragments 一致 */
    private static final int[] TAB_IDS = {R.id.order_tab_all, R.id.order_tab_wait_pay,
            R.id.order_tab_wait_send, R.id.order_tab_wait_determine, R.id.order_tab_over};

    private RadioGroup radioGroup;
    private ViewPager pager;
    private List<Fragment> mFragments;
    private FragmentAdapter mfragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager, container, false);
        radioGroup = (RadioGroup) view.findViewById(R.id.order_manager_tabs);
        pager = (ViewPager) view.findViewById(R.id.order_manager_pager);
        iniVariable();
        iniListener();
        // Called after iniListener so that the listener sees the first check. Before that,
        // iniVariable must have set the adapter, or the pager cannot move.
        radioGroup.check(TAB_IDS[0]);
        return view;
    }

    private void iniVariable() {
        mFragments = new ArrayList<>();
        mFragments.add(new AllOrderFragment());
        mFragments.add(new WaitPayFragment());
        mFragments.add(new WaitSendFragment());
        mFragments.add(new WaitDetermineFragment());
        mFragments.add(new OverFragment());
        // 页签里的列表是本页面的子Fragment
        mfragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        pager.setAdapter(mfragmentAdapter);
    }

    private void iniListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: with the wait-send tab checked, i reaches 2. That button turns to the
                // highlight color and the pager moves to page 2, while tabs 0, 1, 3 and 4 get the
                // plain color.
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
                // Feeds swipes back into the radio group. The resulting setCurrentItem targets the
                // page already showing, so the ViewPager raises no second page event.
                radioGroup.check(TAB_IDS[position]);
            }
        });
    }
}
