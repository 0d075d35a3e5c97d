/*
 * Writes an Address into an Android Parcel and reads it back, wrapping it so it can travel as a
 * Parcelable. The static write and read share an IdentityCollection with nested writers such as
 * MapCenter$$Parcelable, so an object reached twice is written once and afterwards referenced by
 * its integer key. Values sit in the parcel in a fixed order without names, so write and read must
 * keep the same field order.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.Address>
{

    private com.welsario.model.view.Address address$$0;

    public static final Parcelable.Creator<Address$$Parcelable> CREATOR = new Parcelable.Creator<Address$$Parcelable>() {


        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read starts a fresh identity table, so keys refer only to objects
            // within this one parcel.
            return new Address$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size] ;
        }

    }
    ;

    public Address$$Parcelable(com.welsario.model.view.Address address$$2) {
        address$$0 = address$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(address$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.Address address$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // getKey gives -1 for an address not written yet; otherwise only its key is written, and
        // read resolves that key to the instance it already built.
        int identity = repository.getKey(address$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // put assigns a new key, and it is written before the fields so read can tell a new object
        // from a back-reference.
        parcel$$1 .writeInt(repository.put(address$$1));
        // Fields are read and set by name through InjectionUtil, here and in read, so renaming a
        // field of Address means changing these strings too.
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "id"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "name"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "complete"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "cityId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "cityName"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "neighborhoodId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "neighborhoodName"));
        // The point is written inline through the same identity table, so its key and coordinates
        // sit between neighborhoodName and deliveryZoneId.
        MapCenter$$Parcelable.write(InjectionUtil.getField(MapCenter.class, Address.class, address$$1, "point"), parcel$$1, flags, repository);
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "deliveryZoneId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, address$$1, "deliveryZonePrice"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.Address getParcel() {
        return address$$0;
    }

    public static com.welsario.model.view.Address read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        if (repository.containsKey(identity$$0)) {
            // A key that is still only reserved belongs to an object being built higher up, so
            // reading stops instead of returning a half-built instance.
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.Address) repository.get(identity$$0));
        }
        // The new instance is stored under a freshly reserved key before any field is read, and
        // under the key taken from the parcel only once every field is set.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.Address address$$4 = new com.welsario.model.view.Address();
        repository.put(identity$$1, address$$4);
        InjectionUtil.setField(Address.class, address$$4, "id", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "name", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "complete", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "cityId", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "cityName", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "neighborhoodId", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "neighborhoodName", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "point", MapCenter$$Parcelable.read(parcel$$5, repository));
        InjectionUtil.setField(Address.class, address$$4, "deliveryZoneId", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, address$$4, "deliveryZonePrice", parcel$$5 .readString());
        repository.put(identity$$0, address$$4);
        return address$$4;
    }

}
