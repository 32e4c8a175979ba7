/*
 * Holds four string values, money, amount, amountMoney and level, with plain accessors and a
 * toString that prints all four. Nothing here parses them, so any arithmetic or comparison needs a
 * conversion first, and a field that is never set stays null.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class PersonalInfoBean {
    private String money;
    private String amount;
    private String amountMoney;
    private String level;

    @Override
    public String toString() {
        return "PersonalInfoBean{" +
                "money='" + money + '\'' +
                ", amount='" + amount + '\'' +
                ", amountMoney='" + amountMoney + '\'' +
                ", level='" + level + '\'' +
                '}';
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
