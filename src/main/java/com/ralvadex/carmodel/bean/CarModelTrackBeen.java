/*
 * Track record for one car serial, holding name, icon, id and dealer price strings; equality and
 * hashing depend only on arg_serial_id.
 */
package com.ralvadex.carmodel.bean;

public class CarModelTrackBeen {

    public String arg_serial_name;
    public String arg_serial_icon;
    public String arg_serial_id;
    public String arg_serial_dealerPrice;

    @Override
    public String toString() {
        // With name A and id 7 this gives {arg_serial_name='A', ..., arg_serial_id='7', ...}, and
        // a null field prints as 'null'.
        return "{" +
                "arg_serial_name='" + arg_serial_name + '\'' +
                ", arg_serial_icon='" + arg_serial_icon + '\'' +
                ", arg_serial_id='" + arg_serial_id + '\'' +
                ", arg_serial_dealerPrice='" + arg_serial_dealerPrice + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a subclass instance never equals a CarModelTrackBeen, even
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        CarModelTrackBeen that = (CarModelTrackBeen) o;

        // Two records with the same id are equal whatever their other fields, and two records with
        // null ids are equal to each other.
        return arg_serial_id != null ? arg_serial_id.equals(that.arg_serial_id) : that.arg_serial_id == null;

    }

    @Override
    public int hashCode() {
        // consistent with equals, which compares only arg_serial_id
        return arg_serial_id != null ? arg_serial_id.hashCode() : 0;
    }

    /**
     * Returns "" for a null id, while equals still treats a null id as different from "".
     */
    public String getArgSerialId() {
        return arg_serial_id == null ? "" : arg_serial_id;
    }
}
