/*
 * Holds whether a category is the last one; a new Category reports false.
 */
package com.sparkling.glitter.wallpapers.model;

public class Category {
    private boolean isLast;

    public boolean getIsLast() {
        return isLast;
    }
}
