/*
 * Estimates whole-yuan car purchase costs and insurance premiums from flat fees,
 * percentage-of-price formulas and lookup tables. Level helpers turn seat counts, engine sizes,
 * exact price tiers and cover amounts into small indices. Each cost method switches on those
 * indices or applies a rate, and the total methods add the results. Several parameters named
 * displacement are passed to getSeatCountLevel and so act as seat counts. The remaining helpers
 * parse and format 千/万 amounts and percentages, and compute an equal-instalment monthly loan
 * payment. There is no shared state.
 */
package com.ralvadex.carmodel.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

public class CarCostUtils {
    /**
     * 车辆购置税
     *
     * @param carPrice   车辆含税销售价格,单位：元
     * @param carType    车辆类型
     * @param representB 当前品牌是否代表品牌
     *                   <br/>
     *                   实际为 1/1.13 X 10% * 车价
     */
    public static int calcPurchaseTax(int carPrice, String carType, boolean representB) {
        // The formula strips the 13% included in the price, then takes 10%: 113000 gives about
        // 10000. Types "2", "4" and "6" pay nothing only when representB is true. Otherwise the
        // type is ignored.
        int purchaseTax = 0;
        //车辆类型为2、4、6时免征车辆购置税
        if (representB) {
            if (!"2".equals(carType) && !"4".equals(carType) && !"6".equals(carType)) {
                purchaseTax = Math.round(carPrice / 1.13f * 0.1f);
            }
        } else {
            purchaseTax = Math.round(carPrice / 1.13f * 0.1f);
        }

        return purchaseTax;
    }

    /**
     * 车价不低于130万时加收的税费,为 1/1.13 X 10% * 车价
     */
    public static int calcLuxuryTax(int carPrice) {
        int luxuryTax = 0;
        // The threshold is inclusive, and the rate matches the purchase tax: 1300000 gives about
        // 115044.
        if (carPrice >= 1300000) {
            luxuryTax = Math.round(carPrice / 1.13f * 0.1f);
        }
        return luxuryTax;
    }

    /**
     * 车船使用税
     *
     * @param displace 排量
     * @return 车船使用税金额
     */
    public static int calcDisplacementTax(float displace) {
        int r = 0;
        // The engine size is first mapped to a level by getDisplacementLevel, so 1.5 falls in
        // level 2 and pays 350.
        switch (getDisplacementLevel(displace)) {
            case 0:
                r = 0;
                break;
            case 1:
                r = 250;
                break;
            case 2:
                r = 350;
                break;
            case 3:
                r = 400;
                break;
            case 4:
                r = 750;
                break;
            case 5:
                r = 1600;
                break;
            case 6:
                r = 2900;
                break;
            case 7:
                r = 4400;
                break;
        }
        return r;
    }

    /**
     * 按座位数等级取固定费用
     *
     * @param displacement 座位数
     */
    public static int calcRegistrationFee(int displacement) {
        int r = 0;
        // getSeatCountLevel returns only 0 or 1, so up to 6 seats pays 950 and more pays 1100.
        switch (getSeatCountLevel(displacement)) {
            case 0:
                r = 950;//小型车
                break;
            case 1:
                r = 1100;//中型车
                break;
        }
        return r;
    }

    /**
     * 强制交通保险
     *
     * @param displacement 座位数
     * @param carPrice     车价
     * @return 保险价格按照车的座位数和车价等级确定
     */
    public static int calcThirdPartyInsurance(int displacement, int carPrice) {
        // getPriceLevel recognises only exact tier prices. Any other price falls back to level 3.
        // Example: 200000 with 5 seats gives level 3 and seat level 0, so 1270.
        int carPriceLevel = getPriceLevel(carPrice);
        int seatCountLevel = getSeatCountLevel(displacement);
        int r = 0;
        switch (carPriceLevel) {
            case 0:
                r = seatCountLevel == 0 ? 710 : 659;
                break;
            case 1:
                r = seatCountLevel == 0 ? 1026 : 928;
                break;
            case 2:
                r = seatCountLevel == 0 ? 1169 : 1048;
                break;
            case 3:
                r = seatCountLevel == 0 ? 1270 : 1131;
                break;
            case 4:
                r = seatCountLevel == 0 ? 1434 : 1266;
                break;
            case 5:
                r = seatCountLevel == 0 ? 1721 : 1507;
                break;
            case 6:
                r = seatCountLevel == 0 ? 2242 : 1963;
                break;
        }
        return r;
    }

