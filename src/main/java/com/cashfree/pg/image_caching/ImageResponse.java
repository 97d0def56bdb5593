package com.cashfree.pg.image_caching;

public interface ImageResponse {
    void onImage(byte[] image);

    void onFailure(String reason);
}
