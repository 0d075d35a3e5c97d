/*
 * Wraps an Option so it can travel in an Android Parcel, copying its three private fields through
 * Parceler's InjectionUtil by name. write and read share an IdentityCollection, so an Option
 * already handled in the same pass is written as just its identity key and read back as the same
 * instance. The order in write must match read exactly: identity key, id, name, then price. A
 * change on one side without the other shifts every later value in the parcel.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Option$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.Option>
{

    private com.welsario.model.view.Option option$$0;

    /**
     * Android calls this to rebuild the wrapper; each call starts a fresh IdentityCollection, so
     * instance sharing holds only within one parcel read.
     */
    public static final Parcelable.Creator<Option$$Parcelable> CREATOR = new Parcelable.Creator<Option$$Parcelable>() {


        @Override
        public Option$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Option$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Option$$Parcelable[] newArray(int size) {
            return new Option$$Parcelable[size] ;
        }

    }
    ;

    public Option$$Parcelable(com.welsario.model.view.Option option$$2) {
        option$$0 = option$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(option$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.Option option$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // getKey gives -1 for an object not yet written; any other key means a repeat, so only
        // that key is written and the fields are skipped.
        int identity = repository.getKey(option$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // put registers the object and returns its new key, which goes first so read can tell a
        // new record from a back-reference.
        parcel$$1 .writeInt(repository.put(option$$1));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Option.class, option$$1, "foodOptionId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Option.class, option$$1, "foodOptionName"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, Option.class, option$$1, "foodOptionPrice"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.Option getParcel() {
        return option$$0;
    }

    public static com.welsario.model.view.Option read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A known key means this Option was already read; if that key is still only reserved, the
        // object is under construction further up the same read and cannot be returned whole.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.Option) repository.get(identity$$0));
        }
        // The bare instance is registered under a reserved key before any field is read; the key
        // from the stream is recorded only once all fields are set.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.Option option$$4 = new com.welsario.model.view.Option();
        repository.put(identity$$1, option$$4);
        InjectionUtil.setField(Option.class, option$$4, "foodOptionId", parcel$$5 .readString());
        InjectionUtil.setField(Option.class, option$$4, "foodOptionName", parcel$$5 .readString());
        InjectionUtil.setField(Option.class, option$$4, "foodOptionPrice", parcel$$5 .readInt());
        // Files the finished object under the key write emitted, so later back-references to that
        // key return this same instance.
        repository.put(identity$$0, option$$4);
        return option$$4;
    }

}
