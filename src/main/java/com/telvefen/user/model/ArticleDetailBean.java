package com.telvefen.user.model;

/**
 * An article page; only its HTML content is shown.
 */
public class ArticleDetailBean extends AgreementBean {
}
