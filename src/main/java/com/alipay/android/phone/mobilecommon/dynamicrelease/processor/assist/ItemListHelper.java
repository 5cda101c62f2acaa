package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.assist;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.AbsResourceItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A help class to deal with List<? extends AbsResourceItem>
 *
 */
public class ItemListHelper {

    private ItemListHelper() {
    }

    /**
     * select some items matched expectExistOrAbsent from items
     *
     * @param items             the instance over AbsResourceItem
     * @param usedItems         the instance over AbsResourceItem
     * @param expectExistOrAbsent true to collect resIds also present in usedItems, false to collect those absent from it
     * @return the resIds
     */
    public static Set<String> collect(List<? extends AbsResourceItem> items, List<? extends AbsResourceItem> usedItems, boolean expectExistOrAbsent) {
        // A null resId is stored like any other value, so items with a null resId match each
        // other.
        Set<String> usedIDs = new HashSet<String>();
        if (usedItems != null && !usedItems.isEmpty()) {
            for (AbsResourceItem usedItem : usedItems) {
                usedIDs.add(usedItem.resId);
            }
        }

        Set<String> resIds = new HashSet<String>();
        // true keeps the resIds of items that also appear in usedItems (an intersection). false
        // keeps those that do not (a difference). A null or empty items list gives an empty set,
        // never null.
        if (items != null && !items.isEmpty()) {
            for (AbsResourceItem item : items) {
                if (expectExistOrAbsent && usedIDs.contains(item.resId)) {
                    resIds.add(item.resId);
                } else if (!expectExistOrAbsent && !usedIDs.contains(item.resId)) {
                    resIds.add(item.resId);
                }
            }
        }

        return resIds;
    }
}
