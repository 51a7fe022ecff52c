/*
 * Shows the member's point balance and a second count, over a four-column grid of menu entries
 * that each open an activity. onCreateView binds the views, sets the grid, then builds the menu
 * from a string array with entry 6 dropped and attaches the adapter. The labels and a badge on
 * menu item 1 come from the MemberDes held by MyApplication; they are filled at view creation and
 * again on reload. A separate request path posts a member search and, through multIntegralHandler,
 * opens MultIntegralActivity or shows the server's prompt.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.CapitalRecordActivity;
import com.drarotor.activity.FundsManagementActivity;
import com.drarotor.activity.IntegralVoucherActivity;
import com.drarotor.activity.MemberRightsActivity;
import com.drarotor.activity.MultIntegralActivity;
import com.drarotor.activity.MyInvitationCodeActivity;
import com.drarotor.activity.MyTeamActivity;
import com.drarotor.activity.PaymentActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.TransferIntegralActivity;
import com.drarotor.adapter.MenberCenterMenuRecyclerAdapter;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenberCenterFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MenberCenterMenuRecyclerAdapter recycleAdapter;
    private List<MenuBean> datas;

    private boolean record;
    @Bind(R.id.tv_ex)
    TextView tvEx;
    @Bind(R.id.tv_ex_count)
    TextView tvExCount;

    /**
     * initData reads imgs[i] for each index of the menu string array, so that array can have at
     * most eight entries before imgs runs out.
     */
    private int[] imgs = new int[]{
            R.drawable.hy_01,
            R.drawable.xiaoxi_01,R.drawable.hy_03, R.drawable.hy_04, R.drawable.hy_05,
            R.drawable.hy_06, R.drawable.hy_07, R.drawable.hy_08
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("MenberCenterFragment", "000000");
        View settingLayout = inflater.inflate(R.layout.menber_center, container, false);
        // ButterKnife fills recyclerView, tvEx and tvExCount and hooks the extract_integral click.
        // This must happen before iniVariable, which writes to the text views.
        ButterKnife.bind(this, settingLayout);
        iniController(settingLayout);
        iniVariable();
        return settingLayout;
    }

    private void iniVariable() {
        initData();
        recycleAdapter = new MenberCenterMenuRecyclerAdapter(getActivity(), datas);
        recycleAdapter.setOnItemClickListener(new MenberCenterMenuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
            }

            @Override
            public void onClick(int position) {
                // Positions index the filtered list, not the string array. With array entries 0 to
                // 7 and entry 6 dropped, positions 0 to 6 map to array entries 0, 1, 2, 3, 4, 5
                // and 7, so position 6 here is the array's last entry.
                switch (position) {
                    case 0: {
                        Intent intent = new Intent(getActivity(), MemberRightsActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(getActivity(), CapitalRecordActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(getActivity(), MyInvitationCodeActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 3: {
                        Intent intent = new Intent(getActivity(), MyTeamActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 4: {
                        Intent intent = new Intent(getActivity(), IntegralVoucherActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent(getActivity(), TransferIntegralActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 6: {
                        Intent intent = new Intent(getActivity(), PaymentActivity.class);
                        // PaymentActivity receives a module title under the key modulename.
                        intent.putExtra("modulename", "结算支付");
                        startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }

            }
        });
        recyclerView.setAdapter(recycleAdapter);

        // If no member data is loaded yet, the labels keep their layout text and no badge is
        // changed.
        MemberDes memberDes = MyApplication.getInstance().getMemberDes();
        if (memberDes != null) {
            tvEx.setText(memberDes.getRew_points());
            // Concatenating with an empty string hands setText a String, whatever type the getter
            // returns.
            tvExCount.setText(""+memberDes.getUser_extension1());

            // The transaction count arrives as a decimal string. For example "3" shows the badge
            // on item 1, while "0", null or an empty string hides it.
            String trans = memberDes.getTransNo();
            if (trans != null && !"".equals(trans)) {
                int i = Integer.valueOf(trans);
                if (i > 0)
                    addBadge(1);
                else
                    hideBadge(1);
            } else {
                hideBadge(1);
            }
        }
    }

    /**
     * Sets the flag on the menu item at index i and redraws the whole grid. datas and
     * recycleAdapter must already exist, so this only works after onCreateView.
     */
    public void addBadge(int i) {
        datas.get(i).setShowBadge(true);
        recycleAdapter.notifyDataSetChanged();
    }

    private void hideBadge(int i) {
        datas.get(i).setShowBadge(false);
        recycleAdapter.notifyDataSetChanged();
    }

    /**
     * Posts op=bzSearchMember through the shared HttpClient. The reply comes back as a Message to
     * multIntegralHandler.
     */
    private void multIntegral() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("op", "bzSearchMember");
        client.post(maps, multIntegralHandler);
    }

    private Handler multIntegralHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1: {
                    handleSuccess((String) msg.obj);
                    break;
                }
                default: {
                    if (obj == null || "".equals(obj)) {
                        break;
                    }
                    Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    break;
                }
            }

            return false;
        }

        // Parses the body into ResultBean with Gson. Code 200 opens MultIntegralActivity with the
        // three string values from datas; any other code shows the prompt, if there is one.
        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            ResultBean result = gson.fromJson(obj, ResultBean.class);
            if (200 == result.getCode()) {
                Intent intent = new Intent(getActivity(), MultIntegralActivity.class);
                intent.putExtra("user_money", result.getDatas().getUser_money());
                intent.putExtra("frozen_money", result.getDatas().getFrozen_money());
                intent.putExtra("integral_multiple", result.getDatas().getIntegral_multiple());
                getActivity().startActivity(intent);
            } else {
                if (result.getPrompt() == null || "".equals(result.getPrompt())) {
                    return;
                }
                Toast.makeText(getActivity(), result.getPrompt(), Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * Repeats the label and badge refresh from iniVariable, but checks the text views for null
     * first, because ButterKnife.unbind clears them in onDestroyView.
     */
    public void reload() {
        MemberDes memberDes = MyApplication.getInstance().getMemberDes();
        if (memberDes != null) {
            if (tvEx != null) {
                tvEx.setText(memberDes.getRew_points());
            }
            if (tvExCount != null) {
                tvExCount.setText(""+memberDes.getUser_extension1());
            }

            String trans = memberDes.getTransNo();
            if (trans != null && !"".equals(trans)) {
                int i = Integer.valueOf(trans);
                if (i > 0)
                    addBadge(1);
                else
                    hideBadge(1);
            } else {
                hideBadge(1);
            }
        }
    }

    /**
     * Skips string index 6, so its label and imgs[6] never reach the grid, and later entries move
     * down one position.
     */
    private void initData() {
        Resources res = getResources();
        datas = new ArrayList<MenuBean>();
        String data[] = res.getStringArray(R.array.menber_menu);
        for (int i = 0; i < data.length; i++) {
            if (i != 6) {
                MenuBean bean = new MenuBean(data[i], imgs[i]);
                datas.add(bean);
            }
        }
    }

    private void iniListener() {

    }

    private void iniController(View settingLayout) {
        recyclerView = (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
        // Four columns, using the project's SyGridLayoutManager.
        recyclerView.setLayoutManager(new SyGridLayoutManager(getActivity(), 4));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Opens FundsManagementActivity. The click reaches here through the debounced listener in the
     * ViewBinder.
     */
    @OnClick(R.id.extract_integral)
    public void onClick() {
        Intent intent = new Intent(getActivity(), FundsManagementActivity.class);
        startActivity(intent);
    }

    /**
     * Gson model for the member search reply: the base result's code and prompt, plus a datas
     * object with three money-related strings.
     */
    class ResultBean extends BasicHttpResult {
        private MenberCenterFragment.ResultBean.DatasBean datas;

        public MenberCenterFragment.ResultBean.DatasBean getDatas() {
            return datas;
        }

        public void setDatas(MenberCenterFragment.ResultBean.DatasBean datas) {
            this.datas = datas;
        }

        class DatasBean {
            private String user_money;
            private String frozen_money;
            private String integral_multiple;

            public String getUser_money() {
                return user_money;
            }

            public void setUser_money(String user_money) {
                this.user_money = user_money;
            }

            public String getFrozen_money() {
                return frozen_money;
            }

            public void setFrozen_money(String frozen_money) {
                this.frozen_money = frozen_money;
            }

            public String getIntegral_multiple() {
                return integral_multiple;
            }

            public void setIntegral_multiple(String integral_multiple) {
                this.integral_multiple = integral_multiple;
            }
        }
    }

}
