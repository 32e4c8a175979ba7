/*
 * Holds a list of entries, each pairing an onumber string with a time string; the list and both
 * strings stay null until their setters run.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class CommitStatusBean {
    private List<DataBean> data;

    @Override
    public String toString() {
        // Example: one entry with onumber 'A1' and time 't' prints
        // CommitStatusBean{data=[DataBean{onumber='A1', time='t'}]}, and an unset list prints
        // data=null.
        return "CommitStatusBean{" +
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
        private String onumber;
        private String time;

        @Override
        public String toString() {
            return "DataBean{" +
                    "onumber='" + onumber + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }

        public String getOnumber() {
            return onumber;
        }

        public void setOnumber(String onumber) {
            this.onumber = onumber;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
