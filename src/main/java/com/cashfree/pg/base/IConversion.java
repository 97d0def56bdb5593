/*
 * Contract for objects that can render themselves as an org.json JSONObject.
 */
package com.cashfree.pg.base;

import org.json.JSONObject;

public interface IConversion {
    JSONObject toJSON();
}
