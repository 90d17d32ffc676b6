package com.telvefen.user.model;

/**
 * The explanation page for offline (face to face) consultation, a titled rich-text page.
 */
public class OfflineInfoBean extends AgreementBean {
}
