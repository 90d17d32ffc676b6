package com.telvefen.user.model;

/**
 * The login agreement. The same endpoint is also read as AgreementBean, so this is that page under
 * its own name.
 */
public class LoginAgreementBean extends AgreementBean {
}
