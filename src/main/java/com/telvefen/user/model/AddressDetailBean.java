package com.telvefen.user.model;

/**
 * One address as returned by the detail call: the same record the address list holds, so it takes
 * every field from AddressListBean.
 */
public class AddressDetailBean extends AddressListBean {
}
