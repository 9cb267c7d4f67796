/*
 * Public string fields only; balance and createDate are text and must be parsed before any
 * arithmetic or sorting.
 */
package com.bm.app.model;

/**
 * Bill entry as the screens read it.
 */
public class BillEntityDto {
    public String userId;
    public String productName;
    public String type;
    public String currency;
    public String createDate;
    public String balance;
    public String fundingSources;
    public String orderNumber;
    public String payClass;
}
