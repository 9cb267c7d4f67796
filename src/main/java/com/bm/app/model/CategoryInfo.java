package com.bm.app.model;

import java.util.List;

/**
 * Titled group of ShopItem entries, as returned by CategoryApi listVipPrivileges.
 */
public class CategoryInfo {
    public String title;
    public List<ShopItem> items;
}
