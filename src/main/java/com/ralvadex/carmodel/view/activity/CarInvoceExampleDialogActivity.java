/*
 * Shows the carmodel_activity_instruction layout in a window that closes from its close image or
 * by back navigation, not by touching outside. start and finish both pass carmodel_anim_do_nothing
 * for enter and exit, so the screen opens and closes without the default transition.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;

public class CarInvoceExampleDialogActivity extends FragmentActivity {


    public static void start(Activity context) {
        Intent i = new Intent(context, CarInvoceExampleDialogActivity.class);
        context.startActivity(i);
        context.overridePendingTransition(R.anim.carmodel_anim_do_nothing, R.anim.carmodel_anim_do_nothing);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.carmodel_anim_do_nothing, R.anim.carmodel_anim_do_nothing);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_instruction);
        // Touches outside the window do not dismiss it, which leaves the close image as the
        // on-screen way out.
        setFinishOnTouchOutside(false);

        ImageView imgClose = (ImageView) findViewById(R.id.carmodel_img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
