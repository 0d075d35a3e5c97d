/*
 * Keeps one shared order basket for the app and every edit made to it: adding or removing foods
 * with or without options, recomputing count, food price, VAT and total, and pushing those figures
 * to the badge and basket bar views. Each edit path looks up an entry by its string key in the
 * basket's item map, changes or stores it, then runs invokeSuccessfulBasketEdit, which
 * recalculates totals, notifies the callback and marks the basket as not synced. syncBasketFromWs
 * replaces the basket with a server copy, and clearBasket resets it along with the checkout
 * fields. Nearly every method dereferences getBasket(), so a basket must be set before edits,
 * totals or menu updates run.
 */
package com.welsario.model.util;

import android.view.View;
import android.widget.TextView;

import com.welsario.model.request.body.BBasket;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.view.Basket;
import com.welsario.model.view.Food;
import com.welsario.model.view.MenuSection;
import com.welsario.model.view.Option;
import com.welsario.model.view.OptionGroup;
import com.welsario.model.view.VipPackPrice;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.BasketCallback;
import com.welsario.view.util.components.ChiliBasketBar;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * provider class for providing user's order basket to whole the application
 */
public class BasketProvider {

    /**
     * Built eagerly as a single instance; every method reaches state through getInstance(), so all
     * callers share one basket.
     */
    private static BasketProvider basketProvider = new BasketProvider();
    /**
     * True right after syncBasketFromWs and false after any successful local edit, so it tells
     * whether local changes differ from the last server copy.
     */
    private boolean isBasketSynced = false;
    private Basket basket;
    private String addressId;
    private String addressCityName;
    private String addressNeighborhoodName;
    private String description;
    /**
     * Cached sum of item prices including options, rebuilt only by
     * calculateTotalFoodPriceAndCount; doesPriceAffectMinPriceSendLimit reads this cached value.
     */
    private int totalFoodPrice;
    private CampaignCodeResponse campaignCodeResponse;
    private boolean isUsingVipPack;
    private VipPackPrice vipPackPrice;
    private String appliedCampaignCodeByUser;
    private boolean isAddressOrganization;

    public static BasketProvider getInstance() {
        return basketProvider;
    }

    /**
     * Orders options by their food option id parsed as an integer, so ids must be numeric strings;
     * numeric order keeps, for example, "10" after "9".
     */
    private static Comparator<Option> optionIdSrt = new Comparator<Option>() {
        @Override
        public int compare(Option lhs, Option rhs) {
            return Integer.valueOf(lhs.getFoodOptionId()) - Integer.valueOf(rhs.getFoodOptionId());
        }
    };

    /**
     * Wraps a plain food with no options as a basket item keyed by the food id itself, then reuses
     * the item path, so repeated adds of the same food merge into one entry.
     */
    public void addToBasket(Food food, int count, BasketCallback basketCallback) {
        Basket.Item item = new Basket.Item(
                food.getId(),
                food.getCount(),
                food.getPrice(),
                food.getName(),
                food.getLastPrice(),
                food.getImage(),
                null,
                food.getId()
        );
        addToBasket(item, count, basketCallback);
    }

    /**
     * Fails through the callback when no valid options are given. Otherwise the key combines the
     * food id and the option ids, so the same food with a different option set gets its own entry,
     * while the same set adds to the existing count.
     */
    public void addToBasketWithOption(Food item, int count, List<Option> selectedOptions, BasketCallback basketCallback) {
        if (MVariableValidator.isValid(selectedOptions)) {
            // generateOptionalFoodId sorts selectedOptions in place, so the caller's list order
            // changes.
            String optionalId = generateOptionalFoodId(item.getId(), selectedOptions);
            if (MVariableValidator.isValid(getInstance().getBasket().getItems())) {
                Basket.Item checkItem = checkBasket(optionalId);
                if (checkItem != null) {
                    int newItemCount = checkItem.getItemCount() + count;
                    checkItem.setItemCount(newItemCount);
                    invokeSuccessfulBasketEdit(newItemCount, basketCallback);
                } else {
                    // addFoodItemToBasketItems reads the new item's count from food.getCount(), so
                    // the food's count must be set to the requested amount first.
                    item.setCount(count);
                    addFoodItemToBasketItems(optionalId, item, selectedOptions);
                    invokeSuccessfulBasketEdit(count, basketCallback);
                }
            } else {
                item.setCount(count);
                addFoodItemToBasketItems(optionalId, item, selectedOptions);
                invokeSuccessfulBasketEdit(count, basketCallback);
            }
        } else {
            basketCallback.onFailure();
        }
    }

