/*
 * Flattens a UserOrganizationAddress into an Android Parcel and rebuilds it, so the object can be
 * passed wherever the platform needs a Parcelable. writeToParcel and CREATOR call the static write
 * and read methods, each with a fresh IdentityCollection. write and read handle thirteen fields in
 * the same fixed order. Fields are read and set through InjectionUtil by name. The
 * IdentityCollection lets an instance met more than once in one pass be written once and then
 * referred to by key.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one UserOrganizationAddress and adapts it to both Parcelable and Parceler's ParcelWrapper,
 * so getParcel hands back the object that was wrapped or rebuilt.
 */
public class UserOrganizationAddress$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.UserOrganizationAddress>
{

    private com.welsario.model.view.UserOrganizationAddress userOrganizationAddress$$0;
    /**
     * The platform uses CREATOR to rebuild instances. createFromParcel always starts a new
     * identity scope, so keys from other parcels are never reused.
     */
    public final static Creator<UserOrganizationAddress$$Parcelable> CREATOR = new Creator<UserOrganizationAddress$$Parcelable>() {


        @Override
        public UserOrganizationAddress$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new UserOrganizationAddress$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public UserOrganizationAddress$$Parcelable[] newArray(int size) {
            return new UserOrganizationAddress$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps the reference as given; nothing is read until writeToParcel runs.
     */
    public UserOrganizationAddress$$Parcelable(com.welsario.model.view.UserOrganizationAddress userOrganizationAddress$$2) {
        userOrganizationAddress$$0 = userOrganizationAddress$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(userOrganizationAddress$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The repository is shared with nested writes such as MapCenter's, so shared references inside
     * one parcel keep their identity.
     */
    public static void write(com.welsario.model.view.UserOrganizationAddress userOrganizationAddress$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // A key other than -1 means this instance was already written in this pass, so only the
        // key is emitted. For example, writing the same object twice emits its fields once and
        // then a single int.
        int identity = repository.getKey(userOrganizationAddress$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // The new key goes before the fields, because read takes that int first to decide whether
        // to rebuild or look up.
        parcel$$1 .writeInt(repository.put(userOrganizationAddress$$1));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, UserOrganizationAddress.class, userOrganizationAddress$$1, "addressComplete"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, UserOrganizationAddress.class, userOrganizationAddress$$1, "organizationAddressId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, UserOrganizationAddress.class, userOrganizationAddress$$1, "addressDescription"));
        // These fields are declared on Address, so Address.class is passed as the declaring class
        // for reflective access.
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "id"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "name"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "complete"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "cityId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "cityName"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "neighborhoodId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "neighborhoodName"));
        // The nested point is written inline through MapCenter's own write, using the same
        // repository. It must stay in this slot to match read.
        MapCenter$$Parcelable.write(InjectionUtil.getField(MapCenter.class, Address.class, userOrganizationAddress$$1, "point"), parcel$$1, flags, repository);
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "deliveryZoneId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Address.class, userOrganizationAddress$$1, "deliveryZonePrice"));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public com.welsario.model.view.UserOrganizationAddress getParcel() {
        return userOrganizationAddress$$0;
    }

    /**
     * Reads values in exactly the order write emits them. Adding, removing or reordering a field
     * on one side without the other shifts every later value.
     */
    public static com.welsario.model.view.UserOrganizationAddress read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        if (repository.containsKey(identity$$0)) {
            // A reserved key that has no finished instance means this object is still being built
            // further up the call chain. That is an instance loop, so reading stops here.
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.UserOrganizationAddress) repository.get(identity$$0));
        }
        // The empty instance is registered under a reserved key before its fields are filled, so a
        // nested read that reaches it can find it.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.UserOrganizationAddress userOrganizationAddress$$4 = new com.welsario.model.view.UserOrganizationAddress();
        repository.put(identity$$1, userOrganizationAddress$$4);
        InjectionUtil.setField(UserOrganizationAddress.class, userOrganizationAddress$$4, "addressComplete", parcel$$5 .readString());
        InjectionUtil.setField(UserOrganizationAddress.class, userOrganizationAddress$$4, "organizationAddressId", parcel$$5 .readString());
        InjectionUtil.setField(UserOrganizationAddress.class, userOrganizationAddress$$4, "addressDescription", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "id", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "name", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "complete", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "cityId", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "cityName", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "neighborhoodId", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "neighborhoodName", parcel$$5 .readString());
        // The nested read shares the repository, so a MapCenter seen earlier in this parcel is
        // returned by key instead of being rebuilt.
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "point", MapCenter$$Parcelable.read(parcel$$5, repository));
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "deliveryZoneId", parcel$$5 .readString());
        InjectionUtil.setField(Address.class, userOrganizationAddress$$4, "deliveryZonePrice", parcel$$5 .readString());
        // Records the finished instance under the key read from the parcel, so later references to
        // that key in this pass resolve to this object.
        repository.put(identity$$0, userOrganizationAddress$$4);
        return userOrganizationAddress$$4;
    }

}
