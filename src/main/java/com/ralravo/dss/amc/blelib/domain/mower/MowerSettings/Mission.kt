package com.ralravo.dss.amc.blelib.domain.mower.MowerSettings

import android.os.Parcel
import android.os.Parcelable

/**
 * A mowing mission. The fields are public so that SystematicMission can copy them, and the
 * getters and setters below serve Java callers. The area id and name are one value, kept in
 * [area], so a copy that shares the area keeps it too.
 */
open class Mission @JvmOverloads constructor(
    @JvmField val id: Long,
    @JvmField var name: String? = null
) : Parcelable {

    @JvmField
    var area = Area()

    @JvmField
    var cuttingHeight = 0

    @JvmField
    var missionType: MissionType? = null

    var areaId: String?
        get() = area.id
        set(value) {
            area.id = value
        }

    var areaName: String?
        get() = area.name
        set(value) {
            area.name = value
        }

    /**
     * The copy shares the area object with the source, as SystematicMission does.
     */
    constructor(other: Mission) : this(other.id, other.name) {
        area = other.area
        cuttingHeight = other.cuttingHeight
        missionType = other.missionType
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()) {
        area.id = parcel.readString()
        area.name = parcel.readString()
        area.polygonData = parcel.readString()
        cuttingHeight = parcel.readInt()
        missionType = parcel.readSerializable() as MissionType?
    }

    fun getId() = id

    fun getName() = name

    fun setName(name: String?) {
        this.name = name
    }

    fun getArea() = area

    fun getCuttingHeight() = cuttingHeight

    fun setCuttingHeight(cuttingHeight: Int) {
        this.cuttingHeight = cuttingHeight
    }

    fun setMissionType(missionType: MissionType?) {
        this.missionType = missionType
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(area.id)
        dest.writeString(area.name)
        dest.writeString(area.polygonData)
        dest.writeInt(cuttingHeight)
        dest.writeSerializable(missionType)
    }

    class Area {
        var id: String? = null
        var name: String?
            get() = id
            set(value) {
                id = value
            }

        @JvmField
        var polygonData: String? = null
    }

    enum class MissionType {
        DEFAULT, SYSTEMATIC, RANDOM, DIGITAL_ZONE
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mission> = object : Parcelable.Creator<Mission> {
            override fun createFromParcel(source: Parcel) = Mission(source)

            override fun newArray(size: Int) = arrayOfNulls<Mission>(size)
        }
    }
}
