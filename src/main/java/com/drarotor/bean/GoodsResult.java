/*
 * Adds a product list under datas to the shared code and prompt; datas stays null unless it is
 * set.
 */
package com.drarotor.bean;

import com.drarotor.bean.http.result.BasicHttpResult;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsResult extends BasicHttpResult {
    private List<GoodsDetail> datas;

    public List<GoodsDetail> getDatas() {
        return datas;
    }
}