    /**
     * to generate order basket list id contributing food id with selected options
     *
     * @param foodId          main food id
     * @param selectedOptions option group set selected options for this main food object
     * @return String basket list id
     */
    public String generateOptionalFoodId(String foodId, List<Option> selectedOptions) {
        // Example: food "12" with options "7" and "3" sorts to 3, 7 and yields "12-3-7", the same
        // key whatever order the options were chosen in.
        String id = foodId;
        Collections.sort(selectedOptions, optionIdSrt);
        for (Option option : selectedOptions) {
            id = String.format("%s-%s", id, option.getFoodOptionId());
        }
        return id;
    }

    /**
     * Merges by basket order item key: an existing entry gets count added and reports its new
     * total to the callback; otherwise the passed item object itself is stored, with count as its
     * item count.
     */
    public void addToBasket(Basket.Item item, int count, BasketCallback basketCallback) {
        if (MVariableValidator.isValid(getInstance().getBasket().getItems())) {
            Basket.Item checkItem = checkBasket(item.getBasketOrderItemKey());
            if (checkItem != null) {
                int newItemCount = checkItem.getItemCount() + count;
                checkItem.setItemCount(newItemCount);
                invokeSuccessfulBasketEdit(newItemCount, basketCallback);
            } else {
                item.setItemCount(count);
                addFoodItemToBasketItems(item.getBasketOrderItemKey(), item);
                invokeSuccessfulBasketEdit(count, basketCallback);
            }
        } else {
            item.setItemCount(count);
            addFoodItemToBasketItems(item.getBasketOrderItemKey(), item);
            invokeSuccessfulBasketEdit(count, basketCallback);
        }
    }

    /**
     * Builds a basket item from the food, keyed by the food id, only to look up the matching plain
     * entry; entries with options use other keys and are not reached this way.
     */
    public void removeFromBasket(Food item, int count, BasketCallback basketCallback) {
        Basket.Item newItem = new Basket.Item(
                item.getId(),
                item.getCount(),
                item.getPrice(),
                item.getName(),
                item.getLastPrice(),
                item.getImage(),
                null,
                item.getId()
        );
        removeFromBasket(newItem, count, basketCallback);
    }

    /**
     * Decreases the count when strictly more is held than removed; otherwise drops the entry and
     * reports 0. Example: with 3 held, removing 2 leaves 1, while removing 3 or 5 removes it.
     * Failures leave the totals and the sync flag untouched.
     */
    public void removeFromBasket(Basket.Item newItem, int count, BasketCallback basketCallback) {
        if (MVariableValidator.isValid(getInstance().getBasket().getItems())) {
            Basket.Item checkItem = checkBasket(newItem.getBasketOrderItemKey());
            if (checkItem != null) {
                // means that there's a shopping item in the basket, But we should know whether to delete that item or not [based on item count]
                if (checkItem.getItemCount() > count) {
                    // no it doesn't go to remove, just decrease count
                    int newItemCount = checkItem.getItemCount() - count;
                    checkItem.setItemCount(newItemCount);
                    invokeSuccessfulBasketEdit(newItemCount, basketCallback);
                } else {
                    removeFoodItemFromBasketItems(checkItem.getBasketOrderItemKey());
                    invokeSuccessfulBasketEdit(0, basketCallback);
                }
            } else {
                //means that user wants to remove an item from basket which is not exists in the basket items
                basketCallback.onFailure();
            }
        } else {
            basketCallback.onFailure();
        }
    }

    /**
     * Stores the options and the composite key on the new item, so later lookups and getBasketBody
     * see the chosen options.
     */
    private void addFoodItemToBasketItems(String foodId, Food food, List<Option> options) {
        Basket.Item item = new Basket.Item(
                food.getId(),
                food.getCount(),
                food.getPrice(),
                food.getName(),
                food.getLastPrice(),
                food.getImage(),
                options,
                foodId
        );
        addFoodItemToBasketItems(foodId, item);
    }

    /**
     * put replaces any entry under the same key, so callers check for an existing entry first in
     * order to merge counts.
     */
    private void addFoodItemToBasketItems(String foodId, Basket.Item item) {
        getInstance().getBasket().getItems().put(foodId, item);
    }

    private void removeFoodItemFromBasketItems(String foodId) {
        getInstance().getBasket().getItems().remove(String.valueOf(foodId));
    }

    /**
     * checking shopping basket to see ordered item was there or not!
     *
     * @param foodId key
     * @return Basket item object exists in the basket; null otherwise
     */
    private Basket.Item checkBasket(String foodId) {
        Basket.Item checkItem = getInstance().getBasket().getItems().get(foodId);
        return checkItem;
    }

