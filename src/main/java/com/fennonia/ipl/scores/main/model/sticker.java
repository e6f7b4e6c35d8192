/*
 * Pairs a sticker id with a size, both public mutable ints.
 */
package com.fennonia.ipl.scores.main.model;

public class sticker {
    public int stickerId, size;

    public sticker(int stickerId, int size) {
        this.stickerId = stickerId;
        this.size = size;
    }
}