    /**
     * 商业基础险
     *
     * @param carPrice     车价
     * @param displacement 座位数
     */
    public static int calcCarDamageInsurance(int carPrice, int displacement) {
        int r = 0;
        int displacementLvl = getSeatCountLevel(displacement);

        // Up to 6 seats: 100000 * 0.0095 + 285 = 1235. More seats use the second rate, giving 1242
        // for the same price.
        if (displacementLvl == 0) {
            r = Math.round(carPrice * 0.0095f + 285.0f);

        } else if (displacementLvl == 1) {
            r = Math.round(carPrice * 0.009f + 342.0f);
        }
        return r;
    }

    /**
     * 新车第一年费用,为(商业基础险 + 强制交通保险)的20%
     *
     * @param carPrice        车价
     * @param displacement    座位数
     * @param displacementLvl 用于强制交通保险车价等级的车价
     */
    public static int calcFirstYearCost(int carPrice, int displacement, int displacementLvl) {
        // The third argument is passed as the price to calcThirdPartyInsurance, so it must be an
        // exact tier price. Example: 100000, 5 seats, tier 100000 gives (1235 + 1026) * 0.2 =
        // 452.2, rounded to 452.
        int costDamage = calcCarDamageInsurance(carPrice, displacement);
        int costDisplacement = calcThirdPartyInsurance(displacement, displacementLvl);
        return Math.round((costDamage + costDisplacement) * 0.2f);
    }

    /**
     * 第三者责任保险
     *
     * @param carPrice     车价
     * @param displacement 座位数
     */
    public static int calcThirdPartyLiability(int carPrice, int displacement) {
        int displacementLvl = getSeatCountLevel(displacement);
        int r = 0;
        // 100000 with up to 6 seats gives 490 + 120 = 610. More seats use 0.44% plus 140.
        if (displacementLvl == 0) {
            r = Math.round(carPrice * 0.0049f + 120.0f);
        } else {
            r = Math.round(carPrice * 0.0044f + 140.0f);
        }
        return r;
    }

    /**
     * 盗抢险
     *
     * @param carPice      车价
     * @param symbol       为0时按统一费率计算,否则按座位数等级计算
     * @param displacement 座位数
     */
    public static int calcTheftInsurance(int carPice, int symbol, int displacement) {
        int displacementLvl = getSeatCountLevel(displacement);
        int r = 0;
        // With symbol 0 the seat level is computed but not used. 100000 then gives 190.
        if (symbol == 0) {
            r = Math.round(carPice * 0.0019f);
        } else {
            if (displacementLvl == 0) {
                r = Math.round(carPice * 0.0031f);
            } else {
                r = Math.round(carPice * 0.003f);
            }
        }
        return r;
    }

    /**
     * 玻璃单独破碎险
     *
     * @param carPrice 车价
     *                 {@link CarCostUtils#calcThirdPartyLiability(int, int)}/ {@link CarCostUtils#calcCarDamageInsurance(int, int)}
     */
    public static int calcWindshieldInsurance(int carPrice) {
        // A flat 0.15% of the price, so 100000 gives 150.
        int r = Math.round(carPrice * 0.0015f);
        return r;
    }

