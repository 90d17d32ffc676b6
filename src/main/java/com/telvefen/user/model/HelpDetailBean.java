package com.telvefen.user.model;

/**
 * A help-centre article; only its HTML content is shown.
 */
public class HelpDetailBean extends AgreementBean {
}
