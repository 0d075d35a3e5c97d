/*
 * Holds a user's profile: contact details, verification flags, balance, avatar, organization and
 * pending orders. Gson @SerializedName annotations map JSON keys onto the fields, and extending
 * BaseModel lets the object save itself through DBFlow. Session_Table stores only this object's id
 * as `user_id` and loads the User back by that id. The no-argument and three-argument constructors
 * start `order` as an empty list. The two longer constructors leave it null.
 */
package com.welsario.data.local.db.to;

import com.welsario.model.view.Organization;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class User extends BaseModel {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("cacheBalance")
    private int cacheBalance;
    @SerializedName("email")
    private String email;
    @SerializedName("fullName")
    private String fullName;
    /**
     * With no annotation, Gson uses the field name "id" as the JSON key.
     */
    private String id;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    /**
     * Gson reads either "mobileVerified" or "mobileIsVerified" from JSON, and writes
     * "mobileVerified".
     */
    @SerializedName(value = "mobileVerified", alternate = {"mobileIsVerified"})
    private boolean isMobileVerified;
    private List<CurrentUserOrder> order;
    private Organization organization;
    @SerializedName("isSetPassword")
    private boolean isSetPassword;
    @SerializedName("webengageId")
    private String webengageId;

    /**
     * As a non-static inner class, each instance holds a reference to an enclosing User, so it is
     * created from an existing User.
     */
    public class CurrentUserOrder {
        /**
         * The item count is kept as a string, as received, not as a number.
         */
        private String orderItemCount;
        private String restaurantId;
        private String restaurantSlug;

        public CurrentUserOrder() {
        }

        public String getOrderItemCount() {
            return this.orderItemCount;
        }

        public void setOrderItemCount(String orderItemCount) {
            this.orderItemCount = orderItemCount;
        }

        public String getRestaurantId() {
            return this.restaurantId;
        }

        public void setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
        }

        public String getRestaurantSlug() {
            return this.restaurantSlug;
        }

        public void setRestaurantSlug(String restaurantSlug) {
            this.restaurantSlug = restaurantSlug;
        }
    }

    public User() {
        this.order = new ArrayList<>();
    }

    public User(String id, String fullName, String email) {
        // Runs the no-argument constructor first, so `order` starts as an empty list.
        this();
        this.id = id;
        this.fullName = fullName;
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public boolean isMobileVerified() {
        return this.isMobileVerified;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.isMobileVerified = mobileVerified;
    }

    /**
     * This constructor does not chain to this(), so `order` stays null until setOrder is called.
     */
    public User(String id, String fullName, String email, String mobileNumber, boolean isMobileVerified) {
        this.id = id;
        this.fullName = fullName;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.isMobileVerified = isMobileVerified;
    }

    public List<CurrentUserOrder> getOrder() {
        return this.order;
    }

    public void setOrder(List<CurrentUserOrder> order) {
        this.order = order;
    }

    public Organization getOrganization() {
        return this.organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCacheBalance() {
        return this.cacheBalance;
    }

    public void setCacheBalance(int cacheBalance) {
        this.cacheBalance = cacheBalance;
    }

    public boolean isSetPassword() {
        return this.isSetPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.isSetPassword = setPassword;
    }

    /**
     * This constructor also skips this(), leaving `order` null. It does not set organization.
     */
    public User(String id, boolean isMobileVerified, String fullName, String email, String mobileNumber, int cacheBalance, String avatar, String webengageId, Boolean isSetPassword) {
        this.id = id;
        this.isMobileVerified = isMobileVerified;
        this.fullName = fullName;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.cacheBalance = cacheBalance;
        this.avatar = avatar;
        this.webengageId = webengageId;
        // Unboxing a null isSetPassword throws NullPointerException, so callers must pass a
        // non-null Boolean.
        this.isSetPassword = isSetPassword.booleanValue();
    }

    public String getWebengageId() {
        return this.webengageId;
    }

    public void setWebengageId(String webengageId) {
        this.webengageId = webengageId;
    }

    @Override
    public boolean save() {
        // Delegates unchanged to BaseModel.save, which writes the object through its DBFlow
        // adapter.
        return super.save();
    }
}
