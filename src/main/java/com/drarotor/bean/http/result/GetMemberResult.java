/*
 * Reply wrapper whose datas field carries one MemberDes, which stays null until setDatas stores
 * it.
 */
package com.drarotor.bean.http.result;

import com.drarotor.bean.MemberDes;

public class GetMemberResult extends BasicHttpResult {
    private MemberDes datas;

    public MemberDes getDatas() {
        return datas;
    }

    public void setDatas(MemberDes datas) {
        this.datas = datas;
    }


}