    /**
     * 特殊险,为商业基础险的5%
     *
     * @param carPrice     车价
     * @param displacement 座位数
     *                     {@link CarCostUtils#calcCarDamageInsurance(int, int)}
     */
    public static int calcExtraInsurance(int carPrice, int displacement) {
        // Rounds twice, once inside calcCarDamageInsurance and once here: 1235 * 0.05 = 61.75,
        // which becomes 62.
        int r = Math.round(calcCarDamageInsurance(carPrice, displacement) * 0.05f);
        return r;
    }

    /**
     * 车上人员（乘客）责任保险
     *
     * @param carPrice 车价
     * @param diaBody  保额,取值2000/5000/10000/20000
     */
    public static int calcAccidentInsurance(int carPrice, int diaBody) {
        // Cover amounts not in the list map to level 1. The price bands are inclusive at 300000
        // and 500000. Example: price 250000 with cover 10000 gives level 2 in the first band, so
        // 760.
        int diaBody2 = getDownPaymentLevel(diaBody);
        int insuranceAmount = 0;
        if (carPrice <= 30 * 10000) {
            switch (diaBody2) {
                case 0:
                    insuranceAmount = 400;
                    break;
                case 1:
                    insuranceAmount = 570;
                    break;
                case 2:
                    insuranceAmount = 760;
                    break;
                case 3:
                    insuranceAmount = 1140;
                    break;
                default:
                    break;
            }
        } else if (carPrice <= 50 * 10000) {
            switch (diaBody2) {
                case 0:
                    insuranceAmount = 585;
                    break;
                case 1:
                    insuranceAmount = 900;
                    break;
                case 2:
                    insuranceAmount = 1170;
                    break;
                case 3:
                    insuranceAmount = 1780;
                    break;
                default:
                    break;
            }
        } else {
            switch (diaBody2) {
                case 0:
                    insuranceAmount = 850;
                    break;
                case 1:
                    insuranceAmount = 1100;
                    break;
                case 2:
                    insuranceAmount = 1500;
                    break;
                case 3:
                    insuranceAmount = 2250;
                    break;
                default:
                    break;
            }
        }
        return insuranceAmount;
    }

    /**
     * 车上人员责任保险（司机）
     *
     * @param displacement 座位数
     * @param sumInsured   保额
     *                     <p>
     *                     车辆座位
     *                     6座及以下为小型车,
     *                     6座以上为中型车,
     */
    public static int calcDriverInsurance(int displacement, int sumInsured) {
        int r = 0;
        int cc = getSeatCountLevel(displacement);
        if (cc == 0) {
            // Up to 6 seats pays 0.42% of the sum insured, so 10000 gives 42. More seats pay 0.4%.
            r = Math.round(sumInsured * 0.0042f);
        } else {
            r = Math.round(sumInsured * 0.004f);
        }
        return r;
    }

    /**
     * 按乘客座位数(座位数 - 1)计算的保险费用
     *
     * @param carcapacity          座位数
     * @param someBusinessInsurace 保额
     */
    public static int calcMaintenanceFee(int carcapacity, int someBusinessInsurace) {
        // The seat level is taken before 0 is replaced by 5. That is harmless, because 0 and 5
        // both map to level 0.
        int carcapacity2 = getSeatCountLevel(carcapacity);
        int r = 0;
        if (carcapacity == 0) carcapacity = 5;// 座位数为0时按5座计算
        if (carcapacity2 == 0) {
            // Multiplies by the passenger count, seats minus one. Example: 5 seats with cover
            // 10000 gives 10000 * 0.0027 * 4 = 108.
            r = Math.round(someBusinessInsurace * 0.0027f * (carcapacity - 1));
        } else {
            r = Math.round(someBusinessInsurace * 0.0026f * (carcapacity - 1));
        }
        return r;
    }

    //----------------------------------外部导用--------------------------------------------------------------

