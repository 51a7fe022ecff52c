/*
 * Reply wrapper whose datas field carries one Member; it has the same shape as GetMemberResult but
 * a different payload type.
 */
package com.drarotor.bean.http.result;

import com.drarotor.bean.Member;

public class HttpResult extends BasicHttpResult {

    private Member datas;

    public Member getDatas() {
        return datas;
    }

    public void setDatas(Member datas) {
        this.datas = datas;
    }

  
}
