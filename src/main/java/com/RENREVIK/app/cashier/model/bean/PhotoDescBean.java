/*
 * Holds one image path for the product description editor, with equality by that path, so lists
 * and sets treat two entries with the same address as one.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 本地: 一张商品描述图片, 网络地址或本地文件路径
 */
public class PhotoDescBean {
    private String imgPath_url;

    public String getImgPath_url() {
        return imgPath_url;
    }

    public void setImgPath_url(String imgPath_url) {
        this.imgPath_url = imgPath_url;
    }

    /**
     * 同一地址即为同一张图片
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoDescBean)) return false;
        String other = ((PhotoDescBean) o).imgPath_url;
        return imgPath_url == null ? other == null : imgPath_url.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal paths give equal hashes, and a null path hashes to 0.
        return imgPath_url == null ? 0 : imgPath_url.hashCode();
    }
}
