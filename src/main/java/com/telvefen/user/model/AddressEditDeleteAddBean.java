package com.telvefen.user.model;

/**
 * Result of adding or editing an address. Callers only need to know the call succeeded, so no field
 * is read.
 */
public class AddressEditDeleteAddBean {
}
