/*
 * Holder for one category row, filled by CategoryLoader from its columns.
 */
package com.meldatra.babyfood.model;

public final class CategoryItem {
    public int id;
    public String name;
    public int note;
    public String icon;
}
