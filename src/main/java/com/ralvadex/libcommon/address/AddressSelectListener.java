package com.ralvadex.libcommon.address;

/**
 * The three addresses picked in an AddressView: birthplace, workplace and residence.
 */
public interface AddressSelectListener {
    void onAddressSelected(String birthProvince, String birthCity, String workProvince, String workCity, String workArea,
                           String realProvince, String realCity, String realArea);
}
