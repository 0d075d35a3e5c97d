/*
 * Parcels an OptionGroup: five scalar fields, then its options list, each Option handled by
 * Option$$Parcelable with the same IdentityCollection. An Option instance that appears more than
 * once in one pass is written in full once and as a key after that. read mirrors write field for
 * field, so a field added to one side must be added to the other in the same position. Otherwise
 * every value after it is misread.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OptionGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.OptionGroup>
{

    private com.welsario.model.view.OptionGroup optionGroup$$0;

    /**
     * Android's entry point for rebuilding the wrapper; a new IdentityCollection per call keeps
     * back-references local to one parcel.
     */
    public static final Parcelable.Creator<OptionGroup$$Parcelable> CREATOR = new Parcelable.Creator<OptionGroup$$Parcelable>() {


        @Override
        public OptionGroup$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new OptionGroup$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public OptionGroup$$Parcelable[] newArray(int size) {
            return new OptionGroup$$Parcelable[size] ;
        }

    }
    ;

    public OptionGroup$$Parcelable(com.welsario.model.view.OptionGroup optionGroup$$2) {
        optionGroup$$0 = optionGroup$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(optionGroup$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.OptionGroup optionGroup$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // -1 means not yet written; any other key is written alone in place of the whole group.
        int identity = repository.getKey(optionGroup$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        // The new key is written before the fields so read can register the instance under it.
        parcel$$1 .writeInt(repository.put(optionGroup$$1));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, OptionGroup.class, optionGroup$$1, "groupId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, OptionGroup.class, optionGroup$$1, "groupName"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, OptionGroup.class, optionGroup$$1, "groupRequired"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, OptionGroup.class, optionGroup$$1, "groupMaxSelectionLimit"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, OptionGroup.class, optionGroup$$1, "groupPriceDisplayType"));
        java.util.List<Option> options$$1 = InjectionUtil.getField(java.util.List.class, OptionGroup.class, optionGroup$$1, "options");
        // A null list is written as size -1, which read turns back into null, kept apart from an
        // empty list written as size 0.
        if (options$$1 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(options$$1.size());
            for (Option item : options$$1) {
                // Passing the shared repository lets a repeated Option become a key reference
                // instead of a second copy.
                Option$$Parcelable.write(item, parcel$$1, flags, repository);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.OptionGroup getParcel() {
        return optionGroup$$0;
    }

    public static com.welsario.model.view.OptionGroup read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A key seen before returns the stored group; a key that is still only reserved means the
        // group is being built higher up this same read, and reading stops with an exception.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.OptionGroup) repository.get(identity$$0));
        }
        // The empty group is registered under a reserved key before its fields are read; its key
        // from the stream is attached only at the end.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.OptionGroup optionGroup$$4 = new com.welsario.model.view.OptionGroup();
        repository.put(identity$$1, optionGroup$$4);
        InjectionUtil.setField(OptionGroup.class, optionGroup$$4, "groupId", parcel$$5 .readString());
        InjectionUtil.setField(OptionGroup.class, optionGroup$$4, "groupName", parcel$$5 .readString());
        InjectionUtil.setField(OptionGroup.class, optionGroup$$4, "groupRequired", parcel$$5 .readInt());
        InjectionUtil.setField(OptionGroup.class, optionGroup$$4, "groupMaxSelectionLimit", parcel$$5 .readInt());
        InjectionUtil.setField(OptionGroup.class, optionGroup$$4, "groupPriceDisplayType", parcel$$5 .readInt());
        // A negative size restores null; for example, size 2 reads two Option records, each either
        // full fields or a key back-reference.
        int size$$2 = parcel$$5 .readInt();
        java.util.ArrayList<Option> list$$3;
        if (size$$2 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new java.util.ArrayList<Option>(size$$2);
            for (int i = 0; i < size$$2; i++) {
                list$$3.add(Option$$Parcelable.read(parcel$$5, repository));
            }
        }
        InjectionUtil.setField(OptionGroup.class, optionGroup$$4, "options", list$$3);
        // Records the group under the key write emitted, so later references to that key resolve
        // to this instance.
        repository.put(identity$$0, optionGroup$$4);
        return optionGroup$$4;
    }

}
