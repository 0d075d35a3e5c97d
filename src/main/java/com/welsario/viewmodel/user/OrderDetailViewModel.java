/*
 * Backs an order-detail screen: loading an order, tracking it, reordering it and cancelling it.
 * Each call builds its own ApiRequest with an anonymous callback that writes the outcome into
 * LiveData. Detail, tracking and reorder report progress through the inherited setLoadingState,
 * setSuccessState and setErrorState. cancelOrder instead toggles transparentLoading and publishes
 * message and status. reorder works only after loadOrderDetail has stored a result, because it
 * reads the order's hash id from orderDetail. The static helpers compute prices as base price plus
 * option prices, times count, and build the right-to-left option text shown under each item.
 */
package com.welsario.viewmodel.user;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.ReorderResponse;
import com.welsario.model.view.Option;
import com.welsario.model.view.OrderTrack;
import com.welsario.model.view.UserOrderBase;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.api.ApiService;
import com.welsario.view.util.CustomTypefaceSpan;
import com.welsario.view.util.PriceFormatter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailViewModel extends MViewModel {

    private MutableLiveData<BaseResponse<UserOrderDetail>> orderDetail;
    private MutableLiveData<OrderTrack> orderTrack;
    /**
     * Receives the status flag of the cancel response; only cancelOrder writes it.
     */
    private MutableLiveData<Boolean> status;
    private MutableLiveData<Boolean> reorderEnabled;
    private MutableLiveData<ReorderResponse> reorderResult;
    private MutableLiveData<String> message;
    private ObservableBoolean transparentLoading;
    @Inject
    AppRepository sessionStore;

    public OrderDetailViewModel() {
        ComponentHolder.getInstance().getComponent().inject(this);
        orderDetail = new MutableLiveData<>();
        reorderResult = new MutableLiveData<>();
        orderTrack = new MutableLiveData<>();
        status = new MutableLiveData<>();
        reorderEnabled = new MutableLiveData<>();
        message = new MutableLiveData<>();
        transparentLoading = new ObservableBoolean();
    }

    public MutableLiveData<ReorderResponse> getReorderResult() {
        return reorderResult;
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    /**
     * Does nothing unless loadOrderDetail has already stored a response with a non-null result;
     * the reorder is sent for that result's hash id.
     */
    public void reorder() {
        if (orderDetail.getValue() != null && orderDetail.getValue().getResult() != null)
            reorderRequest(orderDetail.getValue().getResult().getHashId());
    }

    /**
     * Returns 0 when MVariableValidator rejects the list; otherwise sums each option's price, so
     * free options add nothing.
     */
    private static int sumOptionPrices(List<Option> options) {
        if (!MVariableValidator.isValid(options)) return 0;
        int sum = 0;
        for (Option item : options) {
            sum += item.getFoodOptionPrice();
        }
        return sum;
    }

    /**
     * Sums itemTotalPrice over the list, e.g. items worth 46000 and 15000 give 61000; 0 when the
     * list is rejected.
     */
    public static int sumItemPrices(List<UserOrderBase.FoodItem> foodItems) {
        if (!MVariableValidator.isValid(foodItems)) return 0;
        int sum = 0;
        for (UserOrderBase.FoodItem item : foodItems) {
            sum += itemTotalPrice(item);
        }
        return sum;
    }

    /**
     * Base price plus all option prices, e.g. price 20000 with options 3000 and 0 gives 23000.
     */
    public static int itemUnitPrice(UserOrderBase.FoodItem item) {
        int optionPrices = sumOptionPrices(item.getOptions());
        return item.getPrice() + optionPrices;
    }

    /**
     * Unit price times count, e.g. 23000 with count 2 gives 46000.
     */
    public static int itemTotalPrice(UserOrderBase.FoodItem item) {
        return itemUnitPrice(item) * item.getCount();
    }

    /**
     * A fresh ApiRequest per call; on success the server message goes through setSuccessState, and
     * reorderResult is updated only when the response has a result.
     */
    private void reorderRequest(String orderId) {
        ApiRequest<BaseResponse<ReorderResponse>> apiRequest = new ApiRequest<>();

        apiRequest.setCallback(new MRequestable<BaseResponse<ReorderResponse>>() {
            @Override
            public void onSuccess(BaseResponse<ReorderResponse> response) {
                setSuccessState(response.getMessage());
                if (response.getResult() != null)
                    reorderResult.setValue(response.getResult());
            }

            @Override
            public void onError(Throwable error) {
                setErrorState(error.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                setErrorState(((BaseResponse) failure.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        apiRequest.setObservable(ApiService.reorder(orderId));

        apiRequest.executeInBackground();


    }


    public MutableLiveData<OrderTrack> getOrderTrack() {
        return orderTrack;
    }

    public MutableLiveData<String> getMessageLiveData() {
        return message;
    }

    /**
     * All three outcomes call setSuccessState, so a failed tracking request only ends the loading
     * state, without an error state, and orderTrack keeps its previous value.
     */
    public void trackOrder(String hashId) {
        ApiRequest<BaseResponse<OrderTrack>> apiRequest = new ApiRequest<>();

        apiRequest.setCallback(new MRequestable<BaseResponse<OrderTrack>>() {
            @Override
            public void onSuccess(BaseResponse<OrderTrack> response) {
                if (response.getResult() != null)
                    orderTrack.setValue(response.getResult());
                setSuccessState();
            }

            @Override
            public void onError(Throwable error) {
                setSuccessState();
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                setSuccessState();
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        apiRequest.setObservable(ApiService.getOrderTrack(hashId));

        apiRequest.executeInBackground();
    }

    /**
     * Returns "" when the list is rejected; otherwise each option becomes one line: an RTL mark,
     * the coloured icon, the name, a space and the price in brackets. Lines are joined by newlines
     * with none after the last, so two options give exactly two lines.
     */
    public static CharSequence buildOptionsText(View view, List<Option> options) {
        if (!MVariableValidator.isValid(options)) return "";
        SpannableStringBuilder summaryBuilder = new SpannableStringBuilder("");
        for (int i = 0; i < options.size(); i++) {
            SpannableString icon = createIconSpan(view.getContext());
            String format = formatOptionPrice(view.getContext(), options.get(i).getFoodOptionPrice());
            // leading right-to-left mark keeps each option line in RTL order
            summaryBuilder.append(TextUtils.concat("\u200F", icon, options.get(i).getFoodOptionName(), " ", format));
            if (i < options.size() - 1) summaryBuilder.append("\n");
        }
        return summaryBuilder;
    }

    public MutableLiveData<Boolean> getReorderEnabled() {
        return reorderEnabled;
    }

    /**
     * Uses transparentLoading and the message LiveData instead of the inherited states, so the
     * screen keeps its content behind an overlay. hashId is final because the anonymous callback
     * reads it.
     */
    public void cancelOrder(final String hashId) {
        ApiRequest<BaseResponse> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Stores the hash id before status and message are published, so observers
                // reacting to them already find the order recorded.
                sessionStore.addDelayedOrder(hashId);
                status.setValue(response.isStatus());
                message.setValue(response.getMessage());
                transparentLoading.set(false);
            }

            @Override
            public void onError(Throwable error) {
                message.setValue(error.getMessage());
                transparentLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                message.setValue(((BaseResponse) failure.getResponse()).getMessage());
                transparentLoading.set(false);
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }
        });
        apiRequest.setObservable(ApiService.cancelOrder(hashId));
        apiRequest.executeInBackground();
    }


    public MutableLiveData<BaseResponse<UserOrderDetail>> getOrderDetail() {
        return orderDetail;
    }

    public MutableLiveData<Boolean> getStatus() {
        return status;
    }

    /**
     * Both spans cover the whole string, so the glyph is drawn in the icon font and in the
     * order-detail icon colour.
     */
    private static SpannableString createIconSpan(Context context) {
        SpannableString title = new SpannableString(context.getString(R.string.icon_order_detail));
        ForegroundColorSpan forestColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.order_detail_icon));
        title.setSpan(forestColorSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Typeface iconFont = MTypeface.getInstance().getTypeFace(context, context.getString(R.string.icon_font));
        CustomTypefaceSpan typeSpan = new CustomTypefaceSpan(context, iconFont);
        title.setSpan(typeSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }

    /**
     * Price 0 gives "(" + free text + ")"; 5000 gives "(5000 " + currency + ")", with the raw
     * digits and no PriceFormatter grouping.
     */
    private static String formatOptionPrice(Context context, int price) {
        String format;
        if (price == 0) format = String.format("(%s)", context.getString(R.string.price_free));
        else
            format = String.format("(%s %s)", String.valueOf(price), context.getString(R.string.currency));
        return format;
    }

    /**
     * Keeps the whole BaseResponse rather than just the result, so observers can also read its
     * status and message; reorder later reads the hash id from it.
     */
    public void loadOrderDetail(String hashId) {
        ApiRequest<BaseResponse<UserOrderDetail>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<UserOrderDetail>>() {
            @Override
            public void onSuccess(BaseResponse<UserOrderDetail> response) {
                orderDetail.setValue(response);
                setSuccessState();
            }

            @Override
            public void onError(Throwable error) {
                setErrorState(error.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                setErrorState(((BaseResponse) failure.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        apiRequest.setObservable(ApiService.getOrderDetail(hashId));
        apiRequest.executeInBackground();
    }

    /**
     * Returns "" for a count of 1 or less; a count of 3 gives "3 * " followed by the unit price
     * formatted by PriceFormatter.
     */
    public String formatItemCount(UserOrderBase.FoodItem item) {
        if (item.getCount() > 1)
            return String.valueOf(item.getCount()) + " * " + PriceFormatter.format(itemUnitPrice(item));
        return "";
    }
}
