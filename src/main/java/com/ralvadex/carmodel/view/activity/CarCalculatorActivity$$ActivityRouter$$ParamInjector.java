/*
 * Copies the calculator's launch extras into the matching CarCalculatorActivity fields: three
 * strings for car id, name and serial id, and three int prices. Each field is read in its own try
 * block. A missing, mistyped or unparsable extra therefore leaves only that field at its current
 * value, and the other fields are still read.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarCalculatorActivity$$ActivityRouter$$ParamInjector implements ParamInjector{

    @Override
    public void inject(Object o) {
        CarCalculatorActivity arg = (CarCalculatorActivity)o;
        Bundle extra = arg.getIntent().getExtras();
        try{
            arg.carId =  (String)extra.get("carCalCarId");
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            arg.carName =  (String)extra.get("carCalCarName");
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            arg.serialId =  (String)extra.get("carCalCarSerialId");
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            // Price extras may arrive as an Integer or as a numeric String, so "150000" is parsed
            // to 150000. A missing key gives null, whose unboxing to int throws; the exception is
            // caught and the field stays unchanged.
            Object object = (Object) extra.get("CAR_CAL_CAR_NAKED_PRICE");
            if (object instanceof String) {
                object = Integer.parseInt((String) object);
            }
            arg.nakedPrice = (int) object;
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            Object object = (Object) extra.get("CAR_CAL_CAR_GUIDE_PRICE");
            if (object instanceof String) {
                object = Integer.parseInt((String) object);
            }
            arg.guidePrice = (int) object;
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            Object object = (Object) extra.get("CAR_CAL_CAR_NATION_PRICE");
            if (object instanceof String) {
                object = Integer.parseInt((String) object);
            }
            arg.nationPrice = (int) object;
        }catch(Exception e){
            e.printStackTrace();
        }

    }
}
