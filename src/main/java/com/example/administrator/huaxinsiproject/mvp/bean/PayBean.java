/*
 * Holds a payment reply: a string code plus a nested DataBean whose seven string fields carry the
 * order parameters as received. Gson fills both levels from JSON. The getters and setters only
 * read and write the fields. The two toString methods nest, so printing a PayBean prints its
 * DataBean too. PayForUpdate extends it without adding fields, so both replies share this shape.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {
    /**
     * A String, not an int as in SearchResultBean, so compare it with equals against a quoted
     * value such as "200".
     */
    private String code;
    private DataBean data;

    @Override
    public String toString() {
        return "PayBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java and cannot be a field name, so the field is packageX
         * and this annotation maps it to the JSON key package both when reading and when writing.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a String like every other field here, so its digits are carried as text and
         * never parsed.
         */
        private String timestamp;
        private String sign;

        @Override
        public String toString() {
            return "DataBean{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", packageX='" + packageX + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", sign='" + sign + '\'' +
                    '}';
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
