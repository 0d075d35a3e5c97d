/*
 * A bought package: everything in Package plus the order id, the payment date and time as separate
 * strings, and whether an admin deactivated it.
 */
package com.welsario.model.view;

public class PackageOrder extends Package {

    private String orderPackageId;

    private String paidAtDate;

    private String paidAtTime;

    private boolean deactivateByAdmin;

    public String getOrderPackageId() {
        return orderPackageId;
    }

    public String getPaidAtDate() {
        return paidAtDate;
    }

    public String getPaidAtTime() {
        return paidAtTime;
    }

    public boolean isDeactivateByAdmin() {
        return deactivateByAdmin;
    }
}
