/*
 * Reply carrying an invitation as three strings, inv_code, inv_url and inv_image, each null until
 * set and returned as stored. TwodimensionalCodeBean has the same three plus mem_image but cannot
 * be used in place of this class.
 */
package com.drarotor.bean.http.result;

public class InvitationCodeResult extends BasicHttpResult {

    private String inv_code;
    private String inv_url;
    private String inv_image;

    public String getInv_code() {
        return inv_code;
    }

    public void setInv_code(String inv_code) {
        this.inv_code = inv_code;
    }

    public String getInv_url() {
        return inv_url;
    }

    public void setInv_url(String inv_url) {
        this.inv_url = inv_url;
    }

    public String getInv_image() {
        return inv_image;
    }

    public void setInv_image(String inv_image) {
        this.inv_image = inv_image;
    }
}
