/*
 * Response body holding a list of package orders, read through its single getter.
 */
package com.welsario.model.response;

import com.welsario.model.view.PackageOrder;

import java.util.List;

public class PackageHistoryResponse {

    private List<PackageOrder> packages;

    public List<PackageOrder> getPackages() {
        return packages;
    }
}