    /**
     * 车购置费
     *
     * @param salePrice              车辆含税销售价格,单位：元
     * @param displacement           座位数
     * @param selfDrivingPrice       排量
     * @param carType                车辆类型
     * @param isRepresentBrandSeries 当前品牌是否代表品牌
     * @return 总费用
     */
    public static int calcTotalPurchaseCost(int salePrice, String carType, int displacement, float selfDrivingPrice, boolean isRepresentBrandSeries) {
        // Example: price 113000, type "1", 5 seats, 1.5 engine size and a representative brand.
        // That gives 10000 + 950 + 350 + 500 + 0 = 11800.
        int registrationFee = calcRegistrationFee(displacement);
        int dispalcementTax = calcDisplacementTax(selfDrivingPrice);
        int serviceCharge = getServiceCharges();//服务费
        int purchaseTax = calcPurchaseTax(salePrice, carType, isRepresentBrandSeries);
        int luxury = calcLuxuryTax(salePrice);
        return purchaseTax + registrationFee + dispalcementTax + serviceCharge + luxury;
    }

    /**
     * 保险费
     *
     * @param salePrice             车价
     * @param displacement          座位数
     * @param selfDrivingPrice      用于强制交通保险车价等级的车价
     * @param carType               盗抢险的计算方式标识
     * @param insuredAmount         车上人员（乘客）责任保险保额
     * @param securedVehiclesNumber 车上人员责任保险(司机)保额
     * @param maintenanceFee        按乘客座位数计算的保险保额
     */
    public static int calcTotalInsuranceCost(int salePrice, int displacement, int selfDrivingPrice, int carType, int insuredAmount, int securedVehiclesNumber, int maintenanceFee) {
        //1.强制交通保险
        int a = calcThirdPartyInsurance(displacement, selfDrivingPrice);
        //2.商业基础险
        int b = calcCarDamageInsurance(salePrice, displacement);
        //3.新车第一年费用
        int c = calcFirstYearCost(salePrice, displacement, selfDrivingPrice);
        //4.第三者责任保险
        int d = calcThirdPartyLiability(salePrice, displacement);
        //5.盗抢险
        int e = calcTheftInsurance(salePrice, carType, displacement);
        //6.玻璃单独破碎险
        int f = calcWindshieldInsurance(salePrice);
        //7.特殊险
        int g = calcExtraInsurance(salePrice, displacement);
        //8.车上人员（乘客）责任保险
        int h = calcAccidentInsurance(salePrice, insuredAmount);
        //9.车上人员责任保险（司机）
        int i = calcDriverInsurance(displacement,securedVehiclesNumber);
        //10.按乘客座位数计算的保险
        int j = calcMaintenanceFee(displacement, maintenanceFee);

        // c already contains 20% of a + b, so the compulsory and base premiums are counted at 120%
        // in this total. The int carType is the theft-rate symbol, and selfDrivingPrice must be an
        // exact tier price.
        return a + b + c + d + e + f + g+h+i+j;
    }

    /**
     * 第一年保险费用
     *
     * @param carPrice              车价
     * @param displacement          座位数
     * @param insuredAmount         用于强制交通保险车价等级的车价
     * @param securedVehiclesNumber 车上人员责任保险(司机)保额
     * @param maintenanceFee        按乘客座位数计算的保险保额
     */
    public static int calcFirstYearInsurance(int carPrice, int displacement, int insuredAmount, int securedVehiclesNumber, int maintenanceFee) {
        // Sums a subset of the full total: compulsory, base, first-year surcharge, driver and
        // per-passenger cover. insuredAmount is used as the tier price.
        return calcThirdPartyInsurance(displacement, insuredAmount) + calcCarDamageInsurance(carPrice, displacement)
                + calcFirstYearCost(carPrice, displacement, insuredAmount) + calcDriverInsurance(displacement, securedVehiclesNumber)
                + calcMaintenanceFee(displacement, maintenanceFee);
    }

