/*
 * Looks up the title text, web view and back button in the activity's layout by id and assigns
 * them to its fields; unbind clears the same three fields so the activity no longer holds the
 * views.
 */
package com.drarotor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PersonalSettingContentActivity$$ViewBinder<T extends com.drarotor.activity.PersonalSettingContentActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the quoted field when the id is absent from the
        // source, so a layout without this view fails at bind time.
        view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
        target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
        view = finder.findRequiredView(source, R.id.web_view_url, "field 'webViewUrl'");
        target.webViewUrl = finder.castView(view, R.id.web_view_url, "field 'webViewUrl'");
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btBack'");
        target.btBack = finder.castView(view, R.id.bt_top_back, "field 'btBack'");
    }

    @Override public void unbind(T target) {
        target.topTv = null;
        target.webViewUrl = null;
        target.btBack = null;
    }
}
