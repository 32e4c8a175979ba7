package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class MineSecondGradleBean {
    private List<List<List<DataBean>>> data;

    @Override
    public String toString() {
        return "MineSecondGradleBean{" +
                "data=" + data +
                '}';
    }

    public List<List<List<DataBean>>> getData() {
        return data;
    }

    public void setData(List<List<List<DataBean>>> data) {
        this.data = data;
    }

    public static class DataBean {
        private String photo;
        private String username;
        private String userid;
        private String time;

        @Override
        public String toString() {
            return "DataBean{" +
                    "photo='" + photo + '\'' +
                    ", username='" + username + '\'' +
                    ", userid='" + userid + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
