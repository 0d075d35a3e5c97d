/*
 * Wraps a RestaurantTag for Android Parcel transfer, copying its id, name and count through
 * InjectionUtil by field name. write and read share an IdentityCollection, so a tag seen twice in
 * one pass is written once and read back as the same instance. That is what lets
 * Restaurant$$Parcelable hand it several restaurants' tag lists safely. The field order must stay
 * identical on both sides.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RestaurantTag$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.RestaurantTag>
{

    private com.welsario.model.view.RestaurantTag restaurantTag$$0;

    /**
     * Android's factory for the wrapper; each read gets a new IdentityCollection, so
     * back-references never cross parcels.
     */
    public static final Parcelable.Creator<RestaurantTag$$Parcelable> CREATOR = new Parcelable.Creator<RestaurantTag$$Parcelable>() {


        @Override
        public RestaurantTag$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new RestaurantTag$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public RestaurantTag$$Parcelable[] newArray(int size) {
            return new RestaurantTag$$Parcelable[size] ;
        }

    }
    ;

    public RestaurantTag$$Parcelable(com.welsario.model.view.RestaurantTag restaurantTag$$2) {
        restaurantTag$$0 = restaurantTag$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(restaurantTag$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.RestaurantTag restaurantTag$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // -1 means the tag is new to this pass; any other key is written alone in place of the
        // fields.
        int identity = repository.getKey(restaurantTag$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // The key is written first so read can store the new instance under it.
        parcel$$1 .writeInt(repository.put(restaurantTag$$1));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, RestaurantTag.class, restaurantTag$$1, "id"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, RestaurantTag.class, restaurantTag$$1, "name"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, RestaurantTag.class, restaurantTag$$1, "count"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.RestaurantTag getParcel() {
        return restaurantTag$$0;
    }

    public static com.welsario.model.view.RestaurantTag read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key returns the stored tag; a key still only reserved means the tag is being
        // built higher up this read, and reading stops.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.RestaurantTag) repository.get(identity$$0));
        }
        // The empty tag is registered under a reserved key before fields are read; its key from
        // the stream is attached at the end.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.RestaurantTag restaurantTag$$4 = new com.welsario.model.view.RestaurantTag();
        repository.put(identity$$1, restaurantTag$$4);
        InjectionUtil.setField(RestaurantTag.class, restaurantTag$$4, "id", parcel$$5 .readString());
        InjectionUtil.setField(RestaurantTag.class, restaurantTag$$4, "name", parcel$$5 .readString());
        InjectionUtil.setField(RestaurantTag.class, restaurantTag$$4, "count", parcel$$5 .readInt());
        // Records the tag under the emitted key so later references to it return this instance.
        repository.put(identity$$0, restaurantTag$$4);
        return restaurantTag$$4;
    }

}
