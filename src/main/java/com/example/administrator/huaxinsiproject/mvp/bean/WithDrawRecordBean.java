/*
 * Holds a list reply: an int code and a list of DataBean rows, each with three strings, time,
 * money and txlaiyuan, kept as received.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class WithDrawRecordBean {
    /**
     * An int, so an unset code reads 0; this matches SearchResultBean but not PayBean, whose code
     * is a String.
     */
    private int code;
    private List<DataBean> data;

    @Override
    public String toString() {
        return "WithDrawRecordBean{" +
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
        private String time;
        /**
         * A String like time, so totals over the rows need each money value parsed first, and the
         * caller must handle any value that will not parse.
         */
        private String money;
        private String txlaiyuan;

        @Override
        public String toString() {
            return "DataBean{" +
                    "time='" + time + '\'' +
                    ", money='" + money + '\'' +
                    ", txlaiyuan='" + txlaiyuan + '\'' +
                    '}';
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTxlaiyuan() {
            return txlaiyuan;
        }

        public void setTxlaiyuan(String txlaiyuan) {
            this.txlaiyuan = txlaiyuan;
        }
    }
}
