/*
 * Serializable holder pairing a list of type-title entries with a display index; the list getter
 * never returns null.
 */
package com.norrotix.wlkd.data.model;

import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArtVideoTypeTitleModel implements Serializable {

    private List<ArticleTypeTitleResponse.TypesBean> types;
    private int displayindex = 0;

    public ArtVideoTypeTitleModel(List<ArticleTypeTitleResponse.TypesBean> types, int displayindex) {
        this.types = types;
        this.displayindex = displayindex;
    }

    public int getDisplayindex() {
        return displayindex;
    }

    /**
     * When types is null, each call returns a new ArrayList that is not stored, so items added to
     * it are lost and are not seen by the next call.
     */
    public List<ArticleTypeTitleResponse.TypesBean> getTypes() {
        if (types == null) {
            return new ArrayList<>();
        }
        return types;
    }

    public void setDisplayindex(int displayindex) {
        this.displayindex = displayindex;
    }

    public void setTypes(List<ArticleTypeTitleResponse.TypesBean> types) {
        this.types = types;
    }
}
