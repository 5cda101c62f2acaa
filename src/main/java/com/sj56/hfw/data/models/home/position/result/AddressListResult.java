/*
 * Response whose data is a flat list of CityEntity entries, with no grouping and no paging.
 */
package com.sj56.hfw.data.models.home.position.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.position.bean.CityEntity;

import java.util.List;

public class AddressListResult extends ActionResult {
    private List<CityEntity> data;

    public List<CityEntity> getData() {
        return data;
    }
}
