package com.drarotor.bean.http.result;

/**
 * 热门商品列表，与 GoodsInfoListResult 同为 goods_sua 的返回，DatasBean 即 GoodsInfoListResult.DatasBean
 */
public class HostGoodsInfoResult extends GoodsInfoListResult {
}
