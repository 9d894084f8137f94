/*
 * Callback for loading the track list: start, loaded with the list, or error.
 */
package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.bean.CarModelTrackBeen;

import java.util.ArrayList;

public interface TrackListCallback {
    void onTrackStart();
    void onTrackLoaded(ArrayList<CarModelTrackBeen> list);
    void onTrackError();

}
