package com.example.administrator.huaxinsiproject.location;

import java.io.Serializable;

/**
 * A geocoding result, Serializable so that UserController can store it. On the reverse path city
 * holds the city code and cityname the name.
 */
public class PositionEntity implements Serializable {
    public String address;
    public String city;
    public String cityCode;
    /**
     * Keep the field names as they are. This class has no serialVersionUID, so renaming a field
     * breaks objects already stored.
     */
    public double latitue;
    public double longitude;
    public String province;
    public String cityname;
    public String district;
    public String formatAddress;
    public String building;
    public String neighborhood;
    public String township;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        // Returns cityname, not city, which may hold a city code.
        return cityname;
    }

    public String getDistrict() {
        return district;
    }

    // The township is AMap's street-level (乡镇街道) name.
    public String getStreet() {
        return township;
    }
}
