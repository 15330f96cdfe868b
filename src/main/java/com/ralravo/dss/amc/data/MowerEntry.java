/*
 * Describes a mower the app knows about, reachable over Bluetooth, through the backend or both,
 * and passes it between Android components as a Parcelable. Parcel reading and writing must list
 * the fields in the same order. Two entries count as equal when deviceId and both connection flags
 * match, while isSameMowerSerial gives a looser match on the first dash-separated block of the id.
 * merge combines two views of one mower, and getAsMowerObject turns an entry into a Mower in the
 * disconnected state.
 */
package com.ralravo.dss.amc.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;

public class MowerEntry implements Parcelable {
    /**
     * name and deviceId start as empty strings and the model and variant as UNKNOWN, while
     * bluetoothAddress starts null.
     */
    public String name = "";
    public String deviceId = "";
    public String bluetoothAddress;
    public MowerModel mowerModel = MowerModel.UNKNOWN;
    public MowerVariant mowerVariant = MowerVariant.UNKNOWN;
    public boolean bluetoothConnected;
    public boolean backendConnected;

    public MowerEntry() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both.
     */
    protected MowerEntry(Parcel in) {
        name = in.readString();
        deviceId = in.readString();
        bluetoothAddress = in.readString();
        mowerModel = (MowerModel)in.readSerializable();
        mowerVariant = (MowerVariant)in.readSerializable();
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        bluetoothConnected = in.readByte() != 0;
        backendConnected = in.readByte() != 0;
    }

    /**
     * A null id never matches. When the full ids differ, only the text before the first '-' is
     * compared: "ABC-1" and "ABC-22" both reduce to "ABC" and match. A dash at index 0 is not
     * treated as a separator, so "-A" is compared whole.
     */
    public boolean isSameMowerSerial(String otherDeviceId) {
        String myDeviceId = deviceId;

        if (otherDeviceId == null) {
            return false;
        }
        if (myDeviceId.equals(otherDeviceId)) {
            return true;
        }

        // Compare only the part before the first '-' block separator
        int blockSeparatorIndex = myDeviceId.indexOf('-');
        int otherBlockSeparatorIndex = otherDeviceId.indexOf('-');

        String myDeviceIdBlock1 = (blockSeparatorIndex > 0 ? myDeviceId.substring(0, blockSeparatorIndex) : myDeviceId);
        String otherDeviceIdBlock1 = (otherBlockSeparatorIndex > 0 ? otherDeviceId.substring(0, otherBlockSeparatorIndex) : otherDeviceId);

        return myDeviceIdBlock1.equals(otherDeviceIdBlock1);
    }

    /**
     * Get this mower entry as a mower object.
     * @return
     */
    public Mower getAsMowerObject() {
        Mower mower = new Mower();
        mower.setDeviceId(this.deviceId);
        mower.setName(this.name);
        mower.setMowerModel(this.mowerModel, this.mowerVariant);
        // The state is set to disconnected whatever the connection flags say, and bluetoothAddress
        // is not copied.
        mower.getStatus().setState(MowerState.disconnected);
        return mower;
    }

    /**
     * Builds an entry for a mower known only from the backend: the fixed name "Automower", unknown
     * model and variant, no Bluetooth address and only backendConnected set.
     */
    public static MowerEntry getBackendMower(String backendId) {
        MowerEntry mowerEntry = new MowerEntry();
        mowerEntry.name = "Automower";
        mowerEntry.deviceId = backendId;
        mowerEntry.mowerModel = MowerModel.UNKNOWN;
        mowerEntry.mowerVariant = MowerVariant.UNKNOWN;
        mowerEntry.bluetoothConnected = false;
        mowerEntry.backendConnected = true;
        return mowerEntry;
    }

    public static final Creator<MowerEntry> CREATOR = new Creator<MowerEntry>() {
        @Override
        public MowerEntry createFromParcel(Parcel in) {
            return new MowerEntry(in);
        }

        @Override
        public MowerEntry[] newArray(int size) {
            return new MowerEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(deviceId);
        dest.writeString(bluetoothAddress);
        dest.writeSerializable(mowerModel);
        dest.writeSerializable(mowerVariant);
        dest.writeByte((byte) (bluetoothConnected ? 1 : 0));
        dest.writeByte((byte) (backendConnected ? 1 : 0));
    }

    @Override
    public boolean equals(Object obj) {
        // Name, Bluetooth address, model and variant are ignored, so two entries for the same
        // device that differ only in those are equal.
        if (!(obj instanceof MowerEntry)) {
            return false;
        }

        MowerEntry otherMowerEntry = (MowerEntry) obj;
        return deviceId.equals(otherMowerEntry.deviceId) &&
                bluetoothConnected == otherMowerEntry.bluetoothConnected &&
                backendConnected == otherMowerEntry.backendConnected;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal entries hash alike.
        int result = deviceId != null ? deviceId.hashCode() : 0;
        result = 31 * result + (bluetoothConnected ? 1 : 0);
        result = 31 * result + (backendConnected ? 1 : 0);
        return result;
    }

    /**
     * Merge in the information from another mower entry.
     * @param otherMowerEntry the other mower entry
     */
    public void merge(MowerEntry otherMowerEntry) {
        // The net effect is that the other entry's name always replaces this one.
        if(!name.equals(otherMowerEntry.name)) {
            name = otherMowerEntry.name;
        }

        // Keeps the longer id: "123" merged with "123-45" becomes "123-45", and on equal length
        // this entry's id stays.
        if(deviceId.length() < otherMowerEntry. deviceId.length()) {
            deviceId = otherMowerEntry.deviceId;
        }

        // A merge can only turn connection flags on, never off.
        backendConnected |= otherMowerEntry.backendConnected;
        bluetoothConnected |= otherMowerEntry.bluetoothConnected;
        // This entry's own address is kept unless it is null or empty.
        if(bluetoothAddress == null || bluetoothAddress.isEmpty()) {
            bluetoothAddress = otherMowerEntry.bluetoothAddress;
        }
    }

    @Override
    public String toString() {
        // Starts from Object.toString, which gives the class name and hash code, then appends each
        // field.
        StringBuilder stringBuilder = new StringBuilder(super.toString());
        stringBuilder.append(", name: ");
        stringBuilder.append(name);
        stringBuilder.append(", deviceId: ");
        stringBuilder.append(deviceId);
        stringBuilder.append(", bluetoothAddress: ");
        stringBuilder.append(bluetoothAddress);
        stringBuilder.append(", mowerModel: ");
        stringBuilder.append(mowerModel);
        stringBuilder.append(", mowerVariant: ");
        stringBuilder.append(mowerVariant);
        stringBuilder.append(", bluetoothConnected: ");
        stringBuilder.append(bluetoothConnected);
        stringBuilder.append(", backendConnected: ");
        stringBuilder.append(backendConnected);
        return  stringBuilder.toString();

    }
}