    /**
     * Shows the basket's stored total count, which is only as fresh as the last
     * calculateTotalFoodPriceAndCount run.
     */
    public void updateBasketBadgeCount(TextView badgeView) {
        updateBasketBadgeCount(badgeView, getInstance().getBasket().getTotalCount());
    }

    public void updateBasketBadgeCount(TextView badgeView, int newCount) {
        if (badgeView != null)
            badgeView.setText(String.valueOf(newCount));
    }

    /**
     * Draws the bar from the VIP pack quote instead of the basket totals; does nothing until
     * setVipPackPrice has supplied a quote.
     */
    public void updateChiliBasketBarWithVipPack(ChiliBasketBar chiliBasketBar) {
        if (vipPackPrice == null)
            return;
        chiliBasketBar.setTotal(0, vipPackPrice.getNewOrderTotalPrice(), vipPackPrice.getNewOrderTotalPrice());
        // The delivery row appears only with a positive new delivery price and when isDeliveryType
        // is false, the same case in which updateBasketTotals adds the zone price; its label shows
        // the delivery discount negated.
        if (vipPackPrice.getNewDeliveryPrice() != null && vipPackPrice.getNewDeliveryPrice() > 0 && !basket.isDeliveryType())
            chiliBasketBar.setDeliveryPrice(vipPackPrice.getNewDeliveryPrice(), String.format("هزینه ارسال(%s)", -vipPackPrice.getDeliveryDiscount()));
        // A missing or non-positive order discount clears the discount row with 0 and null, so a
        // discount from an earlier quote does not linger.
        if (vipPackPrice.getOrderDiscount() != null && vipPackPrice.getOrderDiscount() > 0)
            chiliBasketBar.setDiscount(vipPackPrice.getOrderDiscount(), "تخفیف بسته VIP");
        else
            chiliBasketBar.setDiscount(0, null);

    }

    /**
     * Hides the bar when there is no basket or when its stored total price or count is not
     * positive; those stored values come from the last updateBasketTotals run.
     */
    public void updateChiliBasketBar(ChiliBasketBar chiliBasketBar) {

        Basket basket = getInstance().getBasket();
        if (basket == null || basket.getTotalPrice() <= 0 || basket.getTotalCount() <= 0) {
            chiliBasketBar.setVisibility(View.GONE);
            return;
        }
        // Refreshes totalFoodPrice and the basket's total count before they feed setTotal and the
        // badge.
        calculateTotalFoodPriceAndCount();
        chiliBasketBar.setTotal(basket.getMinPriceSendLimit(), basket.getTotalPrice(), totalFoodPrice);
        chiliBasketBar.setBadgeCount(basket.getTotalCount());
        chiliBasketBar.setVisibility(View.VISIBLE);
        // The zone price is passed only when isDeliveryType is false and a delivery zone id is
        // set; otherwise null is passed for that row.
        chiliBasketBar.setPrices(
                totalFoodPrice,
                basket.getRestaurantPackagingPrice(),
                basket.getVat(),
                (!basket.isDeliveryType() && MVariableValidator.isValid(basket.getDeliveryZoneId())) ? basket.getDeliveryZonePrice() : null
        );
    }

    /**
     * Builds the request body: each entry becomes its order item food id, count and any options,
     * in the item map's iteration order. Returns null when no basket is set, and an empty item
     * list when the items fail the validator.
     */
    public BBasket getBasketBody() {
        if (getInstance().getBasket() != null) {
            Basket basket = getInstance().getBasket();
            List<BBasket.Item> bbItemList = new ArrayList<>();
            if (MVariableValidator.isValid(getInstance().getBasket().getItems())) {
                List<Basket.Item> items = new ArrayList<>(basket.getItems().values());
                for (Basket.Item item : items) {
                    BBasket.Item myItem = new BBasket.Item(item.getOrderItemFoodId(), item.getItemCount());
                    if (MVariableValidator.isValid(item.getOptions()))
                        myItem.getOptions().addAll(item.getOptions());
                    bbItemList.add(myItem);
                }
            }

            return new BBasket(basket.getId(), basket.isDeliveryType(), basket.getRestaurantId(), bbItemList);
        }
        return null;
    }

