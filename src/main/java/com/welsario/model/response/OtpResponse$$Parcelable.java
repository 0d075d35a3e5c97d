/*
 * Lets an OtpResponse travel inside an Android Parcel by wrapping it as a Parcelable. write stores
 * an identity key, then recipient, secret and otpLength in that order. read takes them back in the
 * same order, so the two methods must always change together. Both methods use InjectionUtil to
 * reach the fields by their string names, so renaming a field in OtpResponse breaks these lookups.
 * An IdentityCollection maps each object to an int key, so an instance met twice in one pass is
 * written once and afterwards referenced only by that key.
 */
package com.welsario.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OtpResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.response.OtpResponse>
{

    private com.welsario.model.response.OtpResponse otpResponse$$0;

    /**
     * Android rebuilds a Parcelable through its static CREATOR. Each call starts a new
     * IdentityCollection, so identity keys are resolved within one parcel read only.
     */
    public static final Parcelable.Creator<OtpResponse$$Parcelable> CREATOR = new Parcelable.Creator<OtpResponse$$Parcelable>() {


        @Override
        public OtpResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new OtpResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public OtpResponse$$Parcelable[] newArray(int size) {
            return new OtpResponse$$Parcelable[size] ;
        }

    }
    ;

    public OtpResponse$$Parcelable(com.welsario.model.response.OtpResponse otpResponse$$2) {
        otpResponse$$0 = otpResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(otpResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.response.OtpResponse otpResponse$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // getKey returns -1 for an object not yet seen in this pass. An object that was already
        // seen is written as its key alone, and read turns that key back into the earlier
        // instance.
        int identity = repository.getKey(otpResponse$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // put registers the object and returns its new key. The key is written before the fields
        // so that read can register the rebuilt object under it.
        parcel$$1 .writeInt(repository.put(otpResponse$$1));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, OtpResponse.class, otpResponse$$1, "recipient"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, OtpResponse.class, otpResponse$$1, "secret"));
        // A Parcel is read in the order it was written, so read must take a string, a string and
        // then an int, exactly as here.
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, OtpResponse.class, otpResponse$$1, "otpLength"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.response.OtpResponse getParcel() {
        return otpResponse$$0;
    }

    public static com.welsario.model.response.OtpResponse read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key means the instance was already rebuilt in this read and is returned shared.
        // If the key is still only reserved, the instance is still under construction, so meeting
        // it again is a loop and reading stops with an exception.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.response.OtpResponse) repository.get(identity$$0));
        }
        // The fresh object is stored under a reserved key before its fields are read, because a
        // field read could lead back to this same key.
        int identity$$1 = repository.reserve();
        com.welsario.model.response.OtpResponse otpResponse$$4 = new com.welsario.model.response.OtpResponse();
        repository.put(identity$$1, otpResponse$$4);
        InjectionUtil.setField(OtpResponse.class, otpResponse$$4, "recipient", parcel$$5 .readString());
        InjectionUtil.setField(OtpResponse.class, otpResponse$$4, "secret", parcel$$5 .readString());
        InjectionUtil.setField(OtpResponse.class, otpResponse$$4, "otpLength", parcel$$5 .readInt());
        // The object is also stored under the key read from the parcel, so later references to
        // that key in the same read return this instance.
        repository.put(identity$$0, otpResponse$$4);
        return otpResponse$$4;
    }

}
