/*
 * Holds a list of entries, each with an id and a photo string; both stay null until set and
 * nothing is checked.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class MemberBigGifts {
    private List<DataBean> data;

    @Override
    public String toString() {
        // One entry with id '3' and photo 'p' prints MemberBigGifts{data=[DataBean{id='3',
        // photo='p'}]}.
        return "MemberBigGifts{" +
                "data=" + data +
                '}';
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is kept as a string, so it is compared as text.
         */
        private String id;
        private String photo;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", photo='" + photo + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
