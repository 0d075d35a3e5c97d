/*
 * Retrofit calls for accounts: password login, registration, Google sign-in and the otp/
 * endpoints, plus the current profile, logout, password changes and bank gateways. signIn, signUp,
 * signInWithGoogle and signUpWithOtp all return an AuthenticationResponse. The otp/ endpoints
 * request and verify a one-time code, and sign up or reset a password using a token.
 */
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserApi {
    //////////////////////////////////
    /////////////USER ////////////////
    //////////////////////////////////

    @POST("user/login")
    Observable<BaseResponse<AuthenticationResponse>> signIn(
            @Body SignInInfo signInInfo
    );

    @POST("user/register")
    Observable<BaseResponse<AuthenticationResponse>> signUp(
            @Body SignUpInfo body
    );

    @FormUrlEncoded
    @POST("user/forgotPassword")
    Observable<BaseResponse> forgotPassword(
            @Field("identification") String identification
    );

    /**
     * The mobile number and the code go together as two form fields. The response has no typed
     * payload, so success can only be read from BaseResponse itself.
     */
    @FormUrlEncoded
    @POST("user/verifyCode")
    Observable<BaseResponse> verifyCode(
            @Field("userMobileNumber") String mobileNumber,
            @Field("verificationCode") String verificationCode
    );

    @POST("user/sendVerifyCode")
    Observable<BaseResponse> sendVerificationCode(
            @Body BSendVerificationCodeAgain verificationCode
    );

    @GET("user/current")
    Observable<BaseResponse<CurrentUserResponse>> getCurrentUser();

    @GET("user/logout")
    Observable<BaseResponse> logout();

    /**
     * updateUser returns a CurrentUserResponse, the same type that getCurrentUser returns.
     */
    @PUT("user/update")
    Observable<BaseResponse<CurrentUserResponse>> updateUser(
            @Body BUser body
    );

    @POST("otp/request")
    Observable<BaseResponse<OtpResponse>> requestOtp(
            @Body BOtpRequest request
    );

    @POST("otp/verify")
    Observable<BaseResponse<OtpVerifyResponse>> verifyOtp(
            @Body BOtpVerify request
    );

    @POST("otp/signup-with-token")
    Observable<BaseResponse<AuthenticationResponse>> signUpWithOtp(
            @Body BOtpRegister request
    );

    @GET("user/bankGetways")
    Observable<BaseResponse<List<BankGateway>>> getBankGateways();

    /**
     * changePassword posts a BChangePassword to user/, while resetPasswordWithToken posts a
     * BOtpChangePassword to otp/; the two calls take different bodies.
     */
    @POST("user/changePassword")
    Observable<BaseResponse> changePassword(
            @Body BChangePassword body
    );

    @POST("otp/reset-password-with-token")
    Observable<BaseResponse> resetPasswordWithToken(
            @Body BOtpChangePassword request
    );

    @POST("user/google")
    Observable<BaseResponse<AuthenticationResponse>> signInWithGoogle(
            @Body GoogleSignInInfo signInInfo
    );
}
