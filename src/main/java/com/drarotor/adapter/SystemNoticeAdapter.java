/*
 * Supplies menber_notice_item as the row layout to MemberNoticeAdapter, which does all binding and
 * click handling for these notices.
 */
package com.drarotor.adapter;

import android.content.Context;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MemberNoticResult;

import java.util.List;

/**
 * 系统公告列表：与会员公告相同（条目布局 menber_notice_item），每行显示标题和时间，点击打开公告网页。
 */
public class SystemNoticeAdapter extends MemberNoticeAdapter {

    public SystemNoticeAdapter(Context context, List<MemberNoticResult.DatasBean> datas) {
        super(context, datas, R.layout.menber_notice_item);
    }
}
