/*
 * Describes the device's network as either Disconnected or Connected, the latter with a network
 * type and an optional wifi signal level, and lets either be sent in an Android Parcel. Each
 * subclass writes its own fields and its nested Creator reads them back in the same order, so the
 * two must change together. The private constructor means only the nested classes can extend it.
 */
package com.jalvavia.mytv.service.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class NetworkStatus implements Parcelable {

    private NetworkStatus() {}

    public static final class Disconnected extends NetworkStatus {

        /**
         * Single shared instance; the creator returns it, so a Disconnected read from a parcel is
         * this same object and can be compared with ==.
         */
        public static final NetworkStatus.Disconnected INSTANCE = new NetworkStatus.Disconnected();

        public static final Creator<Disconnected> CREATOR = new NetworkStatus.Disconnected.DisconnectedCreator();

        private Disconnected() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A placeholder int is written so that createFromParcel has exactly one value to
            // consume.
            dest.writeInt(1);
        }

        // Implement the Parcelable protocol
        public static final class DisconnectedCreator implements Creator<Disconnected> {

            @Override
            public Disconnected createFromParcel(Parcel in) {
                in.readInt(); // consume any passed value
                return Disconnected.INSTANCE;
            }

            @Override
            public Disconnected[] newArray(int size) {
                return new Disconnected[size];
            }
        }
    }

    public static final class Connected extends NetworkStatus {
        public static final Creator<Connected> CREATOR = new ConnectedCreator();

        /**
         * Must be non-null: hashCode and writeToParcel call methods on it.
         */
        public final NetworkType type;
        /**
         * May be null; writeToParcel then writes a 0 flag and no name.
         */
        public final WifiSignalStrength wifiLevel;

        /**
         * Initializes a new instance of [Connected]
         *
         * @param type       The active [NetworkType]
         * @param wifiLevel  The wifi level, or null
         */
        public Connected(NetworkType type, WifiSignalStrength wifiLevel) {
            this.type = type;
            this.wifiLevel = wifiLevel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Connected)) {
                return false;
            }
            Connected connected = (Connected) o;
            if (type != connected.type) {
                return false;
            }
            // Enum constants are singletons, so == compares them, and two null levels count as
            // equal.
            return wifiLevel == connected.wifiLevel;
        }

        @Override
        public int hashCode() {
            // With a null wifiLevel the hash is the type's hash times 31.
            int result = type.hashCode() * 31;
            return result + (wifiLevel == null ? 0 : wifiLevel.hashCode());
        }

        @Override
        public String toString() {
            return "Connected(type=" + type + ", wifiLevel=" + wifiLevel + ")";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Layout is the type name, then a 0 or 1 flag, then the wifi level name only when the
            // flag is 1; valueOf on the reading side throws if a name has no matching constant.
            dest.writeString(type.name());
            if (wifiLevel == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeString(wifiLevel.name());
            }
        }

        public static final class ConnectedCreator implements Creator<Connected> {
            @Override
            public Connected createFromParcel(Parcel parcel) {
                return new Connected(
                        NetworkType.valueOf(parcel.readString()),
                        parcel.readInt() == 0 ? null : WifiSignalStrength.valueOf(parcel.readString())
                );
            }

            @Override
            public Connected[] newArray(int size) {
                return new Connected[size];
            }
        }
    }
}
