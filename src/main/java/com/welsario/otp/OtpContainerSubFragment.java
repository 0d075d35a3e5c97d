/*
 * Inherits all of OtpContainerFragment's behaviour, adding no members.
 */
package com.welsario.otp;

public class OtpContainerSubFragment extends OtpContainerFragment {
}
