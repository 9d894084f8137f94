/*
 * Registers the login component with the bundle framework: bind initializes LoginApp with the
 * application, and onAppEvent marks every incoming event consumed, then calls
 * LoginEventHandler.handle only when the event code is 1007.
 */
package com.drarono;

import android.app.Application;

import com.drarono.autoeasy.module.login.LoginApp;
import com.drarono.autoeasy.module.login.widget.LoginEventHandler;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.annotation.Priority;
import com.drarono.bundleforbundle.event.AppEvent;

@BundleInfo(id = "1001",
        name = "login",
        version = "1.0",
        description = "登录注册组件",
        minVersion = "1.0",
        priority = Priority.HIGH)
public class LoginBundle implements IBundle {
    @Override
    public void bind(Application application, boolean recoveringAfterDeath) {
        LoginApp.init(application, recoveringAfterDeath);
    }

    @Override
    public void onAppEvent(AppEvent event) {
        // Consumption happens before the code check, so events with any other code are consumed as
        // well, with no handler run for them.
        event.consume();

        if (event.getCode() == 1007) {
            LoginEventHandler.handle();
        }
    }

    @Override
    public void unbind() {

    }
}
