package com.drarono.viewmodel.carmodel.model;

/**
 * A VR picture of a car: its cover image and the page that shows it.
 */
public interface IVRItemBean {
    String getImage();

    String getUrl();
}
