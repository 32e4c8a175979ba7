/*
 * Plain data holder of six String fields, each with a getter and setter, plus a toString that
 * prints them. Values are stored as given with no checks, so price and sxtime stay text, and any
 * number or time handling is left to whoever reads them.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class PersonalOrderBean {

    private String code;
    private String spname;
    private String onumber;
    private String sxtime;
    private String photo;
    private String price;

    /**
     * Builds name='value' pairs by concatenation, so a null field prints as 'null'. A field only
     * shows up here if it is added to this chain by hand.
     */
    @Override
    public String toString() {
        return "PersonalOrderBean{" +
                "code='" + code + '\'' +
                "spname='" + spname + '\'' +
                ", onumber='" + onumber + '\'' +
                ", sxtime='" + sxtime + '\'' +
                ", photo='" + photo + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public String getOnumber() {
        return onumber;
    }

    public void setOnumber(String onumber) {
        this.onumber = onumber;
    }

    public String getSxtime() {
        return sxtime;
    }

    public void setSxtime(String sxtime) {
        this.sxtime = sxtime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
