/*
 * Holds one editable row of the spec price table: the spec combination, stock, sale price and
 * cost, all kept as typed Strings. Equality and hash use only specDesc, so two rows for "S+红"
 * count as equal even with different prices, and a list lookup finds a row by its combination
 * alone.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 本地: 一种规格组合的进价、售价和库存
 */
public class PriceStockBean {
    /**
     * 规格组合, 如 "S+红"
     */
    private String specDesc;
    private String stock;
    private String price;
    private String cost;

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * 规格组合相同即为同一行
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PriceStockBean)) return false;
        String other = ((PriceStockBean) o).specDesc;
        return specDesc == null ? other == null : specDesc.equals(other);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, and a null specDesc hashes to 0.
        return specDesc == null ? 0 : specDesc.hashCode();
    }
}
