package com.telvefen.user.model;

/**
 * One page of income records. The rows have the shape of the withdrawal rows, so the list holds
 * IncomeBean.ListBean items.
 */
public class GainBean extends IncomeBean {
}