    /**
     * Writes basket counts onto menu foods. With no valid basket items every food is set to zero;
     * with no valid sections nothing happens.
     */
    public void updateFoodCountInMenu(List<MenuSection> sections) {
        if (!MVariableValidator.isValid(getInstance().getBasket().getItems())) {
            if (MVariableValidator.isValid(sections))
                clearMenuSection(sections);
            return;
        }
        if (!MVariableValidator.isValid(sections))
            return;
        List<Basket.Item> items = new ArrayList<>(getInstance().getBasket().getItems().values());
        for (MenuSection section : sections) {
            for (Food food : section.getFoods()) {
                // Each non-matching item zeroes the food before the loop moves on, and a match
                // sets the count and stops. So the first basket entry whose order item food id
                // equals the food id decides the count, and counts of other entries for the same
                // food are not added.
                for (Basket.Item basketItem : items) {
                    if (food.getId().equals(basketItem.getOrderItemFoodId())) {
                        food.setCount(basketItem.getItemCount());
                        break;
                    } else
                        food.setCount(0);
                }
            }
        }
    }

    private void clearMenuSection(List<MenuSection> sections) {
        for (MenuSection section : sections) {
            for (Food food : section.getFoods()) {
                food.setCount(0);
            }
        }
    }

    /**
     * Collects, in group order, every option whose food option id appears in selectedOptionIds.
     */
    private List<Option> extractSelectedOptions(Food foodItem, List<String> selectedOptionIds) {
        List<Option> selections = new ArrayList<>();
        for (OptionGroup optionGroup : foodItem.getOptions()) {
            for (Option option : optionGroup.getOptions()) {
                if (selectedOptionIds.contains(option.getFoodOptionId())) {
                    selections.add(option);
                }
            }
        }
        return selections;
    }

    /**
     * Drops the basket via syncBasketFromWs(null), which also marks the basket synced, then resets
     * the address, description, food price, VIP flag and applied campaign code. vipPackPrice,
     * campaignCodeResponse and the organization flag keep their values. The badge is zeroed only
     * when an activity is given.
     */
    public void clearBasket(MainActivity activity) {
        getInstance().syncBasketFromWs(null);
        getInstance().setAddressId(null);
        getInstance().setAddressCityName(null);
        getInstance().setAddressNeighborhoodName(null);
        getInstance().setDescription(null);
        getInstance().setTotalFoodPrice(0);
        getInstance().setUsingVipPack(false);
        getInstance().setAppliedCampaignCodeByUser(null);
        if (activity != null)
            getInstance().updateBasketBadgeCount(activity.getBadgeView(), 0);
    }

    /**
     * Uses the cached totalFoodPrice. Example: with 50000 in food, removing 15000 against a limit
     * of 40000 gives 35000 < 40000, so the result is true.
     */
    public boolean doesPriceAffectMinPriceSendLimit(int priceToBeRemoved) {
        return (totalFoodPrice - priceToBeRemoved) < getInstance().getBasket().getMinPriceSendLimit();
    }

    /**
     * Total = food price + VAT + packaging + zone price, where the zone price is left out when
     * isDeliveryType is true. Example: food 100000, 9% VAT giving 9000, packaging 5000 and zone
     * 10000 add up to 124000.
     */
    public void updateBasketTotals() {
        Basket basket = getInstance().basket;
        calculateTotalFoodPriceAndCount();
        // VAT
        basket.setVat(calculateVat(totalFoodPrice));
        // total price
        int totalPrice = totalFoodPrice + basket.getVat() + basket.getRestaurantPackagingPrice() + (basket.isDeliveryType() ? 0 : basket.getDeliveryZonePrice());
        getInstance().getBasket().setTotalPrice(totalPrice);
    }

    /**
     * Resets both sums first, so the result reflects only the current items; with no valid items,
     * food price and count become 0.
     */
    private void calculateTotalFoodPriceAndCount() {
        totalFoodPrice = 0;
        int totalCount = 0;
        if (MVariableValidator.isValid(getInstance().getBasket().getItems())) {
            for (Basket.Item item : getInstance().getBasket().getItems().values()) {
                totalCount += item.getItemCount();
                totalFoodPrice += calculateBasketItemPrice(item, item.getItemCount());
            }
        }
        getInstance().getBasket().setTotalCount(totalCount);
    }

    /**
     * Unit price times count, plus each option price times count. Example: price 50000 with
     * options at 5000 and 3000 and count 2 gives 100000 + 16000 = 116000.
     */
    public int calculateBasketItemPrice(Basket.Item item, int count) {
        int totalPrice = item.getFoodPrice() * count;
        if (MVariableValidator.isValid(item.getOptions()))
            totalPrice += getInstance().calculateOptionsPrice(item, count);
        return totalPrice;
    }

