/*
 * Wires the views of the real-name screen's layout into the ten view fields of
 * TrueNameVerifiedActivity through ButterKnife. bind looks up each id in the source, casts the
 * view to the field's declared type and stores it, and unbind clears the same ten fields. The
 * activity reaches this class through ButterKnife.bind(this) in onCreate, so the fields can be
 * used only after setContentView and that call.
 */
package com.drarotor.activity;

import android.view.View;

public class TrueNameVerifiedActivity$$ViewBinder<T extends com.drarotor.activity.TrueNameVerifiedActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the inflated layout, and its error
        // message names the quoted field. castView then converts the view to the LinearLayout,
        // TextView or ImageView type the field requires.
        view = finder.findRequiredView(source, R.id.true_verified, "field 'trueVerified'");
        target.trueVerified = finder.castView(view, R.id.true_verified, "field 'trueVerified'");
        view = finder.findRequiredView(source, R.id.false_verified, "field 'falseVerified'");
        target.falseVerified = finder.castView(view, R.id.false_verified, "field 'falseVerified'");
        view = finder.findRequiredView(source, R.id.name, "field 'names'");
        target.names = finder.castView(view, R.id.name, "field 'names'");
        view = finder.findRequiredView(source, R.id.card_number, "field 'card_number'");
        target.card_number = finder.castView(view, R.id.card_number, "field 'card_number'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName'");
        target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'back'");
        target.back = finder.castView(view, R.id.bt_top_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.topTv, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.topTv, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.card_value, "field 'cardValue'");
        target.cardValue = finder.castView(view, R.id.card_value, "field 'cardValue'");
        view = finder.findRequiredView(source, R.id.name_value, "field 'nameValue'");
        target.nameValue = finder.castView(view, R.id.name_value, "field 'nameValue'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the views, so the fields must not
        // be used again until bind runs.
        target.trueVerified = null;
        target.falseVerified = null;
        target.names = null;
        target.card_number = null;
        target.layoutCard = null;
        target.layoutName = null;
        target.back = null;
        target.txtTitle = null;
        target.cardValue = null;
        target.nameValue = null;
    }
}
