package com.welsario.data.remote.wish;

import com.welsario.model.request.body.BChangePassword;
import com.welsario.model.request.body.BOtpChangePassword;
import com.welsario.model.request.body.BOtpRegister;
import com.welsario.model.request.body.BOtpRequest;
import com.welsario.model.request.body.BOtpVerify;
import com.welsario.model.request.body.BSendVerificationCodeAgain;
import com.welsario.model.request.body.BUser;
import com.welsario.model.request.body.GoogleSignInInfo;
import com.welsario.model.request.body.SignInInfo;
import com.welsario.model.request.body.SignUpInfo;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.response.OtpResponse;
import com.welsario.model.response.OtpVerifyResponse;
import com.welsario.model.view.BankGateway;

import java.util.List;

import e.b.i_2;

import retrofit2.v.a_2;
import retrofit2.v.c_2;
import retrofit2.v.e_2;
import retrofit2.v.f_2;
import retrofit2.v.m;
import retrofit2.v.n;

public interface UserApi {
    //////////////////////////////////
    /////////////USER ////////////////
    //////////////////////////////////

    @m("user/login")
    i_2<BaseResponse<AuthenticationResponse>> signIn(
            @a_2 SignInInfo signInInfo
    );

    @m("user/register")
    i_2<BaseResponse<AuthenticationResponse>> signUp(
            @a_2 SignUpInfo body
    );

    @e_2
    @m("user/forgotPassword")
    i_2<BaseResponse> forgotPassword(
            @c_2("identification") String identification
    );

    @e_2
    @m("user/verifyCode")
    i_2<BaseResponse> verifyCode(
            @c_2("userMobileNumber") String mobileNumber,
            @c_2("verificationCode") String verificationCode
    );

    @m("user/sendVerifyCode")
    i_2<BaseResponse> sendVerificationCode(
            @a_2 BSendVerificationCodeAgain verificationCode
    );

    @f_2("user/current")
    i_2<BaseResponse<CurrentUserResponse>> getCurrentUser();

    @f_2("user/logout")
    i_2<BaseResponse> logout();

    @n("user/update")
    i_2<BaseResponse<CurrentUserResponse>> updateUser(
            @a_2 BUser body
    );

    @m("otp/request")
    i_2<BaseResponse<OtpResponse>> requestOtp(
            @a_2 BOtpRequest request
    );

    @m("otp/verify")
    i_2<BaseResponse<OtpVerifyResponse>> verifyOtp(
            @a_2 BOtpVerify request
    );

    @m("otp/signup-with-token")
    i_2<BaseResponse<AuthenticationResponse>> signUpWithOtp(
            @a_2 BOtpRegister request
    );

    @f_2("user/bankGetways")
    i_2<BaseResponse<List<BankGateway>>> getBankGateways();

    @m("user/changePassword")
    i_2<BaseResponse> changePassword(
            @a_2 BChangePassword body
    );

    @m("otp/reset-password-with-token")
    i_2<BaseResponse> resetPasswordWithToken(
            @a_2 BOtpChangePassword request
    );

    @m("user/google")
    i_2<BaseResponse<AuthenticationResponse>> signInWithGoogle(
            @a_2 GoogleSignInInfo signInInfo
    );
}
