/*
 * Binds the back button, title and web view of the registration-agreement screen to the activity's
 * fields, and routes back-button clicks through a debouncing listener to the activity's onClick.
 * unbind clears the three fields only; the listener remains on the button view.
 */
package com.drarotor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RegistrProtocolActivity$$ViewBinder<T extends com.drarotor.activity.RegistrProtocolActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
        target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
        target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
        // A missing webView id, or a view that is not a WebView, stops binding with an error
        // naming the webView field.
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override public void unbind(T target) {
        target.btTopBack = null;
        target.topTv = null;
        target.webView = null;
    }
}
