/*
 * Holds one eagerly created shared instance carrying a mutable list of filter strings.
 */
package com.allelia.bemtc.util;

import java.util.ArrayList;

public class Singleton {

    /**
     * Null until some caller assigns a list.
     */
    public ArrayList<String> filterData;

    public static Singleton getInstance() {
        return ourInstance;
    }

    private static Singleton ourInstance = new Singleton();

    private Singleton() {
    }
}
