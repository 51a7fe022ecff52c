/*
 * Holds the short member profile obtained from a scanned code: the rank, the avatar and the chat
 * account name, all as strings.
 */
package com.drarotor.bean.http.result;

/**
 * 扫码得到的会员简要信息
 */
public class SimpleMemberInfoResult extends BasicHttpResult {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String rank_user;//会员等级
        private String member_avatar;//头像
        private String easem_name;//环信账号

        public String getRank_user() {
            return rank_user;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getEasem_name() {
            return easem_name;
        }
    }
}
