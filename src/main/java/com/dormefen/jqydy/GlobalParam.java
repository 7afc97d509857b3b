/*
 * Holds one shared constant string that other code reads through its static field.
 */
package com.dormefen.jqydy;

/**
 * Keys that the game is configured with.
 */
public class GlobalParam {

    public static final String BUOY_SECRET = "YOUR_BUOY_SECRET";
}
