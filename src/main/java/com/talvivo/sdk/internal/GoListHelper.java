/*
 * Copies lists held by the Go core into Java collections by index: a whole item list into an
 * ArrayList, and an info's parameter list into parallel arrays of labels and ids.
 */
package com.talvivo.sdk.internal;

import com.talvivo.sdk.internal.models.IInfo;
import com.talvivo.sdk.internal.models.IInfoParams;

import java.util.ArrayList;
import java.util.List;

import items.Struct;

/**
 * Copies the Go core's indexed lists into Java lists and arrays.
 */
public class GoListHelper {

    private GoListHelper() {
    }

    public static List<Struct> getItemList(items.List list) {
        List<Struct> result = new ArrayList<>();
        // The Go list counts with long indices, so the loop does too; an empty list gives an empty
        // result.
        for (long i = 0; i < list.size(); i++) {
            result.add(list.get(i));
        }
        return result;
    }

    /**
     * The entries' translated labels, in list order.
     */
    public static String[] getListTranslated(IInfo info) {
        IInfoParams params = info.getParams();
        String[] result = new String[params.listCount()];
        for (int i = 0; i < result.length; i++) {
            result[i] = params.listTrAt(i);
        }
        return result;
    }

    /**
     * The entries' ids, in the same order as getListTranslated.
     */
    public static long[] getListId(IInfo info) {
        IInfoParams params = info.getParams();
        // Both this method and getListTranslated walk listCount in order, so index i names the
        // same entry in both arrays.
        long[] result = new long[params.listCount()];
        for (int i = 0; i < result.length; i++) {
            result[i] = params.listIdAt(i);
        }
        return result;
    }
}
