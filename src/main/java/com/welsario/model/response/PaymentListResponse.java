/*
 * Response body whose data field holds a list of payments, read-only.
 */
package com.welsario.model.response;

import com.welsario.model.view.Payment;

import java.util.List;

public class PaymentListResponse {

    private List<Payment> data;

    public List<Payment> getData() {
        return data;
    }
}
