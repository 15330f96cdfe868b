package com.ralravo.dss.amc.blelib.domain.site

import android.os.Parcel
import android.os.Parcelable

/**
 * A site map coordinate. The copy constructor gives a new object, so moving the copy leaves the
 * source unchanged.
 */
data class Point(var x: Long, var y: Long) : Parcelable {

    constructor(other: Point) : this(other.x, other.y)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(x)
        dest.writeLong(y)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Point> = object : Parcelable.Creator<Point> {
            override fun createFromParcel(source: Parcel) = Point(source.readLong(), source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<Point>(size)
        }
    }
}
