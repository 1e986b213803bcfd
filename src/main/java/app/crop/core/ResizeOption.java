package app.crop.core;

/** How a cropped image is fitted to a requested size. */
public enum ResizeOption {
    /** Shrinks to fit inside the requested size, never enlarges. */
    RESIZE_INSIDE
}
