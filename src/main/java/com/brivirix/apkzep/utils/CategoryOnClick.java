/*
 * Callback that receives the name of a clicked category.
 */
package com.brivirix.apkzep.utils;

public interface CategoryOnClick {
    void categoryItem(String category);
}
