/*
 * Holds the logged-in user's profile from a login response: status code, message, photo, name,
 * phone, user id, the inviter's id, name and photo, a WeChat name and the Alipay and bank
 * accounts. UserController saves it and reloads it through SharePreferenceUtil, and it writes this
 * bean's toString to the log on every save.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so under Java serialization the id is computed from the class's
 * shape, and adding or removing a field makes copies serialized earlier unreadable.
 */
public class LoginBean implements Serializable {

    /**
     * code : 0000
     * photo : 当前用户的头像
     * username : 用户的名称
     * phone : 电话号码
     * message : sss
     */
    /**
     * userid : 4
     * yquerid : 2
     * yqusername : 您的邀请者
     * yqphoto : default/63fa6028846408d9.jpg
     * weChatname : 46548
     */

    private int code;
    private String photo;
    private String username;
    private String phone;
    private String message;
    //用户的ID
    private String userid;
    //邀请人的id
    private String yquerid;
    private String yqusername;
    private String yqphoto;
    private String weChatname;
    //支付宝账号
    private String alipay_account;
    //银行账号
    private String bank_number;

    /**
     * Includes the phone number and both account numbers, and UserController logs this exact
     * string each time it saves a login.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "code=" + code +
                ", photo='" + photo + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", message='" + message + '\'' +
                ", userid='" + userid + '\'' +
                ", yquerid='" + yquerid + '\'' +
                ", yqusername='" + yqusername + '\'' +
                ", yqphoto='" + yqphoto + '\'' +
                ", weChatname='" + weChatname + '\'' +
                ", alipay_account='" + alipay_account + '\'' +
                ", bank_number='" + bank_number + '\'' +
                '}';
    }

    /**
     * Account fields are plain strings with no check on format or emptiness, and they stay null
     * until set.
     */
    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getWeChatname() {
        return weChatname;
    }

    public void setWeChatname(String weChatname) {
        this.weChatname = weChatname;
    }

    public String getYqphoto() {
        return yqphoto;
    }

    public void setYqphoto(String yqphoto) {
        this.yqphoto = yqphoto;
    }

    /**
     * code is an int although the sample shows 0000; read as an int that is 0, so any leading
     * zeros are lost.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getYquerid() {
        return yquerid;
    }

    public void setYquerid(String yquerid) {
        this.yquerid = yquerid;
    }

    public String getYqusername() {
        return yqusername;
    }

    public void setYqusername(String yqusername) {
        this.yqusername = yqusername;
    }
}
