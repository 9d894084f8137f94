package com.ralvadex.libcommon.tools;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's operator, named from its SIM's MCC and MNC, and the id the device is known by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoTest {
    private Application app;
    private TelephonyManager telephony;

    @Before
    public void freshDeviceInfo() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // The instance keeps the context of whichever earlier case first asked for it.
        Field instance = DeviceInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void theOperatorIsNamedFromTheSimsCode() {
        shadowOf(telephony).setSimOperator("46001");
        assertEquals("中国联通", DeviceInfo.getInstance().getOperatorName());
        shadowOf(telephony).setSimOperator("310260");
        assertEquals("未知", DeviceInfo.getInstance().getOperatorName());
    }

    @Test
    public void aWithheldSimSerialLeavesTheDeviceKnownByItsAndroidId() {
        // Without READ_PHONE_STATE the SIM serial is refused with a SecurityException.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        assertEquals("9774d56d682e549c", DeviceInfo.getInstance().getTrimmedDeviceId());
    }
}
