/*
 * Copies the launch intent's extras into the matching CarSelectorActivity fields. Each key has its
 * own try block, so a missing or mistyped extra skips only its own field. String fields are cast
 * directly, while int fields accept either an Integer or a numeric String.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarSelectorActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
   @Override
   public void inject(Object target) {
      // If the intent has no extras, this is null, so every block below throws and is caught and
      // no field is assigned.
      Bundle extras = ((CarSelectorActivity)target).getIntent().getExtras();

      try {
         ((CarSelectorActivity)target).from = (String)extras.get("S_KEY_FROM");
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // The containsKey guard keeps the constructor's default when the key is absent.
         if(extras.containsKey("S_KEY_PARAMKEY")) {
            ((CarSelectorActivity)target).paramKey = (String)extras.get("S_KEY_PARAMKEY");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         Object level = extras.get("S_KEY_LEVEL");
         // A String such as "3" is parsed to 3. An absent key reaches the Integer cast as null and
         // throws, so the field keeps its previous value.
         if(level instanceof String) {
            ((CarSelectorActivity)target).level = Integer.parseInt((String)level);
         } else {
            ((CarSelectorActivity)target).level = ((Integer)level).intValue();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         Object saleState = extras.get("saleState");
         if(saleState instanceof String) {
            ((CarSelectorActivity)target).saleState = Integer.parseInt((String)saleState);
         } else {
            ((CarSelectorActivity)target).saleState = ((Integer)saleState).intValue();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         Object source = extras.get("source");
         if(source instanceof String) {
            ((CarSelectorActivity)target).source = Integer.parseInt((String)source);
         } else {
            ((CarSelectorActivity)target).source = ((Integer)source).intValue();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         ((CarSelectorActivity)target).chooseMasterId = (String)extras.get("chooseMasterId");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
