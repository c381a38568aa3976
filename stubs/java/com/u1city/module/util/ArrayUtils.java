package com.u1city.module.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the maker's array and list utility: null-safe emptiness checks and arrays as
 * lists.
 */
public class ArrayUtils {

    protected ArrayUtils() {
    }

    /** True for null and for a list with no elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** True for null and for an array of length 0. */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** A new modifiable list holding the array's elements in order; null gives an empty list. */
    public static <T> List<T> toList(T[] array) {
        List<T> list = new ArrayList<T>();
        if (array != null) {
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    public static <T> List<T> asList(T[] array) {
        return toList(array);
    }
}
