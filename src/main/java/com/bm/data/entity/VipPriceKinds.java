/*
 * Gson-mapped price option with main and price ids, a price kept as text, and the service name
 * read from service_name.
 */
package com.bm.data.entity;

import com.google.gson.annotations.SerializedName;

public class VipPriceKinds {
    @SerializedName("main_id")
    public String mainId;

    @SerializedName("price_id")
    public String priceId;

    @SerializedName("price")
    public String price;

    @SerializedName("service_name")
    public String name;
}
