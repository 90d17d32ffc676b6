package com.telvefen.user.model;

/**
 * The agent contract text; only its HTML content is shown.
 */
public class ContractBean extends AgreementBean {
}
