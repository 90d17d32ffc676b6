package com.telvefen.user.model;

/**
 * A created payment. paystr is the Alipay order string, or for WeChat a JSON object read as
 * WxPayParamBean.
 */
public class OrderPayBean {
    private String paystr;

    public String getPaystr() {
        return paystr;
    }
}
