package com.acap.world;

/**
 * Stand-in for com.acap.world.WorldParameter (an outside view library that no registry serves):
 * the size of a WorldBufferView's world, which the view's onMeasureWorld(...) sets through
 * setWorldSize(width, height).
 */
public class WorldParameter {
    int width;
    int height;

    WorldParameter(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the world's size in pixels. */
    public void setWorldSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
