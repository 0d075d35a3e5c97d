/*
 * Wraps a RestaurantBase so it can pass through an Android Parcel, carrying its wish flag, rate
 * average and comment count. writeToParcel and the CREATOR each start a fresh IdentityCollection
 * and hand off to the static write and read. Both begin with an integer identity, so an instance
 * already handled in the same pass is written as just that key and read back as the same object.
 * read must consume values in exactly the order write produces them: identity, wish marker,
 * optional wish value, float average, int count.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RestaurantBase$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.RestaurantBase>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private com.welsario.model.view.RestaurantBase restaurantBase$$0;

    public static final Parcelable.Creator<RestaurantBase$$Parcelable> CREATOR = new Parcelable.Creator<RestaurantBase$$Parcelable>() {


        @Override
        public RestaurantBase$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection per decode means back references resolve only within this
            // one top-level read.
            return new RestaurantBase$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public RestaurantBase$$Parcelable[] newArray(int size) {
            return new RestaurantBase$$Parcelable[size] ;
        }

    }
    ;

    public RestaurantBase$$Parcelable(com.welsario.model.view.RestaurantBase restaurantBase$$2) {
        restaurantBase$$0 = restaurantBase$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(restaurantBase$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.RestaurantBase restaurantBase$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // getKey gives -1 for an instance not yet written in this pass; otherwise only its key is
        // written and the fields are skipped, so a repeated reference costs one int.
        int identity = repository.getKey(restaurantBase$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // put registers the instance and returns its new key, which read later matches against
        // back references.
        parcel$$1 .writeInt(repository.put(restaurantBase$$1));
        // The nullable Boolean is encoded as a marker: -1 for null, otherwise 1 followed by 1 or
        // 0; for example false becomes the ints 1, 0 and null becomes -1 alone.
        if (restaurantBase$$1 .getWish() == null) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt((1));
            parcel$$1 .writeInt(((restaurantBase$$1 .getWish())?1 :0));
        }
        parcel$$1 .writeFloat(restaurantBase$$1 .getRateAverage());

        parcel$$1 .writeInt(restaurantBase$$1 .getCommentCount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.RestaurantBase getParcel() {
        return restaurantBase$$0;
    }

    public static com.welsario.model.view.RestaurantBase read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key that is still only reserved points at an object whose fields are still being
        // read, so decoding stops with an exception.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.RestaurantBase) repository.get(identity$$0));
        }
        // The slot is reserved before any field is read so a nested reference to this object can
        // be detected as a loop.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.RestaurantBase restaurantBase$$4 = new com.welsario.model.view.RestaurantBase();
        // The object exists before its fields are read because it is built with the no-arg
        // constructor and filled through setters.
        repository.put(identity$$1, restaurantBase$$4);
        Boolean isInner;
        int int1 = parcel$$5 .readInt();
        // Any negative marker means null; otherwise the next int is read and only 1 counts as
        // true.
        if (int1 < 0) {
            isInner = null;
        } else {
            int int2 = parcel$$5 .readInt();
            isInner = (int2 == 1);
        }
        restaurantBase$$4 .setWish(isInner);

        restaurantBase$$4 .setRateAverage(parcel$$5 .readFloat());

        restaurantBase$$4 .setCommentCount(parcel$$5 .readInt());
        // Stored under the identity taken from the parcel so later back references with that
        // number return this object.
        repository.put(identity$$0, restaurantBase$$4);
        return restaurantBase$$4;
    }

}
