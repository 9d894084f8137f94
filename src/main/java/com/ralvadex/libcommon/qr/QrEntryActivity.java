// Stand-in screen for the QR code scanner: scanning needs the camera, a device that this build
// does not drive, so the page only says that scanning is unavailable.
package com.ralvadex.libcommon.qr;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.ralvadex.libcommon.R;

public class QrEntryActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.router_qr_unavailable);
        setContentView(text);
    }
}
