package com.ralvadex.libcommon.address;

/**
 * The three addresses chosen in an AdrDialog: birthplace, workplace and residence.
 */
public interface AddressResultListener {
    void onAddressResult(String birthProvince, String birthCity, String workProvince, String workCity, String workArea,
                         String realProvince, String realCity, String realArea);
}
