package com.hpplay.common.utils;

import java.io.File;

/**
 * Joins folder and file names.
 */
public class PathUtil {

    /**
     * "a" and "b" give "a/b"; a null or empty folder gives the name alone.
     */
    public static String concatPath(String folder, String name) {
        if (folder == null || folder.isEmpty()) {
            return name;
        }
        return new File(folder, name).getPath();
    }
}
