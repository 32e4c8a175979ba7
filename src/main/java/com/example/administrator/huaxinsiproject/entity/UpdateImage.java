/*
 * Result holder with an int code and a string data field, plain getters and setters and a
 * debugging toString.
 */
package com.example.administrator.huaxinsiproject.entity;

public class UpdateImage {
    private int code;
    private String data;

    @Override
    public String toString() {
        // Example: code 0 and data null print UpdateImage{code=0, data='null'}.
        return "UpdateImage{" +
                "code=" + code +
                ", data='" + data + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
