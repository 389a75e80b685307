/*
 * Adds a typed rows list to the paging fields inherited from PageData.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean.base;

import java.util.List;

public class BaseDataList<T> extends PageData {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}
