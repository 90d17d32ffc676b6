/*
 * Carries two pairs of strings through plain getters and setters: a sig and a txuserid for the
 * user side, and the same two for the lawyer side. Each of the four values is set on its own, and
 * any not yet set reads as null.
 */
package com.telvefen.user.model;

public class ImSignBean {
    private String user_sig;
    private String user_txuserid;
    private String lawyer_sig;
    private String lawyer_txuserid;

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public String getUser_txuserid() {
        return user_txuserid;
    }

    public void setUser_txuserid(String user_txuserid) {
        this.user_txuserid = user_txuserid;
    }

    public String getLawyer_sig() {
        return lawyer_sig;
    }

    public void setLawyer_sig(String lawyer_sig) {
        this.lawyer_sig = lawyer_sig;
    }

    public String getLawyer_txuserid() {
        return lawyer_txuserid;
    }

    public void setLawyer_txuserid(String lawyer_txuserid) {
        this.lawyer_txuserid = lawyer_txuserid;
    }
}
