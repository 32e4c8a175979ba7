package com.example.administrator.huaxinsiproject.mvp.bean;

public class PayForUpdate {
    private String code;
    private PayBean.DataBean data;

    @Override
    public String toString() {
        return "PayForUpdate{" +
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

    public PayBean.DataBean getData() {
        return data;
    }

    public void setData(PayBean.DataBean data) {
        this.data = data;
    }
}
