/*
 * Holds one editable spec row: an id, a name, the chosen type's position and a list of value tags
 * that addTag and removeTag change in place.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地: 商品规格编辑中的一行, 即一种规格类型及其规格值
 */
public class SpecBean {
    /**
     * 规格类型在类型列表中的位置
     */
    private int selectPosition;
    private String specId;
    private String specName;
    /**
     * Starts as an empty ArrayList so addTag works at once; setSpecValues replaces the list, and
     * passing null there makes addTag and removeTag throw.
     */
    private List<String> specValues = new ArrayList<>();

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<String> getSpecValues() {
        return specValues;
    }

    public void setSpecValues(List<String> specValues) {
        this.specValues = specValues;
    }

    public void addTag(String tag) {
        specValues.add(tag);
    }

    /**
     * Removes only the first equal value, and addTag does not stop duplicates.
     */
    public void removeTag(String tag) {
        specValues.remove(tag);
    }
}
