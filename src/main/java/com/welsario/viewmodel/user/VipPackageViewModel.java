/*
 * Adds no members to MViewModel, so all behavior comes from that base.
 */
package com.welsario.viewmodel.user;

import ir.ma7.peach2.viewmodel.MViewModel;

public class VipPackageViewModel extends MViewModel {
}
