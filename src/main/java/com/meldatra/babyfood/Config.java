/*
 * Process-wide mutable settings: distribution channel, popup switch, and pixel sizes that InitApp
 * fills in at startup.
 */
package com.meldatra.babyfood;

public final class Config {
    public static String channel = "googleplay";
    public static Boolean popupEnabled = true;

    public static int thumbWidth;
    public static int thumbHeight;

    public static int itemWidth;
    public static int itemHeight;

    public static int gridMargin;
}
