// Stand-in for Branch's CurrencyType.
package io.branch.referral.util;

public enum CurrencyType {
    IRR
}
