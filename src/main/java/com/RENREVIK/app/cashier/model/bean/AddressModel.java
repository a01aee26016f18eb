/*
 * Root of the address JSON; Result holds the province tree.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 省市区数据 (assets/address.json): {"Result":{"ProvinceItems":{"Province":[...]}}}
 */
public class AddressModel {
    public AddressDetailsEntity Result;
}
