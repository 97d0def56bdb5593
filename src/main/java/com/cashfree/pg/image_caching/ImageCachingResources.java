/*
 * Declares no members; its private constructor prevents any instances.
 */
package com.cashfree.pg.image_caching;

/**
 * R for ImageCachingResources
 */
public final class ImageCachingResources {
    private ImageCachingResources() {
    }
}
