/*
 * Reply carrying the same inv_code, inv_url and inv_image strings as InvitationCodeResult, plus
 * mem_image. It is a separate class, so neither can be used where the other is expected.
 */
package com.drarotor.bean.http.result;

public class TwodimensionalCodeBean  extends BasicHttpResult {


    private String inv_code;
    private String inv_url;
    private String inv_image;
    /**
     * The only field absent from InvitationCodeResult; it stays null until setMem_image stores it.
     */
    private String mem_image;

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

    public String getMem_image() {
        return mem_image;
    }

    public void setMem_image(String mem_image) {
        this.mem_image = mem_image;
    }
}