    /**
     * Example: price 100000, 5 seats, tier 100000 gives 1026 + 1235 + 452 = 2713.
     */
    public static int calcTrafficInsurance(int carPrice, int displacement, int insuredAmount) {
        //1.交强险(强制)
        int a = calcThirdPartyInsurance(displacement, insuredAmount);
        //2.商业险(基础)
        int b = calcCarDamageInsurance(carPrice, displacement);
        //3.新车第一年费用
        int c = calcFirstYearCost(carPrice, displacement, insuredAmount);

        return a + b + c;
    }

//---------------------------------------等级计算-------------------------------------------------

    /**
     * 服务费
     */
    public static int getServiceCharges() {
        // A fixed service fee of 500 that does not depend on the car.
        return 500;

    }

    /**
     * 车价等级
     */
    public static int getPriceLevel(int carPrice) {
        // Matches exact equality only. Every unlisted price gets the default 3, which is also the
        // level for 200000.
        int carPriceLevel = 3;
        if (carPrice == 5 * 10000) {
            carPriceLevel = 0;
        } else if (carPrice == 10 * 10000) {
            carPriceLevel = 1;
        } else if (carPrice == 15 * 10000) {
            carPriceLevel = 2;
        } else if (carPrice == 20 * 10000) {
            carPriceLevel = 3;
        } else if (carPrice == 30 * 10000) {
            carPriceLevel = 4;
        } else if (carPrice == 50 * 10000) {
            carPriceLevel = 5;
        } else if (carPrice == 100 * 10000) {
            carPriceLevel = 6;
        }
        return carPriceLevel;
    }

    /**
     * 排量等级
     */
    public static int getDisplacementLevel(float displacement) {
        // Each band includes its upper bound, so 2.0 is level 3 and 2.01 is level 4. NaN matches
        // no branch and keeps the default 2.
        int l = 2;

        if (displacement <= 0) {
            l = 0;
        } else if (displacement > 0 && displacement <= 1) {
            l = 1;
        } else if (displacement > 1 && displacement <= 1.6) {
            l = 2;
        } else if (displacement > 1.6 && displacement <= 2) {
            l = 3;
        } else if (displacement > 2 && displacement <= 2.5) {
            l = 4;
        } else if (displacement > 2.5 && displacement <= 3) {
            l = 5;
        } else if (displacement > 3 && displacement <= 4) {
            l = 6;
        } else if (displacement > 4) {
            l = 7;
        }
        return l;
    }

    /**
     * 座位数等级
     */
    public static int getSeatCountLevel(int displacement) {
        // Any count up to 6, including 0 or negative values, is level 0. Anything larger is level
        // 1.
        int l = 1;
        if (displacement <= 6) {
            l = 0;
        }
        return l;
    }

    /**
     * 车上人员（乘客）保额等级
     */
    public static int getDownPaymentLevel(int diaBody) {
        // The int is compared with exact double products (2000.0, 5000.0, 10000.0, 20000.0).
        // Unlisted amounts return 1, the same level as 5000.
        int symbol = 1;
        if (diaBody == 0.2 * 10000) {
            symbol = 0;
        } else if (diaBody == 0.5 * 10000) {
            symbol = 1;
        } else if (diaBody == 1 * 10000) {
            symbol = 2;
        } else if (diaBody == 2 * 10000) {
            symbol = 3;
        }
        return symbol;
    }

    /**
     * 行驶公里等级
     */
    public static int getMileageLevel(int mileage) {
        // Exact matches for 10000 to 40000 give levels 0 to 3. Any other value gives 1.
        int symbol = 1;
        if (mileage == 1 * 10000) {
            symbol = 0;
        } else if (mileage == 2 * 10000) {
            symbol = 1;
        } else if (mileage == 3 * 10000) {
            symbol = 2;
        } else if (mileage == 4 * 10000) {
            symbol = 3;
        }
        return symbol;
    }

