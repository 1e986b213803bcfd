/*
 * Mutable holder with the same shape as HomeModel: three int values (image, content and title),
 * set together at construction, then read or replaced one at a time with no checks.
 */
package com.bramerel.enhancer.colorize.upscale.model;

public final class IntroModel {
    private int content;
    private int image;
    private int title;

    /**
     * Callers must pass image first, then content, then title.
     */
    public IntroModel(int image, int content, int title) {
        this.image = image;
        this.content = content;
        this.title = title;
    }

    public final int getContent() {
        return this.content;
    }

    public final int getImage() {
        return this.image;
    }

    public final int getTitle() {
        return this.title;
    }

    public final void setContent(int content) {
        this.content = content;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
