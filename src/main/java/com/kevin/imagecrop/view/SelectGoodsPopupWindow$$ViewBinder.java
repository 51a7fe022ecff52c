/*
 * Connects a SelectGoodsPopupWindow's annotated fields to views found under source, and routes
 * clicks on the cancel, minus, plus and commit views to the target's onClick. bind must run before
 * those fields are used, and the popup's constructor does this. unbind only clears the field
 * references.
 */
package com.kevin.imagecrop.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kevin.crop.R;

public class SelectGoodsPopupWindow$$ViewBinder<T extends SelectGoodsPopupWindow>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // image is resolved through com.kevin.crop.R, matching its @Bind annotation. The other ids
        // use com.drarotor.activity.R.
        target.image = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        // findRequiredView fails instead of returning null when the id is absent from source, so
        // each of these views must exist in the inflated layout.
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
        target.btCancel = finder.castView(view, com.drarotor.activity.R.id.bt_cancel, "field 'btCancel'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The name, count, price and stock text views get no listener, matching the ids listed in
        // the popup's @OnClick.
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, com.drarotor.activity.R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.bt_sub, "field 'btSub' and method 'onClick'");
        target.btSub = finder.castView(view, com.drarotor.activity.R.id.bt_sub, "field 'btSub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.tc_mun, "field 'tcMun'");
        target.tcMun = finder.castView(view, com.drarotor.activity.R.id.tc_mun, "field 'tcMun'");
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.bt_add, "field 'btAdd' and method 'onClick'");
        target.btAdd = finder.castView(view, com.drarotor.activity.R.id.bt_add, "field 'btAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.bt_commit, "field 'btCommit' and method 'onClick'");
        target.btCommit = finder.castView(view, com.drarotor.activity.R.id.bt_commit, "field 'btCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, com.drarotor.activity.R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, com.drarotor.activity.R.id.tv_stock, "field 'tvStock'");
        target.tvStock = finder.castView(view, com.drarotor.activity.R.id.tv_stock, "field 'tvStock'");
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on the views; only the target's references are
        // released.
        target.image = null;
        target.btCancel = null;
        target.tvGoodsName = null;
        target.btSub = null;
        target.tcMun = null;
        target.btAdd = null;
        target.btCommit = null;
        target.tvPrice = null;
        target.tvStock = null;
    }
}
