/*
 * Maps a product-list response: a string code and a list of ShangpinBean entries. Each entry
 * describes one item with titles, pictures, prices, coupon data, commission, promotion times and
 * category, plus a nested ShopInfoBean for its shop. The classes only store values through getters
 * and setters, and nothing is computed or checked. Most values that look numeric are kept as
 * strings while a few ids and times are ints, so arithmetic must parse the strings and respect int
 * range for the rest.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.util.List;

public class MoGuJieAndMeiLiShuo {
    /**
     * Declared before the fields it prints, which Java allows; a null list prints as
     * shangpin=null.
     */
    @Override
    public String toString() {
        return "MoGuJieAndMeiLiShuo{" +
                "code='" + code + '\'' +
                ", shangpin=" + shangpin +
                '}';
    }
    private String code;
    /**
     * Stays null until set, so check it before iterating.
     */
    private List<ShangpinBean> shangpin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ShangpinBean> getShangpin() {
        return shangpin;
    }

    public void setShangpin(List<ShangpinBean> shangpin) {
        this.shangpin = shangpin;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class ShangpinBean {

        /**
         * Kept as text, so parse it before comparing: as strings, 10 sorts before 9.
         */
        private String dayLeft;
        /**
         * A string; nothing here fixes its unit or scale.
         */
        private String commissionRate;
        private String pictUrlForH5;
        private String extendDesc;
        private String title;
        private String categoryName;
        /**
         * couponAmount, couponLeftCount and couponTotalCount are strings, so a check such as
         * whether any coupons are left needs Integer.parseInt, which throws NumberFormatException
         * on empty or non-numeric text.
         */
        private String couponAmount;
        private String couponLeftCount;
        private String customDesc;
        /**
         * A boolean whose name already starts with is, so its accessors below are isIsNewCustomPro
         * and setIsNewCustomPro.
         */
        private boolean isNewCustomPro;
        private String biz30day;
        /**
         * Free text; no fixed set of values is defined in this code.
         */
        private String tag;
        /**
         * Also text, so parse it before comparing it with a price.
         */
        private String couponStartFee;
        /**
         * An int, while itemId below is a String, so the two ids need converting before they can
         * be compared.
         */
        private int tradeItemId;
        private String promid;
        /**
         * Null unless set; toString prints it in Object's default form, the class name and a hash,
         * because ShopInfoBean does not override toString.
         */
        private ShopInfoBean shopInfo;
        private String couponInfo;
        /**
         * An int holds at most 2147483647, so a larger time value cannot be stored here;
         * promotionEndTime below has the same limit.
         */
        private int promotionStartTime;
        /**
         * A price as a string; parse it before arithmetic, for example Double.parseDouble turns
         * "14.8" into 14.8.
         */
        private String afterCouponPrice;
        private String pictUrl;
        private String couponTotalCount;
        /**
         * A String id, so compare it with equals, because == on strings tests whether they are the
         * same object.
         */
        private String itemId;
        private String zkPrice;
        private String shopTitle;
        private String customImage;
        private int promotionEndTime;
        /**
         * Stored as given, with no check that it is a valid link.
         */
        private String itemUrl;
        private int cid;

        /**
         * Lists all 28 fields in declaration order; a field added to the class must also be added
         * here to appear in the output.
         */
        @Override
        public String toString() {
            return "ShangpinBean{" +
                    "dayLeft='" + dayLeft + '\'' +
                    ", commissionRate='" + commissionRate + '\'' +
                    ", pictUrlForH5='" + pictUrlForH5 + '\'' +
                    ", extendDesc='" + extendDesc + '\'' +
                    ", title='" + title + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", couponAmount='" + couponAmount + '\'' +
                    ", couponLeftCount='" + couponLeftCount + '\'' +
                    ", customDesc='" + customDesc + '\'' +
                    ", isNewCustomPro=" + isNewCustomPro +
                    ", biz30day='" + biz30day + '\'' +
                    ", tag='" + tag + '\'' +
                    ", couponStartFee='" + couponStartFee + '\'' +
                    ", tradeItemId=" + tradeItemId +
                    ", promid='" + promid + '\'' +
                    ", shopInfo=" + shopInfo +
                    ", couponInfo='" + couponInfo + '\'' +
                    ", promotionStartTime=" + promotionStartTime +
                    ", afterCouponPrice='" + afterCouponPrice + '\'' +
                    ", pictUrl='" + pictUrl + '\'' +
                    ", couponTotalCount='" + couponTotalCount + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", zkPrice='" + zkPrice + '\'' +
                    ", shopTitle='" + shopTitle + '\'' +
                    ", customImage='" + customImage + '\'' +
                    ", promotionEndTime=" + promotionEndTime +
                    ", itemUrl='" + itemUrl + '\'' +
                    ", cid=" + cid +
                    '}';
        }

        public String getDayLeft() {
            return dayLeft;
        }

        public void setDayLeft(String dayLeft) {
            this.dayLeft = dayLeft;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getPictUrlForH5() {
            return pictUrlForH5;
        }

        public void setPictUrlForH5(String pictUrlForH5) {
            this.pictUrlForH5 = pictUrlForH5;
        }

        public String getExtendDesc() {
            return extendDesc;
        }

        public void setExtendDesc(String extendDesc) {
            this.extendDesc = extendDesc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponLeftCount() {
            return couponLeftCount;
        }

        public void setCouponLeftCount(String couponLeftCount) {
            this.couponLeftCount = couponLeftCount;
        }

        public String getCustomDesc() {
            return customDesc;
        }

        public void setCustomDesc(String customDesc) {
            this.customDesc = customDesc;
        }

        /**
         * The getter keeps the field's is prefix after the bean-style is, which gives
         * isIsNewCustomPro.
         */
        public boolean isIsNewCustomPro() {
            return isNewCustomPro;
        }

        public void setIsNewCustomPro(boolean isNewCustomPro) {
            this.isNewCustomPro = isNewCustomPro;
        }

        public String getBiz30day() {
            return biz30day;
        }

        public void setBiz30day(String biz30day) {
            this.biz30day = biz30day;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCouponStartFee() {
            return couponStartFee;
        }

        public void setCouponStartFee(String couponStartFee) {
            this.couponStartFee = couponStartFee;
        }

        public int getTradeItemId() {
            return tradeItemId;
        }

        public void setTradeItemId(int tradeItemId) {
            this.tradeItemId = tradeItemId;
        }

        public String getPromid() {
            return promid;
        }

        public void setPromid(String promid) {
            this.promid = promid;
        }

        /**
         * Returns the stored object itself, so changes made through the returned ShopInfoBean
         * change this entry.
         */
        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
        }

        public int getPromotionStartTime() {
            return promotionStartTime;
        }

        public void setPromotionStartTime(int promotionStartTime) {
            this.promotionStartTime = promotionStartTime;
        }

        public String getAfterCouponPrice() {
            return afterCouponPrice;
        }

        public void setAfterCouponPrice(String afterCouponPrice) {
            this.afterCouponPrice = afterCouponPrice;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public void setPictUrl(String pictUrl) {
            this.pictUrl = pictUrl;
        }

        public String getCouponTotalCount() {
            return couponTotalCount;
        }

        public void setCouponTotalCount(String couponTotalCount) {
            this.couponTotalCount = couponTotalCount;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getZkPrice() {
            return zkPrice;
        }

        public void setZkPrice(String zkPrice) {
            this.zkPrice = zkPrice;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public String getCustomImage() {
            return customImage;
        }

        public void setCustomImage(String customImage) {
            this.customImage = customImage;
        }

        public int getPromotionEndTime() {
            return promotionEndTime;
        }

        public void setPromotionEndTime(int promotionEndTime) {
            this.promotionEndTime = promotionEndTime;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        /**
         * Shop details for one entry: level, name, shop id and user id. Its accessors come before
         * the field declarations, which Java allows.
         */
        public static class ShopInfoBean {
            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * shopId and userId are ints, so an id above 2147483647 does not fit.
             */
            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Unset ints default to 0 and the name to null, so a missing level reads as 0.
             */
            private int level;
            private String name;
            private int shopId;
            private int userId;
        }
    }
}
