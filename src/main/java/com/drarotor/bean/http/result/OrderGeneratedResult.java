/*
 * Holds what the order confirmation page needs: the shipping address and totals in info, the goods
 * grouped by store, and whether a payment password is set. The store groups reuse
 * GetShoppingCartResult.StoreBean, so their selection flags and per-store totals behave here as
 * they do in the cart. The data, info and address classes have setters, so these parts can be
 * replaced after parsing, for example by swapping in another address.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 生成订单（确认订单页）所需的数据
 */
public class OrderGeneratedResult extends BasicHttpResult {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private InfoBean info;
        /**
         * StoreBean's helpers read each line's select flag, which is false unless it is set. Until
         * selection is set, getCountPrice returns 0 and getcartId returns an empty string.
         */
        private List<GetShoppingCartResult.StoreBean> stores;//按店铺分组的商品
        private int is_paypwd;//是否已设置支付密码（0：未设置）

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<GetShoppingCartResult.StoreBean> getStores() {
            return stores;
        }

        public void setStores(List<GetShoppingCartResult.StoreBean> stores) {
            this.stores = stores;
        }

        public int getIs_paypwd() {
            return is_paypwd;
        }

        public void setIs_paypwd(int is_paypwd) {
            this.is_paypwd = is_paypwd;
        }

        public static class InfoBean {
            private AddressBean address;//收货地址
            /**
             * The goods total is a double while the points total and freight are ints, so freight
             * holds whole units only.
             */
            private double cartTotalPrice;//商品总价
            private int cartIntegralPrice;//积分合计
            private int cartFreight;//运费

            public AddressBean getAddress() {
                return address;
            }

            public void setAddress(AddressBean address) {
                this.address = address;
            }

            public double getCartTotalPrice() {
                return cartTotalPrice;
            }

            public int getCartIntegralPrice() {
                return cartIntegralPrice;
            }

            /**
             * Only the points total has a setter. The price total and the freight stay as parsed.
             */
            public void setCartIntegralPrice(int cartIntegralPrice) {
                this.cartIntegralPrice = cartIntegralPrice;
            }

            public int getCartFreight() {
                return cartFreight;
            }

            /**
             * A reduced address with a single address string, unlike the separate area and detail
             * fields in MyaddressRusult.AddressReuslt.
             */
            public static class AddressBean {
                private String address_id;
                private String true_name;//收货人
                private String tel_phone;//电话
                private String address;//地址

                public String getAddress_id() {
                    return address_id;
                }

                public void setAddress_id(String address_id) {
                    this.address_id = address_id;
                }

                public String getTrue_name() {
                    return true_name;
                }

                public void setTrue_name(String true_name) {
                    this.true_name = true_name;
                }

                public String getTel_phone() {
                    return tel_phone;
                }

                public void setTel_phone(String tel_phone) {
                    this.tel_phone = tel_phone;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }
    }
}
