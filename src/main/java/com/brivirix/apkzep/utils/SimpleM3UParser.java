package com.brivirix.apkzep.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits playlist text into its entries: every line that is neither blank nor a # tag or comment.
 */
public class SimpleM3UParser {

    public List<String> parseString(String text) {
        List<String> entries = new ArrayList<>();
        for (String line : text.split("\\r?\\n")) {
            String entry = line.trim();
            if (!entry.isEmpty() && !entry.startsWith("#")) entries.add(entry);
        }
        return entries;
    }
}
