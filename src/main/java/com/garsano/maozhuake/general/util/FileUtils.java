/*
 * Sums file and directory sizes for display and empties directories. size() feeds the recursive
 * length() into formatSize(), while delFilesFromPath() walks the tree on its own.
 */
package com.garsano.maozhuake.general.util;

import java.io.File;
import java.text.DecimalFormat;

/***********
 * 文件大小统计与删除（设置页清除缓存）
 */
public class FileUtils {

    /**
     * 文件或目录（含子目录）的总大小，格式化为B/KB/MB/GB
     */
    public static String size(File file) {
        return formatSize(length(file));
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public static void delFilesFromPath(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles() returns null when dir is not a directory or cannot be read, and nothing is
        // deleted then.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // A directory's children are removed first because File.delete() fails on a
                // non-empty directory.
                delFilesFromPath(f);
            }
            f.delete();
        }
    }

    /**
     * 字节数格式化，如 512B、1.50KB、2.00MB
     */
    public static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            // For example, 1536 bytes gives 1.50KB.
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024 * 1024 * 1024) {
            return df.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    private static long length(File file) {
        // A missing or null file counts as 0, and a directory that cannot be listed adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                total += length(f);
            }
        }
        return total;
    }
}
