/*
 * Holds engine and electric figures for one entry. Every field is a String and nothing here parses
 * them, so units travel with the text and an unset value stays null.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

public class EngineDataBeen {
    /***
     * 整车功率
     */
    public String integratedPower;
    /***
     * 整车扭矩
     */
    public String integratedTorque;
    public String electricPeakpower;
    public String engineMaxTorque;

    /***
     * 压缩比
     */
    public String engineCompressRat;
    /***
     * 进气形式
     */
    public String engineInhaleType;
    /***
     * 补能方式
     */
    public String oilSupplyType;
    /***
     * 纯电续航
     */
    public String maxMileage;
    public String chargeTime;
    public String maxTorque;
    public String batteryCapacity;
    public String powerConsumption;
    public String title;
}