    /**
     * 年平均行驶公里等级
     */
    public static int getAnnualMileageLevel(int mileage) {
        // Same mapping as getMileageLevel, extended so 50000 gives level 4. Unlisted values give
        // 1.
        int symbol = 1;
        if (mileage == 1 * 10000) {
            symbol = 0;
        } else if (mileage == 2 * 10000) {
            symbol = 1;
        } else if (mileage == 3 * 10000) {
            symbol = 2;
        } else if (mileage == 4 * 10000) {
            symbol = 3;
        } else if (mileage == 5 * 10000) {
            symbol = 4;
        }
        return symbol;
    }


//----------------------------------------- 提供工具方法 -------------------------------------------------------

    public static int parseAmount(String s) {
        // Drops the last character and appends zeros as text before parsing: "5万" becomes "50000"
        // and "2千" becomes "2000". Any other suffix returns 0. An empty string fails in substring.
        // A decimal prefix such as "1.5" makes Integer.valueOf throw NumberFormatException.
        int r = 0;
        String digits = s.substring(0, (s.length() - 1));
        if (s.endsWith("千")) {
            r = Integer.valueOf(digits + "000");
        } else if (s.endsWith("万")) {
            r = Integer.valueOf(digits + "0000");
        }
        return r;
    }

    public static String formatWanQian(int carPrice) {
        // Integer division truncates: 15000 gives "1万" and 9500 gives "9千". Exact multiples
        // round-trip through parseAmount.
        return carPrice < 10000 ? carPrice / 1000 + "千" : carPrice / 10000 + "万";
    }

    /**
     * 格式化三位金额符号(3,000,........)
     */
    public static String formatAmount(int amount) {
        // Uses the default locale's grouping symbol. 3000000 gives "3,000,000" where that symbol
        // is a comma.
        return new DecimalFormat("#,###").format(amount);
    }

    /**
     * 转换百分比为double
     */
    public static double parsePercent(String s) {
        try {
            // The percent parser divides by 100. "2.505%" gives a Double of 0.02505, while "100%"
            // gives a Long of 1. A parse failure is printed and falls through to 0.
            Number n = NumberFormat.getPercentInstance().parse(s);
            if (n instanceof Double) {
                return (Double) n;
            } else if (n instanceof Long) {
                return n.doubleValue();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0D;
    }

    /**
     * @param carPrice     元,汽车系列最小指导价
     * @param downRate     首付比例,eg:二成
     * @param interestRate 利息,eg:利息:2.505%
     * @param totalPeriod  单位:月
     * @return 月供金额, 单位:元
     * 月供(等额本息)=贷款总本金*月利息*（月利息+1）^贷款总月数/{[（月利息+1）^贷款总月数]-1}
     */
    public static int calcMonthlyPayment(int carPrice, String downRate, String interestRate, double totalPeriod) {
        double r = 0;
        double d = parsePercent(interestRate);
        // Converts the annual rate to a monthly rate, and the principal is the price times (1 -
        // down share). Example: 100000, "20%", "6%", 12 months gives o = 0.005 and a principal of
        // 80000. 80000 * 0.005 * 1.0617 / 0.0617 is about 6885.
        double o = d / 12;
        double f = parsePercent(downRate);
        // Any rate that parses to zero takes the interest-free path; with o at 0 the annuity formula
        // below would be 0/0. For example, a principal of 80000 over 12 months gives about 6667.
        if (o == 0) r = carPrice * (1 - f) / totalPeriod;//月供(免息)=贷款总本金/贷款总月数
        else {
            r = carPrice * (1 - f) * o * Math.pow(o + 1, totalPeriod) / (Math.pow(o + 1, totalPeriod) - 1);//月供(普通)=贷款总本金*月利息*（月利息+1）^贷款总月数/{[（月利息+1）^贷款总月数]-1}
        }
        // Math.round on a double returns a long, so it is narrowed back to int.
        return (int) Math.round(r);
    }
}
