package presenter2;

import android.os.Build;

/**
 * The device description that ConfigRegistry keeps: brand, model and serial as the system reports
 * them, and a label the app may set.
 */
public class ConfigDeviceInfo {
    private String label;
    private String brand;
    private String model;
    private String serial;

    /**
     * Reads brand, model and serial from the system again.
     */
    void refresh() {
        brand = Build.BRAND;
        model = Build.MODEL;
        serial = Build.SERIAL;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getSerial() {
        return serial;
    }
}
