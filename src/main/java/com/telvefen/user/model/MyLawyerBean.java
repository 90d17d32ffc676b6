package com.telvefen.user.model;

/**
 * One page of the user's lawyers. The endpoint is the one LawyerBean also reads, so the rows are
 * LawyerBean.ListBean.
 */
public class MyLawyerBean extends LawyerBean {
}
