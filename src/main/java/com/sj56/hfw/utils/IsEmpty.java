/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.sj56.hfw.utils;

import java.util.List;

public class IsEmpty {
    public static boolean list(List list) {
        return list == null || list.size() == 0;
    }
}
