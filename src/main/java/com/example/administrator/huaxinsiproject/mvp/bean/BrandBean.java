/*
 * Three-level data holder: a list of shops, each with link, photo and name strings and its own
 * list of ShangpingBean items, each item with a picture URL and two prices kept as strings. No
 * level is checked or converted, so callers that compute with a price must parse it and handle
 * null themselves.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class BrandBean {
    private List<ShopBean> shop;

    @Override
    public String toString() {
        // toString walks the whole tree through List.toString and each nested toString, so one
        // shop with one item prints BrandBean{shop=[ShopBean{shoplink='l', shopphoto='p',
        // shopname='n', shangping=[ShangpingBean{pict_url='u', reserve_price='9.9',
        // zk_final_price='5.0'}]}]}.
        return "BrandBean{" +
                "shop=" + shop +
                '}';
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    public static class ShopBean {
        private String shoplink;
        private String shopphoto;
        private String shopname;
        /**
         * Stays null until set; getShangping hands back this same list, so a caller's changes to
         * it show here.
         */
        private List<ShangpingBean> shangping;

        @Override
        public String toString() {
            return "ShopBean{" +
                    "shoplink='" + shoplink + '\'' +
                    ", shopphoto='" + shopphoto + '\'' +
                    ", shopname='" + shopname + '\'' +
                    ", shangping=" + shangping +
                    '}';
        }

        public String getShoplink() {
            return shoplink;
        }

        public void setShoplink(String shoplink) {
            this.shoplink = shoplink;
        }

        public String getShopphoto() {
            return shopphoto;
        }

        public void setShopphoto(String shopphoto) {
            this.shopphoto = shopphoto;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public List<ShangpingBean> getShangping() {
            return shangping;
        }

        public void setShangping(List<ShangpingBean> shangping) {
            this.shangping = shangping;
        }

        /**
         * Static nested, so an item can be created without a ShopBean instance.
         */
        public static class ShangpingBean {
            private String pict_url;
            /**
             * Prices are strings: '9.90' stays '9.90', with no rounding or parsing here, so
             * comparing two prices needs parsing first.
             */
            private String reserve_price;
            private String zk_final_price;

            @Override
            public String toString() {
                return "ShangpingBean{" +
                        "pict_url='" + pict_url + '\'' +
                        ", reserve_price='" + reserve_price + '\'' +
                        ", zk_final_price='" + zk_final_price + '\'' +
                        '}';
            }

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public String getReserve_price() {
                return reserve_price;
            }

            public void setReserve_price(String reserve_price) {
                this.reserve_price = reserve_price;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }

            public void setZk_final_price(String zk_final_price) {
                this.zk_final_price = zk_final_price;
            }
        }
    }
}
