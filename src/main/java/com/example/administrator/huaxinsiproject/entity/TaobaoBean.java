/*
 * Plain holder for one listed product: an int image id plus a title and three prices kept as
 * strings. Each field has a getter and setter, and toString lists them all.
 */
package com.example.administrator.huaxinsiproject.entity;

/**
 * function :用于测试的Bean
 */
public class TaobaoBean {

    /**
     * imageID : 2130837835
     * title : 多滴 防晒霜脸部防晒乳清爽型男女防紫外线孕妇
     * originPrice : 19.8
     * disPrice : 2.0
     * jiangliPrice : 2.9
     */

    private int imageID;
    private String title;
    /**
     * Prices are strings such as 19.8, so arithmetic needs parsing first; comparing them as text
     * puts 19.8 before 2.0.
     */
    private String originPrice;
    private String disPrice;
    private String jiangliPrice;

    @Override
    public String toString() {
        return "TaobaoBean{" +
                "imageID=" + imageID +
                ", title='" + title + '\'' +
                ", originPrice='" + originPrice + '\'' +
                ", disPrice='" + disPrice + '\'' +
                ", jiangliPrice='" + jiangliPrice + '\'' +
                '}';
    }

    public int getImageID() {
        return imageID;
    }

    /**
     * Stores the raw int as given; nothing checks that it refers to an existing image.
     */
    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }

    public String getJiangliPrice() {
        return jiangliPrice;
    }

    public void setJiangliPrice(String jiangliPrice) {
        this.jiangliPrice = jiangliPrice;
    }
}
