/*
 * Response body holding a list of packages, read through its single getter.
 */
package com.welsario.model.response;

import com.welsario.model.view.Package;

import java.util.List;

public class AllVipPackResponse {

    private List<Package> packages;

    public List<Package> getPackages() {
        return packages;
    }
}
