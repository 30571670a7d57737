/*
 * Maps each bindable property and variable name to a fixed int id, which flags which bindings must
 * refresh.
 */
package com.talvivo.sdk;

/** Ids of the bindable properties and binding variables, as the data binding build step generates them. */
public class BR {
    /**
     * Id 0 is the data binding convention for every property changing at once.
     */
    public static final int _all = 0;
    public static final int cursorVisible = 1;
    public static final int adapter = 2;
    public static final int refreshing = 3;
    public static final int vm = 4;
    public static final int isFed = 5;
    public static final int searchedText = 6;
    public static final int count = 7;
    public static final int url = 8;
}
