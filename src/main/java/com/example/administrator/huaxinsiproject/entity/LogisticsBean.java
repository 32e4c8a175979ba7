/*
 * Holds one logistics record as two strings, logisticsInfo and data, with a getter and setter for
 * each and a toString that quotes both.
 */
package com.example.administrator.huaxinsiproject.entity;

public class LogisticsBean {

    private String logisticsInfo;
    private String data;
    /**
     * Null fields print inside the quotes as the word null, for example data='null'.
     */
    @Override
    public String toString() {
        return "LogisticsBean{" +
                "logisticsInfo='" + logisticsInfo + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


}