    private int calculateOptionsPrice(Basket.Item item, int count) {
        int totalOptionsCount = 0;
        for (Option option : item.getOptions()) {
            totalOptionsCount += option.getFoodOptionPrice() * count;
        }
        return totalOptionsCount;
    }

    /**
     * Treats the contract VAT as a percent; zero or negative means no VAT. Example: 9 on 116000
     * gives 0.09 × 116000, rounded to 10440.
     */
    private int calculateVat(int totalPrice) {
        float vatPercent = 0f;
        if (getInstance().getBasket().getContractFoodVat() > 0)
            vatPercent += (float) getInstance().getBasket().getContractFoodVat() / 100;
        int vat = Math.round((vatPercent * totalPrice));
        return vat;
    }

    /**
     * A non-null server basket first goes through clearBasket(null), which resets the address and
     * other checkout fields; running this before setBasket keeps the new basket from being wiped.
     * With null, only the basket is replaced and the other fields keep their values.
     */
    public void syncBasketFromWs(Basket syncedBasket) {
        if (syncedBasket != null)
            getInstance().clearBasket(null);
        getInstance().setBasket(syncedBasket);
        clearInitialDeliveryZoneData();
        isBasketSynced = true;
    }

    /**
     * Removes zone pricing when no valid address id is set: the zone price is subtracted from the
     * total before it is zeroed. Example: a total of 120000 with a 10000 zone becomes 110000 with
     * no zone id.
     */
    private void clearInitialDeliveryZoneData() {
        Basket basket = getInstance().getBasket();
        if (basket != null && !MVariableValidator.isValid(getInstance().getAddressId())) {
            basket.setTotalPrice(basket.getTotalPrice() - basket.getDeliveryZonePrice());
            basket.setDeliveryZoneId(null);
            basket.setDeliveryZonePrice(0);
        }
    }

    /**
     * Order matters: totals are rebuilt before the callback so it sees fresh figures, and the
     * synced flag is cleared afterward because the local basket now differs from the server copy.
     */
    private void invokeSuccessfulBasketEdit(int count, BasketCallback basketCallback) {
        updateBasketTotals();
        if (basketCallback != null)
            basketCallback.onSuccess(count);
        isBasketSynced = false;
    }

    /**
     * Returns a new list of the entries, so adding to or removing from it leaves the basket map
     * unchanged, though the items are the same objects.
     */
    public List<Basket.Item> getBasketItemList() {
        return new ArrayList<>(basket.getItems().values());
    }

    //**************** getters and setters ******************//

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressCityName() {
        return addressCityName;
    }

    public void setAddressCityName(String addressCityName) {
        this.addressCityName = addressCityName;
    }

    public Basket getBasket() {
        return basket;
    }

    /**
     * Replaces the basket without recalculating totals or changing isBasketSynced.
     */
    public void setBasket(Basket basket) {
        this.basket = basket;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getTotalFoodPrice() {
        return totalFoodPrice;
    }

    public void setTotalFoodPrice(int totalFoodPrice) {
        this.totalFoodPrice = totalFoodPrice;
    }

    public String getAddressNeighborhoodName() {
        return addressNeighborhoodName;
    }

    public void setAddressNeighborhoodName(String addressNeighborhoodName) {
        this.addressNeighborhoodName = addressNeighborhoodName;
    }

    public boolean isBasketSynced() {
        return isBasketSynced;
    }

    public void setBasketSynced(boolean basketSynced) {
        isBasketSynced = basketSynced;
    }

    public CampaignCodeResponse getCampaignCodeResponse() {
        return campaignCodeResponse;
    }

    public void setCampaignCodeResponse(CampaignCodeResponse campaignCodeResponse) {
        this.campaignCodeResponse = campaignCodeResponse;
    }

    public boolean isUsingVipPack() {
        return isUsingVipPack;
    }

    public void setUsingVipPack(boolean usingVipPack) {
        isUsingVipPack = usingVipPack;
    }

    public VipPackPrice getVipPackPrice() {
        return vipPackPrice;
    }

    public void setVipPackPrice(VipPackPrice vipPackPrice) {
        this.vipPackPrice = vipPackPrice;
    }

    public String getAppliedCampaignCodeByUser() {
        return appliedCampaignCodeByUser;
    }

    public void setAppliedCampaignCodeByUser(String appliedCampaignCodeByUser) {
        this.appliedCampaignCodeByUser = appliedCampaignCodeByUser;
    }

    public boolean isAddressOrganization() {
        return isAddressOrganization;
    }

    public void setAddressOrganization(boolean addressOrganization) {
        isAddressOrganization = addressOrganization;
    }
}
