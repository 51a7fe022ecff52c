/*
 * Shows the current member's balances and rank. onCreate binds the views and sets the title from a
 * string resource. It then copies userMoney, frozenMoney and rankName from the MemberDes held by
 * MyApplication into three text views, and wires the back button to finish the screen. The values
 * are read once at creation, so later changes to MemberDes appear only when the screen is opened
 * again.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.MyApplication;
import com.drarotor.bean.MemberDes;

public class MemberRightsActivity extends Activity {

    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.bt_top_back)
    ImageView btBack;
    @Bind(R.id.user_money_value)
    TextView userMoneyValue;
    @Bind(R.id.frozen_money_value)
    TextView frozenMoneyValue;
    @Bind(R.id.rank_name_value)
    TextView rankNameValue;

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_rights);
        ButterKnife.bind(this);
        topTv.setText(R.string.membership_privileges);
        getSahrePreference();
        onClick();
    }

    public void getSahrePreference() {
        MemberDes memberDes = MyApplication.getInstance().getMemberDes();
        int userMoney = memberDes.getUserMoney();
        int frozenMoney = memberDes.getFrozenMoney();
        String rankMoney = memberDes.getRankName();

        // Appending an empty string turns the int into text; passing the int straight to setText
        // would be treated as a string resource ID.
        userMoneyValue.setText(userMoney + "");
        frozenMoneyValue.setText(frozenMoney + "");
        rankNameValue.setText(rankMoney);
    }

    private void onClick() {
        //返回
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberRightsActivity.this.finish();
            }
        });
    }

}
