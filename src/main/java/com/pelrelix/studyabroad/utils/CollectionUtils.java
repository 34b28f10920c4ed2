package com.pelrelix.studyabroad.utils;

import com.pelrelix.studyabroad.data.upload.UpLoadRep;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Uploads can finish in any order, so their results are put back in the order the images were
 * picked (the position set on each result) before they are shown.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static void sort(List<UpLoadRep> list) {
        Collections.sort(list, new Comparator<UpLoadRep>() {
            @Override
            public int compare(UpLoadRep a, UpLoadRep b) {
                return Integer.compare(a.getPosition(), b.getPosition());
            }
        });
    }
}
