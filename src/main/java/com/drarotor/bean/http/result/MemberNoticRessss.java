package com.drarotor.bean.http.result;

/**
 * Declares nothing of its own; everything it holds comes from BasicHttpResult.
 */
public class MemberNoticRessss extends BasicHttpResult {

    /**
     * code : 25808
     * message : 更新会员签到信息
     * datas : 1
     */

  
}
