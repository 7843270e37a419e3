/*
 * Read-only autocomplete prediction: the text to show and the id that fetches the place.
 */
package com.mivitra.mapprovider.model;

/** One place search prediction; its details are fetched by placeId. */
public class PlaceAutocomplete {
    private String placeId;
    private String description;

    public String getPlaceId() { return placeId; }

    /**
     * Lists that show predictions by toString show only the description.
     */
    @Override
    public String toString() { return description; }
}
