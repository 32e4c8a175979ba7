/*
 * Holds a search reply: an int code and a list of DataBean rows, each describing one item with
 * seven string fields. The outer toString prints the list, which prints each row through
 * DataBean.toString.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class SearchResultBean {
    /**
     * An int, so when unset it reads 0 rather than null.
     */
    private int code;
    /**
     * Null until set, so a caller should check it before iterating; an absent list is not turned
     * into an empty one here.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        return "SearchResultBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String item_url;
        private String pict_url;
        private String title;
        /**
         * Price and volume are strings too, so sorting or summing them needs parsing first;
         * compared as text, 10.5 sorts before 9.9.
         */
        private String zk_final_price;
        private String volume;
        private String shop_title;
        private String provcity;

        @Override
        public String toString() {
            return "DataBean{" +
                    "item_url='" + item_url + '\'' +
                    ", pict_url='" + pict_url + '\'' +
                    ", title='" + title + '\'' +
                    ", zk_final_price='" + zk_final_price + '\'' +
                    ", volume='" + volume + '\'' +
                    ", shop_title='" + shop_title + '\'' +
                    ", provcity='" + provcity + '\'' +
                    '}';
        }

        public String getItem_url() {
            return item_url;
        }

        public void setItem_url(String item_url) {
            this.item_url = item_url;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getShop_title() {
            return shop_title;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public String getProvcity() {
            return provcity;
        }

        public void setProvcity(String provcity) {
            this.provcity = provcity;
        }
    }
}
