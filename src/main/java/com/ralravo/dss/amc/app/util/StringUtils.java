/*
 * Derives a file name without its extension from a path, for example "dir/a.b.txt" gives "a", and
 * makes random UUID strings without dashes.
 */
package com.ralravo.dss.amc.app.util;

import java.util.UUID;

public class StringUtils {

    public static String getFileNameFromPath(String path, String extension) {
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        return fileName.split("\\.")[0];
    }

    public static String getRandomUniqueString() {
        return UUID.randomUUID().toString().replaceAll("-","");
    }
}
