package com.telvefen.user.model;

/**
 * The payment for an agent grade; the same shape as any other payment.
 */
public class AlliancePayBean extends OrderPayBean {
}
