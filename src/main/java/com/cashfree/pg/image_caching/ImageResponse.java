package com.cashfree.pg.image_caching;

import com.cashfree.pg.base.IAction;

/** Receives an image's bytes, or the reason it could not be had. */
public interface ImageResponse extends IAction<Object> {
}
