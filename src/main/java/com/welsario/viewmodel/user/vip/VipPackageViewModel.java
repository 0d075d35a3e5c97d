/*
 * A view model with no members; all behaviour comes from MViewModel.
 */
package com.welsario.viewmodel.user.vip;

import ir.ma7.peach2.viewmodel.MViewModel;

public class VipPackageViewModel extends MViewModel {
}
