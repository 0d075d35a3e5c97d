/*
 * Wraps a UserOrderBase.FoodItem for an Android Parcel, carrying only id, name, count and price.
 * image, itemId, quality and options are not written and come back as the four-argument
 * constructor leaves them. As with the other wrappers, each value starts with an identity key so
 * repeated references within one pass share one object. read must consume identity, id, name,
 * count and price in the order write emits them.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserOrderBase$FoodItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.UserOrderBase.FoodItem>
{

    private com.welsario.model.view.UserOrderBase.FoodItem foodItem$$0;

    public static final Parcelable.Creator<UserOrderBase$FoodItem$$Parcelable> CREATOR = new Parcelable.Creator<UserOrderBase$FoodItem$$Parcelable>() {


        @Override
        public UserOrderBase$FoodItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each decode starts a new IdentityCollection, so identities are shared only inside
            // this one read.
            return new UserOrderBase$FoodItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public UserOrderBase$FoodItem$$Parcelable[] newArray(int size) {
            return new UserOrderBase$FoodItem$$Parcelable[size] ;
        }

    }
    ;

    public UserOrderBase$FoodItem$$Parcelable(UserOrderBase.FoodItem foodItem$$2) {
        foodItem$$0 = foodItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(foodItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.UserOrderBase.FoodItem foodItem$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        int identity = repository.getKey(foodItem$$1);
        // A known instance is written as its key alone and its fields are skipped.
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // put returns the new key, written first so read can register the object under the same
        // number.
        parcel$$1 .writeInt(repository.put(foodItem$$1));
        parcel$$1 .writeInt(foodItem$$1 .getId());
        parcel$$1 .writeString(foodItem$$1 .getName());
        parcel$$1 .writeInt(foodItem$$1 .getCount());
        parcel$$1 .writeInt(foodItem$$1 .getPrice());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.UserOrderBase.FoodItem getParcel() {
        return foodItem$$0;
    }

    public static com.welsario.model.view.UserOrderBase.FoodItem read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        if (repository.containsKey(identity$$0)) {
            // A reserved key that is seen again means the object is still under construction, so
            // decoding stops with an exception.
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.UserOrderBase.FoodItem) repository.get(identity$$0));
        }
        // Unlike readers that fill through setters, this one stores the object only after all four
        // values are read, because FoodItem is built through its four-argument constructor.
        int identity$$1 = repository.reserve();
        int id$$0 = parcel$$5 .readInt();
        String name$$0 = parcel$$5 .readString();
        int count$$0 = parcel$$5 .readInt();
        int price$$0 = parcel$$5 .readInt();
        com.welsario.model.view.UserOrderBase.FoodItem foodItem$$4 = new com.welsario.model.view.UserOrderBase.FoodItem(id$$0, name$$0, count$$0, price$$0);
        repository.put(identity$$1, foodItem$$4);
        // Also stored under the parcel's own identity number so later back references return this
        // instance.
        repository.put(identity$$0, foodItem$$4);
        return foodItem$$4;
    }

}
