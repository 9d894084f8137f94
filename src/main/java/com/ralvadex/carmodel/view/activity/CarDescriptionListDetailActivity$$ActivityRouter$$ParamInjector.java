/*
 * Copies the newsId, sourceRequest and where extras of the detail activity's launching intent into
 * its fields. Each extra has its own try block, so a missing or bad one is printed and skipped
 * while the others still load.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarDescriptionListDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

        @Override
        public void inject(Object target) {
            CarDescriptionListDetailActivity ext = (CarDescriptionListDetailActivity) target;
            Bundle bundle = ext.getIntent().getExtras();

            try {
                // Both branches cast to String, so a value of any other type fails the cast and
                // leaves newsId as it was.
                Object obj = bundle.get("newsId");
          if (obj instanceof String) {
            ext.newsId = (String) obj;
          } else {
          ext.newsId = (java.lang.String)obj;
          }
            } catch (Exception e) {
e.printStackTrace();
            }
            

            try {
                // A String such as "1" is parsed to 1. A missing extra fails when the null Integer
                // is unboxed, which keeps the default of 0.
                Object obj = bundle.get("sourceRequest");
          if (obj instanceof String) {
            ext.sourceRequest = Integer.parseInt((String) obj);
          } else {
          ext.sourceRequest = (java.lang.Integer)obj;
          }
            } catch (Exception e) {
e.printStackTrace();
            }
            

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
