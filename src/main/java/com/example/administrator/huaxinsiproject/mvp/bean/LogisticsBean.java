/*
 * Holds a string code, a message and a list of entries, each pairing a context string with a time
 * string; all stay null until set.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class LogisticsBean {
    /**
     * code is a string here, so it is compared as text, for example with equals, not as a number.
     */
    private String code;
    private String message;
    private List<DataBean> data;

    @Override
    public String toString() {
        // Prints code and message quoted and the entries through their own toString, e.g.
        // LogisticsBean{code='200', message='ok', data=[DataBean{context='c', time='t'}]}.
        return "LogisticsBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String context;
        private String time;

        @Override
        public String toString() {
            return "DataBean{" +
                    "context='" + context + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
