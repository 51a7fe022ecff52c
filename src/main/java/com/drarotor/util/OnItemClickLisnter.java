/*
 * Callback for single and long clicks on the view at position p.
 */
package com.drarotor.util;

import android.view.View;

public interface OnItemClickLisnter {
    void setOnItemClick(View v, int p);//当前单击的view索引

    void setOnItemLongClick(View v, int p);
}
