/*
 * Holds a list of entries, each with photo, name, id, money and cjtime as strings; nothing is
 * parsed, so money and id keep whatever text was set.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class GeneralizeEarningsBean {
    private List<DataBean> data;

    @Override
    public String toString() {
        // Example: an entry with name 'a' and money '1.50', other fields unset, prints
        // GeneralizeEarningsBean{data=[DataBean{photo='null', name='a', id='null', money='1.50',
        // cjtime='null'}]}.
        return "GeneralizeEarningsBean{" +
                "data=" + data +
                '}';
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String photo;
        private String name;
        /**
         * id is a string, so '007' and '7' stay distinct.
         */
        private String id;
        /**
         * money is text; summing entries needs each value parsed, and an unset value is null, not
         * zero.
         */
        private String money;
        private String cjtime;

        @Override
        public String toString() {
            return "DataBean{" +
                    "photo='" + photo + '\'' +
                    ", name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", money='" + money + '\'' +
                    ", cjtime='" + cjtime + '\'' +
                    '}';
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCjtime() {
            return cjtime;
        }

        public void setCjtime(String cjtime) {
            this.cjtime = cjtime;
        }
    }
}
