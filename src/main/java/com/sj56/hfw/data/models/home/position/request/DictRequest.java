/*
 * Request naming which dictionary types to fetch, as a list of int codes stored as given.
 */
package com.sj56.hfw.data.models.home.position.request;

import java.io.Serializable;
import java.util.List;

public class DictRequest implements Serializable {
    private List<Integer> types;

    public void setTypes(List<Integer> types) {
        this.types = types;
    }
}
