/*
 * Holds an int code with an order number and a price, both strings, so the price keeps its text
 * exactly as set.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class MakeOrderBean {
    private int code;
    private String ordernumber;
    private String price;

    @Override
    public String toString() {
        // Example: code 1, ordernumber 'N1' and price '9.9' print MakeOrderBean{code=1,
        // ordernumber='N1', price='9.9'}.
        return "MakeOrderBean{" +
                "code=" + code +
                ", ordernumber='" + ordernumber + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
