package com.cashfree.pg.base;

import org.json.JSONObject;

/** A model that turns itself into JSON. */
public interface IConversion {
    JSONObject toJSON();
}
