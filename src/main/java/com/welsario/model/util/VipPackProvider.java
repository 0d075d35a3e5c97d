/*
 * Keeps two independent package references in an eagerly created singleton: the active package,
 * whose presence hasActivePackage reports, and the pack selected for purchase. Nothing here loads
 * either one; both stay null until a caller sets them.
 */
package com.welsario.model.util;

import com.welsario.model.view.Package;

/**
 * provider class for the user's active VIP package and the package chosen to buy
 */
public class VipPackProvider {

    private static VipPackProvider vipPackProvider = new VipPackProvider();
    private Package activePackage;
    private Package selectedPack;

    public static VipPackProvider getInstance() {
        return vipPackProvider;
    }

    public boolean hasActivePackage() {
        return activePackage != null;
    }

    public Package getActivePackage() {
        return activePackage;
    }

    public void setActivePackage(Package activePackage) {
        this.activePackage = activePackage;
    }

    public Package getSelectedPack() {
        return selectedPack;
    }

    public void setSelectedPack(Package selectedPack) {
        this.selectedPack = selectedPack;
    }
}
