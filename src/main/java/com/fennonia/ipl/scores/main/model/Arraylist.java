/*
 * Wraps a single int image value, set at construction and read through getImage.
 */
package com.fennonia.ipl.scores.main.model;

public class Arraylist {
    int image;

    public Arraylist(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
