/*
 * Store-description reply built on HttpResultSuper rather than BasicHttpResult. It carries a list
 * of GoodsDesDataBean plus an easem_name and easem_passwd pair at the top level.
 */
package com.drarotor.bean.http.result;

import com.drarotor.bean.GoodsDesDataBean;

import java.util.List;

/**
 * 商家描述
 */
public class ResultGoodsDes extends HttpResultSuper {

    private String easem_name;
    /**
     * Set and read independently of easem_name; nothing here checks that both are present.
     */
    private String easem_passwd;
    private List<GoodsDesDataBean> datas;

    public String getEasem_name() {
        return easem_name;
    }

    public void setEasem_name(String easem_name) {
        this.easem_name = easem_name;
    }

    public List<GoodsDesDataBean> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsDesDataBean> datas) {
        this.datas = datas;
    }
    public String getEasem_passwd() {
        return easem_passwd;
    }

    public void setEasem_passwd(String easem_passwd) {
        this.easem_passwd = easem_passwd;
    }

  
}
