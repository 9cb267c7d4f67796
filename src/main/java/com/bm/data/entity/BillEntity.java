/*
 * Holds one bill entry as returned in listBills results. Every field is a string, amounts and
 * dates included, so no parsing or arithmetic happens here. The public fields and their accessors
 * read and write the same values.
 */
package com.bm.data.entity;

/**
 * One entry of the user's bill (virtual money in or out).
 */
public class BillEntity {
    public String userId;
    public String productName;
    public String type;
    public String currency;
    public String createDate;
    /**
     * balance is text, so callers that compare or add amounts must parse it first.
     */
    public String balance;
    public String fundingSources;
    public String orderNumber;
    public String payClass;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFundingSources() {
        return fundingSources;
    }

    public void setFundingSources(String fundingSources) {
        this.fundingSources = fundingSources;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPayClass() {
        return payClass;
    }

    public void setPayClass(String payClass) {
        this.payClass = payClass;
    }
}
