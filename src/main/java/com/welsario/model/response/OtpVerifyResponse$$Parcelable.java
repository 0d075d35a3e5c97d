/*
 * Wraps an OtpVerifyResponse as an Android Parcelable. write puts an identity key, then recipient,
 * verificationToken and expiresAt. read takes them back in that order and sets them by field name
 * through InjectionUtil. The session field is never written or read, so a rebuilt object always
 * has a null session. An IdentityCollection lets one instance written twice in a pass come back as
 * a single shared object.
 */
package com.welsario.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OtpVerifyResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.response.OtpVerifyResponse>
{

    private com.welsario.model.response.OtpVerifyResponse otpVerifyResponse$$0;

    /**
     * Each parcel read goes through this CREATOR with its own new IdentityCollection, so keys
     * never carry over between reads.
     */
    public static final Parcelable.Creator<OtpVerifyResponse$$Parcelable> CREATOR = new Parcelable.Creator<OtpVerifyResponse$$Parcelable>() {


        @Override
        public OtpVerifyResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new OtpVerifyResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public OtpVerifyResponse$$Parcelable[] newArray(int size) {
            return new OtpVerifyResponse$$Parcelable[size] ;
        }

    }
    ;

    public OtpVerifyResponse$$Parcelable(com.welsario.model.response.OtpVerifyResponse otpVerifyResponse$$2) {
        otpVerifyResponse$$0 = otpVerifyResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(otpVerifyResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.response.OtpVerifyResponse otpVerifyResponse$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // A result of -1 means the object is new to this pass. Otherwise only its key is written,
        // and read resolves that key to the instance it built before.
        int identity = repository.getKey(otpVerifyResponse$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // The new key precedes the field values so that read can bind the object to it.
        parcel$$1 .writeInt(repository.put(otpVerifyResponse$$1));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, OtpVerifyResponse.class, otpVerifyResponse$$1, "recipient"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, OtpVerifyResponse.class, otpVerifyResponse$$1, "verificationToken"));
        // expiresAt is written as a long, so read must call readLong at the same position or every
        // later value shifts.
        parcel$$1 .writeLong(InjectionUtil.getField(long.class, OtpVerifyResponse.class, otpVerifyResponse$$1, "expiresAt"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.response.OtpVerifyResponse getParcel() {
        return otpVerifyResponse$$0;
    }

    public static com.welsario.model.response.OtpVerifyResponse read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A key seen before returns the shared instance. A key that is only reserved belongs to an
        // object still being built, so seeing it again means a loop, and read throws.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.response.OtpVerifyResponse) repository.get(identity$$0));
        }
        // The object is made with its no-argument constructor and put under a reserved key before
        // any field is read.
        int identity$$1 = repository.reserve();
        com.welsario.model.response.OtpVerifyResponse otpVerifyResponse$$4 = new com.welsario.model.response.OtpVerifyResponse();
        repository.put(identity$$1, otpVerifyResponse$$4);
        InjectionUtil.setField(OtpVerifyResponse.class, otpVerifyResponse$$4, "recipient", parcel$$5 .readString());
        InjectionUtil.setField(OtpVerifyResponse.class, otpVerifyResponse$$4, "verificationToken", parcel$$5 .readString());
        InjectionUtil.setField(OtpVerifyResponse.class, otpVerifyResponse$$4, "expiresAt", parcel$$5 .readLong());
        // The object is registered under the key from the parcel, so later back-references in this
        // read resolve to it.
        repository.put(identity$$0, otpVerifyResponse$$4);
        return otpVerifyResponse$$4;
    }

}
