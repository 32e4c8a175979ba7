/*
 * Holds a list of entries that each carry a username string only.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class MineMessageBean {
    private List<DataBean> data;

    @Override
    public String toString() {
        // Example: two entries print MineMessageBean{data=[DataBean{username='a'},
        // DataBean{username='b'}]}, and an empty list prints data=[].
        return "MineMessageBean{" +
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
        /**
         * Unset names print as username='null'.
         */
        private String username;

        @Override
        public String toString() {
            return "DataBean{" +
                    "username='" + username + '\'' +
                    '}';
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
