package com.cashfree.pg.image_caching;

/** Receives an image's bytes, or the failure to get them. */
public interface ImageResponse {
    void onImage(byte[] image);

    void onFailure(String reason);
}
