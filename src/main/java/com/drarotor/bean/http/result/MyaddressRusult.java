/*
 * Holds the member's shipping addresses. Each entry keeps its default flag as a string, and
 * isDefault turns that flag into a boolean.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 收货地址列表
 */
public class MyaddressRusult extends BasicHttpResult {
    private List<AddressReuslt> datas;

    public List<AddressReuslt> getDatas() {
        return datas;
    }

    public static class AddressReuslt {
        private String address_id;
        private String true_name;//收货人
        private String tel_phone;//电话
        private String area_info;//所在地区
        private String address;//详细地址
        private String postcode;//邮编
        private String is_default;//默认地址为 "1"

        public String getAddress_id() {
            return address_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getTel_phone() {
            return tel_phone;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress() {
            return address;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getIs_default() {
            return is_default;
        }

        /**
         * 是否为默认地址
         */
        public boolean isDefault() {
            // Calls equals on the literal "1", so a null flag gives false instead of throwing.
            // "0", an empty string or any other value also gives false.
            return "1".equals(is_default);
        }
    }
}
