/*
 * Parcels a Restaurant, including the fields it inherits from RestaurantBase. Fields visible in
 * this package are read and written directly; private ones go through InjectionUtil by name,
 * together with the class that declares them. write emits the identity key, seven strings, two
 * ints, the open flag, rating, comment count, cover, the nullable wish flag, the Restaurant
 * fields, and then the labels and tag lists. read consumes them in the same order. The @Transient
 * neighborhood is neither written nor read, so it comes back null.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Restaurant$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.Restaurant>
{

    private com.welsario.model.view.Restaurant restaurant$$0;

    /**
     * Android's factory for the wrapper; every call starts a new IdentityCollection, so a
     * RestaurantTag shared between restaurants is deduplicated only within one parcel.
     */
    public static final Parcelable.Creator<Restaurant$$Parcelable> CREATOR = new Parcelable.Creator<Restaurant$$Parcelable>() {


        @Override
        public Restaurant$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Restaurant$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Restaurant$$Parcelable[] newArray(int size) {
            return new Restaurant$$Parcelable[size] ;
        }

    }
    ;

    public Restaurant$$Parcelable(com.welsario.model.view.Restaurant restaurant$$2) {
        restaurant$$0 = restaurant$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(restaurant$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.Restaurant restaurant$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // -1 means this restaurant is new to the pass; any other key is written alone and stands
        // for the whole object.
        int identity = repository.getKey(restaurant$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // The freshly assigned key goes first so read can register and later resolve this
        // instance.
        parcel$$1 .writeInt(repository.put(restaurant$$1));
        parcel$$1 .writeString(restaurant$$1 .id);
        parcel$$1 .writeString(restaurant$$1 .name);
        parcel$$1 .writeString(restaurant$$1 .slug);
        parcel$$1 .writeString(restaurant$$1 .point);
        parcel$$1 .writeString(restaurant$$1 .profile);
        parcel$$1 .writeString(restaurant$$1 .deliveryName);
        parcel$$1 .writeString(restaurant$$1 .deliveryIcon);
        // isNew and isRecommended are copied as ints; isOpen is a boolean and is stored as 1 or 0.
        parcel$$1 .writeInt(restaurant$$1 .isNew);
        parcel$$1 .writeInt(restaurant$$1 .isRecommended);
        parcel$$1 .writeInt((restaurant$$1 .isOpen?1 :0));
        parcel$$1 .writeFloat(restaurant$$1 .rateAverage);
        parcel$$1 .writeInt(restaurant$$1 .commentCount);
        parcel$$1 .writeString(InjectionUtil.getField(String.class, RestaurantBase.class, restaurant$$1, "cover"));
        // A null Boolean is written as a single -1; a non-null one as 1 followed by its value, so
        // false becomes 1 then 0.
        if (InjectionUtil.getField(Boolean.class, RestaurantBase.class, restaurant$$1, "isWish") == null) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt((1));
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, RestaurantBase.class, restaurant$$1, "isWish"))?1 :0));
        }
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Restaurant.class, restaurant$$1, "coverSmall"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, Restaurant.class, restaurant$$1, "deliveryPrice"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, Restaurant.class, restaurant$$1, "salePercentage"));
        // Lists carry a size prefix, with -1 for null, so null and empty lists survive as
        // different values.
        java.util.List<String> labels$$3 = InjectionUtil.getField(java.util.List.class, Restaurant.class, restaurant$$1, "labels");
        if (labels$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(labels$$3.size());
            for (String item : labels$$3) {
                parcel$$1 .writeString(item);
            }
        }
        java.util.List<RestaurantTag> restaurantTypes$$6 = InjectionUtil.getField(java.util.List.class, Restaurant.class, restaurant$$1, "restaurantTypes");
        if (restaurantTypes$$6 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(restaurantTypes$$6.size());
            for (RestaurantTag item : restaurantTypes$$6) {
                // Sharing the repository lets a tag object that appears twice be written once and
                // referenced by key after that.
                RestaurantTag$$Parcelable.write(item, parcel$$1, flags, repository);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.Restaurant getParcel() {
        return restaurant$$0;
    }

    public static com.welsario.model.view.Restaurant read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key returns the stored restaurant; a key that is still only reserved means the
        // object is mid-construction higher up this read, and reading fails.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.Restaurant) repository.get(identity$$0));
        }
        // The bare instance is registered under a reserved key before fields are filled; the
        // stream's own key is attached once reading is done.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.Restaurant restaurant$$4 = new com.welsario.model.view.Restaurant();
        repository.put(identity$$1, restaurant$$4);
        restaurant$$4 .id = parcel$$5 .readString();
        restaurant$$4 .name = parcel$$5 .readString();
        restaurant$$4 .slug = parcel$$5 .readString();
        restaurant$$4 .point = parcel$$5 .readString();
        restaurant$$4 .profile = parcel$$5 .readString();
        restaurant$$4 .deliveryName = parcel$$5 .readString();
        restaurant$$4 .deliveryIcon = parcel$$5 .readString();
        restaurant$$4 .isNew = parcel$$5 .readInt();
        restaurant$$4 .isRecommended = parcel$$5 .readInt();
        // Only exactly 1 reads back as true; any other value gives false.
        restaurant$$4 .isOpen = (parcel$$5 .readInt() == 1);
        restaurant$$4 .rateAverage = parcel$$5 .readFloat();
        restaurant$$4 .commentCount = parcel$$5 .readInt();
        InjectionUtil.setField(RestaurantBase.class, restaurant$$4, "cover", parcel$$5 .readString());
        Boolean isWish$$1;
        // The marker decides whether a second int follows; skipping that check would shift every
        // field read after it.
        int int$$2 = parcel$$5 .readInt();
        if (int$$2 < 0) {
            isWish$$1 = null;
        } else {
            isWish$$1 = (parcel$$5 .readInt() == 1);
        }
        InjectionUtil.setField(RestaurantBase.class, restaurant$$4, "isWish", isWish$$1);
        InjectionUtil.setField(Restaurant.class, restaurant$$4, "coverSmall", parcel$$5 .readString());
        InjectionUtil.setField(Restaurant.class, restaurant$$4, "deliveryPrice", parcel$$5 .readInt());
        InjectionUtil.setField(Restaurant.class, restaurant$$4, "salePercentage", parcel$$5 .readInt());
        // For example, size 3 reads three strings; -1 leaves labels null, replacing the empty list
        // the field initializer created.
        int size$$4 = parcel$$5 .readInt();
        java.util.ArrayList<String> list$$5;
        if (size$$4 < 0) {
            list$$5 = null;
        } else {
            list$$5 = new java.util.ArrayList<String>(size$$4);
            for (int i = 0; i < size$$4; i++) {
                list$$5.add(parcel$$5 .readString());
            }
        }
        InjectionUtil.setField(Restaurant.class, restaurant$$4, "labels", list$$5);
        // Same scheme for tags, each record read through RestaurantTag$$Parcelable with the shared
        // repository.
        int size$$7 = parcel$$5 .readInt();
        java.util.ArrayList<RestaurantTag> list$$8;
        if (size$$7 < 0) {
            list$$8 = null;
        } else {
            list$$8 = new java.util.ArrayList<RestaurantTag>(size$$7);
            for (int i = 0; i < size$$7; i++) {
                list$$8.add(RestaurantTag$$Parcelable.read(parcel$$5, repository));
            }
        }
        InjectionUtil.setField(Restaurant.class, restaurant$$4, "restaurantTypes", list$$8);
        // Records the restaurant under the key write emitted, so later back-references resolve to
        // this instance.
        repository.put(identity$$0, restaurant$$4);
        return restaurant$$4;
    }

}
