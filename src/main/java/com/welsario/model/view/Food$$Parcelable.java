/*
 * Writes a Food into an Android Parcel and reads it back, so a Food can travel wherever a
 * Parcelable is expected. The static write and read share an IdentityCollection with
 * OptionGroup$$Parcelable, which handles each group in the options list, so an object reached
 * twice in one parcel is written once and then referenced by key. Values sit in the parcel in a
 * fixed order without names, so each change to write must be mirrored at the same place in read.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Food$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.Food>
{

    private com.welsario.model.view.Food food$$0;

    public static final Parcelable.Creator<Food$$Parcelable> CREATOR = new Parcelable.Creator<Food$$Parcelable>() {


        @Override
        public Food$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh identity table for each top-level read means back-references resolve only
            // within this one parcel.
            return new Food$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Food$$Parcelable[] newArray(int size) {
            return new Food$$Parcelable[size] ;
        }

    }
    ;

    public Food$$Parcelable(com.welsario.model.view.Food food$$2) {
        food$$0 = food$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(food$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.Food food$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // getKey gives -1 for a Food not written yet; a Food already in the table is written as
        // its key alone, and the key precedes the fields so read can tell the two cases apart.
        int identity = repository.getKey(food$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        parcel$$1 .writeInt(repository.put(food$$1));
        // Fields are fetched by name through InjectionUtil, here and in read, so renaming a field
        // of Food means changing these strings too.
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Food.class, food$$1, "id"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Food.class, food$$1, "restaurantId"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Food.class, food$$1, "name"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Food.class, food$$1, "description"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Food.class, food$$1, "image"));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Food.class, food$$1, "largeImage"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, Food.class, food$$1, "price"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, Food.class, food$$1, "lastPrice"));
        parcel$$1 .writeFloat(InjectionUtil.getField(float.class, Food.class, food$$1, "vote"));
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, Food.class, food$$1, "voteCount"));
        // Booleans are stored as ints, 1 for true and 0 for false, and read treats only 1 as true.
        parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, Food.class, food$$1, "enabled")?1 :0));
        parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, Food.class, food$$1, "open")?1 :0));
        parcel$$1 .writeString(InjectionUtil.getField(String.class, Food.class, food$$1, "statusMessage"));
        // The nullable wish gets a presence marker first: -1 alone for null, or 1 followed by 1 or
        // 0, so a set wish takes two ints and null takes one.
        if (InjectionUtil.getField(Boolean.class, Food.class, food$$1, "wish") == null) {
            parcel$$1 .writeInt((-1));
        } else {
            parcel$$1 .writeInt((1));
            parcel$$1 .writeInt(((InjectionUtil.getField(Boolean.class, Food.class, food$$1, "wish"))?1 :0));
        }
        // A null list is written as size -1 and an empty one as size 0, so read restores null and
        // empty as different values; each group follows the size.
        java.util.List<OptionGroup> options$$3 = InjectionUtil.getField(java.util.List.class, Food.class, food$$1, "options");
        if (options$$3 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(options$$3.size());
            for (OptionGroup item : options$$3) {
                OptionGroup$$Parcelable.write(item, parcel$$1, flags, repository);
            }
        }
        parcel$$1 .writeInt(InjectionUtil.getField(int.class, Food.class, food$$1, "count"));
        parcel$$1 .writeInt((InjectionUtil.getField(boolean.class, Food.class, food$$1, "visible")?1 :0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.Food getParcel() {
        return food$$0;
    }

    public static com.welsario.model.view.Food read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        // A key already in the table that is still only reserved marks an object being built
        // higher up, so reading stops with an exception instead of returning it.
        if (repository.containsKey(identity$$0)) {
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.Food) repository.get(identity$$0));
        }
        // The new Food is stored under a freshly reserved key before any field is read, and under
        // the parcel's own key only after all fields are set.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.Food food$$4 = new com.welsario.model.view.Food();
        repository.put(identity$$1, food$$4);
        InjectionUtil.setField(Food.class, food$$4, "id", parcel$$5 .readString());
        InjectionUtil.setField(Food.class, food$$4, "restaurantId", parcel$$5 .readString());
        InjectionUtil.setField(Food.class, food$$4, "name", parcel$$5 .readString());
        InjectionUtil.setField(Food.class, food$$4, "description", parcel$$5 .readString());
        InjectionUtil.setField(Food.class, food$$4, "image", parcel$$5 .readString());
        InjectionUtil.setField(Food.class, food$$4, "largeImage", parcel$$5 .readString());
        InjectionUtil.setField(Food.class, food$$4, "price", parcel$$5 .readInt());
        InjectionUtil.setField(Food.class, food$$4, "lastPrice", parcel$$5 .readInt());
        InjectionUtil.setField(Food.class, food$$4, "vote", parcel$$5 .readFloat());
        InjectionUtil.setField(Food.class, food$$4, "voteCount", parcel$$5 .readInt());
        InjectionUtil.setField(Food.class, food$$4, "enabled", (parcel$$5 .readInt() == 1));
        InjectionUtil.setField(Food.class, food$$4, "open", (parcel$$5 .readInt() == 1));
        InjectionUtil.setField(Food.class, food$$4, "statusMessage", parcel$$5 .readString());
        Boolean wish$$1;
        int int$$2 = parcel$$5 .readInt();
        // Any negative marker restores null; otherwise the next int gives the value.
        if (int$$2 < 0) {
            wish$$1 = null;
        } else {
            wish$$1 = (parcel$$5 .readInt() == 1);
        }
        InjectionUtil.setField(Food.class, food$$4, "wish", wish$$1);
        int size$$4 = parcel$$5 .readInt();
        java.util.ArrayList<OptionGroup> list$$5;
        if (size$$4 < 0) {
            list$$5 = null;
        } else {
            // A size of 2, for example, reads exactly two groups in order.
            list$$5 = new java.util.ArrayList<OptionGroup>(size$$4);
            for (int i = 0; i < size$$4; i++) {
                list$$5.add(OptionGroup$$Parcelable.read(parcel$$5, repository));
            }
        }
        InjectionUtil.setField(Food.class, food$$4, "options", list$$5);
        InjectionUtil.setField(Food.class, food$$4, "count", parcel$$5 .readInt());
        // visible was the last value written, so reading ends here and the Food is registered
        // under the parcel's key.
        InjectionUtil.setField(Food.class, food$$4, "visible", (parcel$$5 .readInt() == 1));
        repository.put(identity$$0, food$$4);
        return food$$4;
    }

}
