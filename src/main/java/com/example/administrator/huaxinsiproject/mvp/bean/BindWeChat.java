/*
 * Reply holder with an int code and a message string; code reads 0 until it is set.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class BindWeChat {
    private int code;
    private String message;

    @Override
    public String toString() {
        // A null message prints as message='null', inside the quotes.
        return "BindWeChat{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
