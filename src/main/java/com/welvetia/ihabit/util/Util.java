package com.welvetia.ihabit.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Util {

    private Util() {
    }

    /**
     * A copy of the map that iterates from the largest value to the smallest.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValueDesc(Map<K, V> map) {
        Map<K, V> sorted = new LinkedHashMap<>();
        map.entrySet().stream()
                .sorted(Map.Entry.<K, V>comparingByValue().reversed())
                .forEachOrdered(entry -> sorted.put(entry.getKey(), entry.getValue()));
        return sorted;
    }
}
