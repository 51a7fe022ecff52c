/*
 * Turns a list of strings into the row views a WheelView asks for. Each valid index becomes a
 * TextView showing its string. Slots beyond either end get a TextView of the same style with empty
 * text, so every row has the same height. Observers are kept in a DataSetObservable owned by the
 * adapter.
 */
package com.drarotor.pickaddress.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 文字滚轮的 Adapter：每个条目是一个居中的 TextView，显示 items 中对应的文字
 */
public class ArrayWheelAdapter implements WheelViewAdapter {

    private final Context context;
    private final List<String> items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty, so the wheel builds only blank rows and never asks getItem
        // for an index.
        return items == null ? 0 : items.size();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        observable.registerObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        textView.setText("");
        return textView;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        textView.setText(items.get(index));
        return textView;
    }

    /**
     * A TextView passed back in is reused, and only its text changes. Otherwise a new one is
     * styled here: centred, one line, 16sp text, and 10dp padding above and below. Together these
     * set the row height that WheelView measures and uses for every row.
     */
    private TextView getTextView(View convertView) {
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextColor(0xff333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }
}
