/*
 * Immutable value holding a remote image's URI and its width and height in pixels, all set once by
 * the constructor.
 */
package com.pelretor.tiaojiebao.data;

/**
 * A remote image's address and its size in pixels.
 */
public class ImageInfo {

    private final String uri;
    private final int width;
    private final int height;

    public ImageInfo(String uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    public String getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
