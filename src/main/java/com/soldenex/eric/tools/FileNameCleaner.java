package com.soldenex.eric.tools;

/**
 * Makes a label usable as a file name.
 */
public class FileNameCleaner {
    /** Drops / \ : * ? " < > | and control characters; keeps the rest, spaces too. */
    public static String cleanFileName(String name) {
        return name.replaceAll("[/\\\\:*?\"<>|\\p{Cntrl}]", "");
    }
}
