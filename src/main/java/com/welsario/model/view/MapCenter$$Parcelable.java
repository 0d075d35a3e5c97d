/*
 * Writes a MapCenter's lat and lon into an Android Parcel and reads them back, either as a
 * standalone Parcelable or nested, as Address$$Parcelable does for an address's point. The shared
 * IdentityCollection lets a MapCenter reached twice in one parcel be written once and afterwards
 * referenced only by its integer key.
 */
package com.welsario.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MapCenter$$Parcelable
    implements Parcelable, ParcelWrapper<com.welsario.model.view.MapCenter>
{

    private com.welsario.model.view.MapCenter mapCenter$$0;

    public static final Parcelable.Creator<MapCenter$$Parcelable> CREATOR = new Parcelable.Creator<MapCenter$$Parcelable>() {


        @Override
        public MapCenter$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new MapCenter$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public MapCenter$$Parcelable[] newArray(int size) {
            return new MapCenter$$Parcelable[size] ;
        }

    }
    ;

    public MapCenter$$Parcelable(com.welsario.model.view.MapCenter mapCenter$$2) {
        mapCenter$$0 = mapCenter$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(mapCenter$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.welsario.model.view.MapCenter mapCenter$$1, Parcel parcel$$1, int flags, IdentityCollection repository) {
        // -1 means not yet written; a MapCenter already in the table is written as its key only.
        int identity = repository.getKey(mapCenter$$1);
        if ((identity)!= -1) {
            parcel$$1 .writeInt(identity);
            return ;
        }
        parcel$$1 .writeInt(repository.put(mapCenter$$1));
        // lat then lon, each as a double; read takes them in the same order, so swapping either
        // side would swap the coordinates.
        parcel$$1 .writeDouble(InjectionUtil.getField(double.class, MapCenter.class, mapCenter$$1, "lat"));
        parcel$$1 .writeDouble(InjectionUtil.getField(double.class, MapCenter.class, mapCenter$$1, "lon"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.welsario.model.view.MapCenter getParcel() {
        return mapCenter$$0;
    }

    public static com.welsario.model.view.MapCenter read(Parcel parcel$$5, IdentityCollection repository) {
        int identity$$0 = parcel$$5 .readInt();
        if (repository.containsKey(identity$$0)) {
            // A key that is only reserved means the parcel points back to an unfinished object, so
            // reading stops with an exception.
            if (repository.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.welsario.model.view.MapCenter) repository.get(identity$$0));
        }
        // The instance is held under a reserved key while its fields are read, and stored under
        // the parcel's key only once both coordinates are set.
        int identity$$1 = repository.reserve();
        com.welsario.model.view.MapCenter mapCenter$$4 = new com.welsario.model.view.MapCenter();
        repository.put(identity$$1, mapCenter$$4);
        InjectionUtil.setField(MapCenter.class, mapCenter$$4, "lat", parcel$$5 .readDouble());
        InjectionUtil.setField(MapCenter.class, mapCenter$$4, "lon", parcel$$5 .readDouble());
        repository.put(identity$$0, mapCenter$$4);
        return mapCenter$$4;
    }

}
