/*
 * Turns a latitude/longitude pair into a Chinese-locale address string with the platform Geocoder,
 * returning an empty string when nothing is found or the lookup throws IOException.
 */
package com.wh.cgplatform.utils;

import android.location.Address;
import android.location.Geocoder;

import com.wh.cgplatform.MyApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class RarpUtils {


    public String convertAddress(double la, double lo) {
        String add = "";
        Geocoder geocoder = new Geocoder(MyApplication.getContext(), Locale.CHINESE);
        try {
            List<Address> addList = geocoder.getFromLocation(la, lo, 1);
            // 查不到所给坐标附近的地址时返回空字符串
            if (addList == null || addList.isEmpty()) {
                return add;
            }
            Address address = addList.get(0);
            if (address.getMaxAddressLineIndex() >= 2) {
                add = address.getAddressLine(1) + address.getAddressLine(2);
            } else if (address.getMaxAddressLineIndex() == 1) {
                add = address.getAddressLine(1);
            } else if (address.getMaxAddressLineIndex() == 0) {
                add = address.getAddressLine(0);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }

        return add;
    }

}
