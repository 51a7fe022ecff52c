/*
 * Binds the four views of the code card layout (the back and more icons, the code image and the
 * member-name text) onto TwodimensionalCodeCard's fields. bind fails if any of these ids is
 * missing.
 */
package com.drarotor.activity;

import android.view.View;

public class TwodimensionalCodeCard$$ViewBinder<T extends com.drarotor.activity.TwodimensionalCodeCard> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_left, "field 'backLife'");
        target.backLife = finder.castView(view, R.id.back_left, "field 'backLife'");
        view = finder.findRequiredView(source, R.id.rq_image, "field 'rq_image'");
        target.rq_image = finder.castView(view, R.id.rq_image, "field 'rq_image'");
        view = finder.findRequiredView(source, R.id.more, "field 'more'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view = finder.findRequiredView(source, R.id.mem_name, "field 'memName'");
        target.memName = finder.castView(view, R.id.mem_name, "field 'memName'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same four fields that bind set, so the activity no longer holds references to
        // the views.
        target.backLife = null;
        target.rq_image = null;
        target.more = null;
        target.memName = null;
    }
}
