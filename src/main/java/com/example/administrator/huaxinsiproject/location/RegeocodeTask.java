/*
 * Runs AMap address lookups in both directions and hands the outcome to an OnLocationGetListener
 * as a PositionEntity. search(latitude, longitude) turns coordinates into an address, and
 * search(city, address) turns an address into coordinates. Both calls are asynchronous, and
 * GeocodeSearch reports back through the two callbacks of this class. Both callbacks deliver
 * through onRegecodeGet and drop the result when no listener is set, so set the listener before
 * searching.
 */
package com.example.administrator.huaxinsiproject.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Radius passed with every reverse lookup around the given point.
     */
    private final static float SEARCH_RADIUS = 50;

    /**
     * Created once per task with this object registered as its listener, so every result of this
     * task comes back to the callbacks below.
     */
    private GeocodeSearch mGeocodeSearch;

    private OnLocationGetListener mOnLocationGetListener;

    /**
     * Holds only the latest forward query; each address search replaces it.
     */
    private GeocodeQuery mGeocodeQuery;

    public RegeocodeTask(Context pContext) {
        mGeocodeSearch = new GeocodeSearch(pContext);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    public void search(double pLatitude, double pLongitude) {
        // GeocodeSearch.AMAP declares the point's coordinates to be in AMap's coordinate type.
        RegeocodeQuery regecodeQuery = new RegeocodeQuery(new LatLonPoint(pLatitude, pLongitude), SEARCH_RADIUS, GeocodeSearch.AMAP);
        // Returns at once; the result arrives later in onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(regecodeQuery);
    }

    public void search(String cityname, String specificAddr) {
        // The address text is the place name being looked up, and cityname limits the search to
        // that city.
        mGeocodeQuery = new GeocodeQuery(specificAddr, cityname);
        // Returns at once; the result arrives later in onGeocodeSearched.
        mGeocodeSearch.getFromLocationNameAsyn(mGeocodeQuery);
    }

    public void setOnLocationGetListener(
            OnLocationGetListener pOnLocationGetListener) {
        mOnLocationGetListener = pOnLocationGetListener;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // As in onRegeocodeSearched, a failed search (any code but 1000) may bring a null result.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getGeocodeAddressList() != null
                && !result.getGeocodeAddressList().isEmpty()) {
            // Only the first address in the list is used; any further matches are ignored.
            if (mOnLocationGetListener != null) {
                GeocodeAddress geocodeAddress = result.getGeocodeAddressList()
                        .get(0);
                PositionEntity entity = new PositionEntity();
                entity.address = geocodeAddress.getFormatAddress(); // 地址名称
                entity.city = geocodeAddress.getCity(); // 地址城市
                // On this forward path cityCode comes from getAdcode and city holds the city name;
                // the reverse path below puts getCityCode into city and leaves cityCode unset.
                entity.cityCode = geocodeAddress.getAdcode(); // 区号
                entity.latitue = geocodeAddress.getLatLonPoint()
                        .getLatitude(); // 纬度
                entity.longitude = geocodeAddress.getLatLonPoint()
                        .getLongitude(); // 经度
                mOnLocationGetListener.onRegecodeGet(entity);
            }
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeReult, int rCode) {
        // A non-success code, a null result or a null address ends the call without reaching the
        // listener.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeReult != null) {
                if (regeocodeReult.getRegeocodeAddress() != null) {
                    if (mOnLocationGetListener != null) {
                        String address = regeocodeReult.getRegeocodeAddress()
                                .getFormatAddress();
                        // city receives the city code, while the city name goes into cityname.
                        String city = regeocodeReult.getRegeocodeAddress()
                                .getCityCode();
                        String province = regeocodeReult.getRegeocodeAddress()
                                .getProvince();
                        String cityname = regeocodeReult.getRegeocodeAddress()
                                .getCity();
                        String district = regeocodeReult.getRegeocodeAddress()
                                .getDistrict();
                        // Holds the same value as address above, so both fields carry identical
                        // text.
                        String formatAddress = regeocodeReult
                                .getRegeocodeAddress().getFormatAddress();
                        String building = regeocodeReult.getRegeocodeAddress()
                                .getBuilding();
                        String neighborhood = regeocodeReult
                                .getRegeocodeAddress().getNeighborhood();
                        String township = regeocodeReult.getRegeocodeAddress()
                                .getTownship();
                        // Province, district, building, neighborhood and township are filled only
                        // on this reverse path, and latitude and longitude are not set here.
                        PositionEntity entity = new PositionEntity();

                        entity.address = address;
                        entity.city = city;
                        entity.province = province;
                        entity.cityname = cityname;
                        entity.district = district;
                        entity.formatAddress = formatAddress;
                        entity.building = building;
                        entity.neighborhood = neighborhood;
                        entity.township = township;
                        if (mOnLocationGetListener != null) {
                            mOnLocationGetListener.onRegecodeGet(entity);
                        }
                    }
                }
            }
        }
    }

}
