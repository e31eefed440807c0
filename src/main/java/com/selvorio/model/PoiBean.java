/*
 * Mutable place record that can travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order (name, address, latitude,
 * longitude, type), because a Parcel is read back by position. Adding a field means changing both
 * places in step.
 */
package com.selvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一个地点：名称、地址、经纬度和类型（普通地点的类型为 null）
 */
public class PoiBean implements Parcelable {

    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private TypePoi typePoi;

    public PoiBean() {
    }

    protected PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // -1 表示没有类型
        int type = in.readInt();
        // Any negative number maps to null, and a non-negative one indexes TypePoi.values(), so
        // SUBWAY_LINE written as ordinal 1 reads back as values()[1]; reordering the TypePoi
        // constants changes how such numbers decode.
        typePoi = type < 0 ? null : TypePoi.values()[type];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(typePoi == null ? -1 : typePoi.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable readers look up this field to rebuild instances; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }
}
