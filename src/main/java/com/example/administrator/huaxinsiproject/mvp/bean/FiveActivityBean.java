/*
 * Holds a string code and a link string, both null until set, with getters, setters and toString.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class FiveActivityBean {
    private String code;
    private String link;

    @Override
    public String toString() {
        // Both values print inside single quotes, so an unset link shows as link='null'.
        return "FiveActivityBean{" +
                "code='" + code + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
