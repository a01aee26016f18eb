/*
 * A mutable id and name pair with value equality, so lists and sets compare and de-duplicate
 * entries by content rather than by reference.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 本地列表项: 规格类型 (id 为规格 a_id) 或代理类型 (只有名称)
 */
public class CategoryBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * id 和名称都相同即为同一项 (规格列表据此去重)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryBean)) return false;
        CategoryBean that = (CategoryBean) o;
        return (id == null ? that.id == null : id.equals(that.id))
                && (name == null ? that.name == null : name.equals(that.name));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans hash alike. A null field
        // counts as 0, so a bean with both fields null hashes to 0.
        return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        // Returns the name, which may be null, so a widget that shows items through toString
        // displays the name.
        return name;
    }
}
