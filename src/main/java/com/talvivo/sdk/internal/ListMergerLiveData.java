/*
 * Merges a list source and a single-item source into one list. Each emission from either source
 * updates its cached value and publishes a new list: the cached list with the single item
 * appended, unless the item is already in it.
 */
package com.talvivo.sdk.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class ListMergerLiveData<T> extends MediatorLiveData<List<T>> {
    private List<T> listItems;
    private T singleItem;

    public ListMergerLiveData(LiveData<List<T>> listLiveData, LiveData<T> elementLiveData) {
        addSource(listLiveData, new Observer<List<T>>() {
            @Override
            public void onChanged(List<T> t) {
                listItems = t;
                publish();
            }
        });

        addSource(elementLiveData, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                singleItem = t;
                publish();
            }
        });
    }

    /**
     * A null list counts as empty and a null item is skipped. Example: list [a, b] with item c
     * gives [a, b, c]; with item b it gives [a, b].
     */
    private void publish() {
        List<T> list = new ArrayList<>();

        if (listItems != null) {
            list.addAll(listItems);
        }

        // contains compares with equals. A new ArrayList is built each time, so the source list is
        // never changed.
        if (singleItem != null && !list.contains(singleItem)) {
            list.add(singleItem);
        }

        setValue(list);
    }
}
