/*
 * Holder for one food's full text, shown by FoodDetailFragment.
 */
package com.meldatra.babyfood.model;

public final class FoodDetail {
    public int id;
    public String picture;
    public String name;
    public String ingredients;
    public String practice;
    public String prompt;
}
