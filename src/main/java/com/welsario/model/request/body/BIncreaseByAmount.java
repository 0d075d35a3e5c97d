/*
 * Request body for a top-up by amount. The amount is a string, sent with a terms-accepted flag and
 * a bank gateway identifier; all three are set only in the constructor.
 */
package com.welsario.model.request.body;

public class BIncreaseByAmount {
    private String payAmount;
    private boolean acceptConditions;
    private String bankgate;

    public BIncreaseByAmount(String payAmount, boolean acceptConditions, String bankgate) {
        this.payAmount = payAmount;
        this.acceptConditions = acceptConditions;
        this.bankgate = bankgate;
    }

    public String getBankgate() {
        return bankgate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public boolean isAcceptConditions() {
        return acceptConditions;
    }
}
