/*
 * Plain data holder of eight String fields, each with a getter and setter, plus a toString that
 * prints them all as name='value' pairs. Nothing is checked, parsed or converted, so each value
 * reads back exactly as it was set, and a field never set reads back as null. The methods do not
 * depend on one another, so setters can be called in any order.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class MonthEarningsBean {

    private String beyueshouyi;
    private String benyuetixian;
    private String shangyueshouyi;

    /**
     * Concatenation turns a null field into the text null, so an unset benyuetixian prints as
     * benyuetixian='null'. Fields are listed by hand, so a new field only appears here if it is
     * added to this chain.
     */
    @Override
    public String toString() {
        return "MonthEarningsBean{" +
                "beyueshouyi='" + beyueshouyi + '\'' +
                ", benyuetixian='" + benyuetixian + '\'' +
                ", shangyueshouyi='" + shangyueshouyi + '\'' +
                ", shangyuetixian='" + shangyuetixian + '\'' +
                ", beyueyugu='" + beyueyugu + '\'' +
                ", benyuejiesuan='" + benyuejiesuan + '\'' +
                ", shangyueyugu='" + shangyueyugu + '\'' +
                ", shangyuejiesuan='" + shangyuejiesuan + '\'' +
                '}';
    }

    /**
     * These five fields are declared after toString but are ordinary instance fields, read by
     * toString just like the three above.
     */
    private String shangyuetixian;
    private String beyueyugu;
    private String benyuejiesuan;
    private String shangyueyugu;
    private String shangyuejiesuan;



    public String getBeyueshouyi() {
        return beyueshouyi;
    }

    public void setBeyueshouyi(String beyueshouyi) {
        this.beyueshouyi = beyueshouyi;
    }

    public String getBenyuetixian() {
        return benyuetixian;
    }

    public void setBenyuetixian(String benyuetixian) {
        this.benyuetixian = benyuetixian;
    }

    public String getShangyueshouyi() {
        return shangyueshouyi;
    }

    public void setShangyueshouyi(String shangyueshouyi) {
        this.shangyueshouyi = shangyueshouyi;
    }

    public String getShangyuetixian() {
        return shangyuetixian;
    }

    public void setShangyuetixian(String shangyuetixian) {
        this.shangyuetixian = shangyuetixian;
    }

    public String getBeyueyugu() {
        return beyueyugu;
    }

    public void setBeyueyugu(String beyueyugu) {
        this.beyueyugu = beyueyugu;
    }

    public String getBenyuejiesuan() {
        return benyuejiesuan;
    }

    public void setBenyuejiesuan(String benyuejiesuan) {
        this.benyuejiesuan = benyuejiesuan;
    }

    public String getShangyueyugu() {
        return shangyueyugu;
    }

    public void setShangyueyugu(String shangyueyugu) {
        this.shangyueyugu = shangyueyugu;
    }

    public String getShangyuejiesuan() {
        return shangyuejiesuan;
    }

    public void setShangyuejiesuan(String shangyuejiesuan) {
        this.shangyuejiesuan = shangyuejiesuan;
    }
}
