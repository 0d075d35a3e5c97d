/*
 * Loads a user's comments one page at a time and binds per-food ratings into a comment row.
 * loadComments moves MViewModel through loading, success and error states and publishes each
 * response through commentsResult. When the first page fails, the whole view switches to an error
 * state; a failure on a later page only sets errorMessage, so comments already shown stay in
 * place. bindComments is static and independent of the request flow.
 */
package com.welsario.viewmodel.user;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.welsario.binding.UserCommentBinding;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.UserCommentsResponse;
import com.welsario.model.view.CommentBase;
import com.welsario.api.ApiService;
import com.welsario.view.util.CommentViewFactory;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.List;

public class UserCommentsViewModel extends MViewModel {

    private MutableLiveData<BaseResponse<UserCommentsResponse>> commentsResult = new MutableLiveData<>();
    /**
     * Starts as an empty string. ObservableField.set notifies only when it receives a different
     * object, so loadComments also calls notifyChange to make a repeated message reach observers.
     */
    private ObservableField<String> errorMessage = new ObservableField<>("");

    public MutableLiveData<BaseResponse<UserCommentsResponse>> getCommentsResult() {
        return commentsResult;
    }

    /**
     * Returns early when MVariableValidator rejects foodRates, leaving whatever views are already
     * there. Otherwise it rebuilds the rating layout with one view per food, skipping null
     * entries.
     */
    public static void bindComments(Context context, UserCommentBinding userCommentBinding, List<CommentBase.Food> foodRates) {

        if (!MVariableValidator.isValid(foodRates))
            return;

        userCommentBinding.ratingLayout.removeAllViews();

        for (CommentBase.Food food : foodRates) {

            if (food == null)
                continue;

            userCommentBinding.ratingLayout.addView(CommentViewFactory.createFoodView(context, food));

        }

        // post defers the scroll until after layout, so fullScroll to the right sees the final
        // width of the added content.
        userCommentBinding.photoScroll.post(() -> userCommentBinding.photoScroll.fullScroll(View.FOCUS_RIGHT));

    }

    public ObservableField<String> getErrorMessage() {
        return errorMessage;
    }

    public void loadComments(int page) {

        ApiRequest<BaseResponse<UserCommentsResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<UserCommentsResponse>>() {

            @Override
            public void onSuccess(BaseResponse<UserCommentsResponse> baseResponse) {

                commentsResult.setValue(baseResponse);
                setSuccessState();

            }

            @Override
            public void onError(Throwable e) {

                String message = e.getMessage();

                // Page 1 means nothing is on screen yet, so the error replaces the view; a failure
                // on page 3 instead keeps pages 1 and 2 visible and reports only the message.
                if(page == 1)
                    setErrorState(message);
                else{

                    errorMessage.set(message);
                    errorMessage.notifyChange();

                }

            }

            @Override
            public void onFail(MFailureResponse<?> mFailureResponse) {

                // The failure body is cast to BaseResponse to read the server's message.
                BaseResponse response = (BaseResponse) mFailureResponse.getResponse();

                String message = response.getMessage();

                if(page == 1)
                    setErrorState(message);
                else{

                    errorMessage.set(message);
                    errorMessage.notifyChange();

                }

            }

            @Override
            public void onPreRequest() {

                setLoadingState();

            }

        });
        request.setObservable(ApiService.getUserComments(page));
        request.executeInBackground();


    }

}
