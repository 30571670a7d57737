/*
 * Slices a list into one page and reports whether items remain after it.
 */
package com.talvivo.sdk.internal.logic;

import androidx.core.util.Pair;

import java.util.List;

public class ListUtils {

    /// Functions

    public static <T> Pair<List<T>, Boolean> limitListToFromWithCount(List<T> list, int from, int count) {

        boolean hasMore;
        List<T> newList;

        // Size 10, from 5, count 3 gives items 5 to 7 and true; from 8, count 5 gives 8 to 9 and
        // false. A from above the size makes subList throw.
        if (list.size() <= from + count) {
            hasMore = false;
            newList = list.subList(from, list.size());
        } else {
            hasMore = true;
            newList = list.subList(from, Math.min(from + count, list.size()));
        }
        return Pair.create(newList, hasMore);
    }

}
