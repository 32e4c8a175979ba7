/*
 * Holds member entries in a list nested three deep, with getter, setter and a toString that prints
 * every level.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class MineSecondGradleBean {
    /**
     * data.get(i).get(j).get(k) reaches one entry; any level may be null or empty, and nothing
     * here checks.
     */
    private List<List<List<DataBean>>> data;

    @Override
    public String toString() {
        return "MineSecondGradleBean{" +
                "data=" + data +
                '}';
    }

    public List<List<List<DataBean>>> getData() {
        return data;
    }

    public void setData(List<List<List<DataBean>>> data) {
        this.data = data;
    }

    /** A second-level member has the fields of a first-level one. */
    public static class DataBean extends MineFirstGradleBean.DataBean {
    }
}
