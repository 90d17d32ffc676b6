package com.telvefen.user.model;

/**
 * A featured lawyer: the same card as a row of the lawyer list.
 */
public class LawyerFeatured extends LawyerBean.ListBean {
}
