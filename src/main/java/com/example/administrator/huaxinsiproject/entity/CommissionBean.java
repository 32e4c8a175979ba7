/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.example.administrator.huaxinsiproject.entity;

public class CommissionBean {
}
