/*
 * Holds only a string code, so a caller can read the reply's status and nothing else.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class RegisterBean {
    private String code;

    @Override
    public String toString() {
        return "RegisterBean{" +
                "code='" + code + '\'' +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
