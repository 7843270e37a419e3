/*
 * Read-only information reply; when items is absent the getter gives null, not an empty array.
 */
package com.mivitra.taxi.client.core.model.response;

/** The fleet's package or travel type information: a title and its lines. */
public class TravelerInfoResponse {
    private String title;
    private String[] items;

    public String getTitle() { return title; }
    public String[] getItems() { return items; }
}
