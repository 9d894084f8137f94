/*
 * Copies the where extra from the list activity's launching intent into its where field, parsing
 * it when it arrives as a String. A missing bundle or extra, or a value that cannot be parsed,
 * throws inside the try, is printed and leaves the default of 1.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarDescriptionListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

        @Override
        public void inject(Object target) {
            CarDescriptionListActivity ext = (CarDescriptionListActivity) target;
            Bundle bundle = ext.getIntent().getExtras();

            try {
                Object obj = bundle.get("where");
          if (obj instanceof String) {
            ext.where = Integer.parseInt((String) obj);
          } else {
          ext.where = (java.lang.Integer)obj;
          }
            } catch (Exception e) {
e.printStackTrace();
            }
            
        }
}
