/*
 * Holds a string code and a list of entries that each carry only an img string, which
 * MyBannerAdapter loads as a page picture; no value is checked.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class ActivitiesBean {
    private String code;
    private List<DataBean> data;

    @Override
    public String toString() {
        // data prints through List.toString and each entry's toString, e.g. code '1' with one
        // entry gives ActivitiesBean{code='1', data=[DataBean{img='a.png'}]}.
        return "ActivitiesBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String img;

        @Override
        public String toString() {
            return "DataBean{" +
                    "img='" + img + '\'' +
                    '}';
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
