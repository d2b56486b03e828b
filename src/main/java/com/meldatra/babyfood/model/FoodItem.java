/*
 * Holder for one row of the food or favourite lists.
 */
package com.meldatra.babyfood.model;

public final class FoodItem {
    public int id;
    public String name;
    public String picture;
    public String brief;
}
