/*
 * Maps a hot-sell response: a string status code and a list of product entries. Each entry is a
 * nested ShangpingBean with a link, photo, title, two prices, a reward and coupon text. Field
 * names mirror the keys of the sample above. toString on the outer bean prints the list, which
 * prints each entry through ShangpingBean.toString.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class HotSellBean {

    /**
     * code : 0000
     * shangping : [{"url":"http://www.baidu.com","photo":"www","title":"标题","price":"价格","zk_price":"折扣后价格","reward":4.21,"coupon_info":"优惠券相关信息"},{"url":"http://www.baidu.com","photo":"www","title":"标题","price":"价格","zk_price":"折扣后价格","reward":4.21,"coupon_info":"优惠券相关信息"}]
     */

    private String code;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<ShangpingBean> shangping;
    @Override
    public String toString() {
        // A null list prints as shangping=null, and an empty one as shangping=[].
        return "HotSellBean{" +
                "code='" + code + '\'' +
                ", shangping=" + shangping +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ShangpingBean> getShangping() {
        return shangping;
    }

    public void setShangping(List<ShangpingBean> shangping) {
        this.shangping = shangping;
    }

    /**
     * Static nested, so an entry can be created without an outer HotSellBean instance.
     */
    public static class ShangpingBean {
        /**
         * url : http://www.baidu.com
         * photo : www
         * title : 标题
         * price : 价格
         * zk_price : 折扣后价格
         * reward : 4.21
         * coupon_info : 优惠券相关信息
         */

        private String url;
        private String photo;
        private String title;
        private String price;
        /**
         * price and zk_price are strings, as in the sample, so numeric use needs parsing; reward
         * is the only numeric field.
         */
        private String zk_price;
        /**
         * Defaults to 0.0 when never set, which cannot be told apart from a real reward of zero.
         */
        private double reward;
        private String coupon_info;

        @Override
        public String toString() {
            return "ShangpingBean{" +
                    "url='" + url + '\'' +
                    ", photo='" + photo + '\'' +
                    ", title='" + title + '\'' +
                    ", price='" + price + '\'' +
                    ", zk_price='" + zk_price + '\'' +
                    ", reward=" + reward +
                    ", coupon_info='" + coupon_info + '\'' +
                    '}';
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getZk_price() {
            return zk_price;
        }

        public void setZk_price(String zk_price) {
            this.zk_price = zk_price;
        }

        public double getReward() {
            return reward;
        }

        public void setReward(double reward) {
            this.reward = reward;
        }
    }
}
