/*
 * Holds only an int code, which reads 0 until set; toString then gives CommitOrderBean{code=0}.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class CommitOrderBean {
    private int code;

    @Override
    public String toString() {
        return "CommitOrderBean{" +
                "code=" + code +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
