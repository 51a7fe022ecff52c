/*
 * Models the shopping cart grouped by store and keeps the user's per-item selection on the client.
 * Each goods line carries a select flag that the store-level methods read and write. A store
 * counts as selected only when all its lines are, and selecting a store sets every line. The
 * totals and getcartId cover only the selected lines. OrderGeneratedResult reuses the same
 * StoreBean, so these helpers work on that data too.
 */
package com.drarotor.bean.http.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表，按店铺分组
 */
public class GetShoppingCartResult extends BasicHttpResult {
    private List<StoreBean> data;

    public List<StoreBean> getData() {
        return data;
    }

    public static class StoreBean {
        private String store_name;//店铺名称
        private String store_avatar;//店铺头像
        private int goods_type;//商品类型（3：跳蚤市场）
        private List<GoodsBean> goods;//店铺中的商品

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * 店铺中的商品全部选中时店铺才算选中
         */
        public boolean isSelect() {
            // An empty goods list returns true, so a store with no lines reads as selected.
            for (GoodsBean goodsBean : goods) {
                if (!goodsBean.isSelect()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 选中或取消店铺中的全部商品
         */
        public void setSelect(boolean select) {
            // Writes the flag into every line. isSelect reads the flags back, so after
            // setSelect(true) the store reports itself as selected.
            for (GoodsBean goodsBean : goods) {
                goodsBean.setSelect(select);
            }
        }

        /**
         * 选中商品的积分合计（积分单价 × 数量）
         */
        public int getSelectIntegralPrice() {
            int integralPrice = 0;
            for (GoodsBean goodsBean : goods) {
                if (goodsBean.isSelect()) {
                    // Each line's points are integral_price times goods_num, computed as an int. A
                    // selected line at 50 points with quantity 3 adds 150, and unselected lines
                    // add nothing.
                    integralPrice += goodsBean.getIntegral_price() * goodsBean.getGoods_num();
                }
            }
            return integralPrice;
        }

        /**
         * 选中商品的金额合计（单价 × 数量）
         */
        public double getCountPrice() {
            double price = 0;
            for (GoodsBean goodsBean : goods) {
                if (goodsBean.isSelect()) {
                    // The same sum in double: a selected line priced 12.5 with quantity 2 adds
                    // 25.0. The result carries floating-point rounding, so format it before
                    // display.
                    price += goodsBean.getGoods_price() * goodsBean.getGoods_num();
                }
            }
            return price;
        }

        /**
         * 选中商品的购物车编号，用逗号隔开
         */
        public String getcartId() {
            StringBuffer buffer = new StringBuffer();
            for (GoodsBean goodsBean : goods) {
                if (goodsBean.isSelect()) {
                    // A comma goes before every id except the first one appended. Selected ids 3
                    // and 5 give "3,5", and no selection gives an empty string.
                    if (buffer.length() > 0) {
                        buffer.append(",");
                    }
                    buffer.append(goodsBean.getCart_id());
                }
            }
            return buffer.toString();
        }

        /**
         * 全部商品的购物车编号，用逗号隔开
         */
        public String getcartIdAll() {
            StringBuffer buffer = new StringBuffer();
            // Joins the filtered list, so lines without a cart id are skipped: ids "7", empty and
            // "9" give "7,9". Unlike getcartId, this ignores selection.
            for (String cartId : getcartIdList()) {
                if (buffer.length() > 0) {
                    buffer.append(",");
                }
                buffer.append(cartId);
            }
            return buffer.toString();
        }

        /**
         * 全部商品的购物车编号；直接购买的商品没有购物车编号，不计入
         */
        public List<String> getcartIdList() {
            List<String> list = new ArrayList<>();
            for (GoodsBean goodsBean : goods) {
                String cartId = goodsBean.getCart_id();
                // Drops both null and empty ids, so this list can be shorter than goods.
                if (cartId != null && !"".equals(cartId)) {
                    list.add(cartId);
                }
            }
            return list;
        }
    }

    public static class GoodsBean {
        private String cart_id;//购物车编号
        private String goods_id;
        private String goods_name;
        private String goods_image;
        private int goods_num;//数量
        private double goods_price;//单价
        private int integral_price;//积分单价
        /**
         * Selection state kept on the client. The store methods read and write it through isSelect
         * and setSelect.
         */
        private boolean select;//是否选中

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public int getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(int integral_price) {
            this.integral_price = integral_price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
