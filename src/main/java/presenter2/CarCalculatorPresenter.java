/*
 * Builds the cost breakdown shown by the car calculator activity and totals it for cash and loan
 * purchases. createPayDetails and createTaxDetails turn the info bean into two ordered lists of
 * line items: ten insurance items and five tax and fee items. Their payments come from
 * CarCostUtils and their labels from the view's string resources. The update methods recompute
 * those items by list position, so they rely on the order the create methods used. The state flags
 * on insurance items decide what totalSelectedPayment counts, and that sum feeds the
 * first-payment, total-cost and difference figures; the load methods start network requests whose
 * results go to the view.
 */
package presenter2;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarCalculatePayDetailBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarCalculatorModel;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CarCostUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.libcommon.tools.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passed in is used for two jobs: every label is read through it, and it receives the
 * results of most load requests.
 */
public class CarCalculatorPresenter extends BasePresenter<CarCalculatorActivity> {

    /**
     * Created in the constructor and used only by loadSerialMinPrice; the other loads go through
     * model singletons.
     */
    private SummarizeModel summarizeModel;

    public CarCalculatorPresenter(CarCalculatorActivity carCalculatorActivity) {
        super(carCalculatorActivity);
        summarizeModel = new SummarizeModel();
    }

    /**
     * The item order fixes the indices that setBasicItemStates, setOptionalItemStates and
     * updatePayments test, so a new item or a reorder must be matched there. Every item starts
     * with state 0, so a fresh list counts all ten payments. The fourth constructor argument is
     * true for exactly the five items whose second text is non-empty: the coverage-amount items
     * and the glass item.
     */
    public List<CarCalculatePayDetailBean> createPayDetails(CarCalculatorInfoBean carCalculatorInfoBean) {
        List<CarCalculatePayDetailBean> payDetails = new ArrayList<>();
        CarCalculatePayDetailBean thirdPartyInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_third_insurance),
                view.getString(R.string.carmodel_s_payment, CarCostUtils.formatWanQian(carCalculatorInfoBean.getThirdInsuredAmount())),
                calcThirdInsurance(carCalculatorInfoBean), true, 0);
        CarCalculatePayDetailBean carDamageInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_loss_insurance), "",
                calcLossInsurance(carCalculatorInfoBean), false, 0);
        CarCalculatePayDetailBean thirdInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_exclude_insurance), "",
                calcExcludeInsurance(carCalculatorInfoBean), false, 0);
        CarCalculatePayDetailBean theftInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_steal_insurance), "",
                calcStealInsurance(carCalculatorInfoBean), false, 0);
        // A glass type of 0 gives the inner-glass label and any other value the outer-glass label;
        // the same type is also passed into calcGlassInsurance.
        CarCalculatePayDetailBean windshieldInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_glass_insurance),
                carCalculatorInfoBean.getGlassType() == 0 ? view.getString(R.string.carmodel_s_inner_glass) : view.getString(R.string.carmodel_s_outer_glass),
                calcGlassInsurance(carCalculatorInfoBean), true, 0);
        CarCalculatePayDetailBean windshieldSelectiveInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_burning_insurance), "",
                calcBurningInsurance(carCalculatorInfoBean), false, 0);
        CarCalculatePayDetailBean extraInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_wade_insurance), "",
                calcWadeInsurance(carCalculatorInfoBean), false, 0);
        CarCalculatePayDetailBean carNickInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_nick_insurance),
                view.getString(R.string.carmodel_s_payment, CarCostUtils.formatWanQian(carCalculatorInfoBean.getCarNickInsureAmount())),
                calcNickInsurance(carCalculatorInfoBean), true, 0);
        CarCalculatePayDetailBean driverInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_driver_insurance),
                view.getString(R.string.carmodel_s_payment, CarCostUtils.formatWanQian(carCalculatorInfoBean.getDriverInsureAmount())),
                calcDriverInsurance(carCalculatorInfoBean), true, 0);
        CarCalculatePayDetailBean passengerDriverInsurance = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_passenger_insurance),
                view.getString(R.string.carmodel_s_payment, CarCostUtils.formatWanQian(carCalculatorInfoBean.getPassengerInsureAmount())),
                calcPassengerInsurance(carCalculatorInfoBean), true, 0);
        // Insertion order here defines index 0 to 9, which later code relies on.
        payDetails.add(thirdPartyInsurance);
        payDetails.add(carDamageInsurance);
        payDetails.add(thirdInsurance);
        payDetails.add(theftInsurance);
        payDetails.add(windshieldInsurance);
        payDetails.add(windshieldSelectiveInsurance);
        payDetails.add(extraInsurance);
        payDetails.add(carNickInsurance);
        payDetails.add(driverInsurance);
        payDetails.add(passengerDriverInsurance);
        return payDetails;
    }

    // state 0 marks an item whose payment is counted, 1 an item left out
    public void clearStates(List<CarCalculatePayDetailBean> payDetails) {
        for (int i = 0; i < payDetails.size(); i++) {
            payDetails.get(i).setState(0);
        }
    }

    /**
     * Counts only the items at indices 0, 1 and 2 and excludes the rest. With the ten-item list, 3
     * items get state 0 and 7 get state 1. A shorter list is handled without error, since only
     * existing indices are set.
     */
    public void setBasicItemStates(List<CarCalculatePayDetailBean> payDetails) {
        for (int i = 0; i < payDetails.size(); i++) {
            if (i == 0 || i == 1 || i == 2) {
                payDetails.get(i).setState(0);
            } else {
                payDetails.get(i).setState(1);
            }
        }
    }

    /**
     * Same as setBasicItemStates but also counts indices 8 and 9, the driver and passenger items.
     * For ten items that gives five counted and five left out.
     */
    public void setOptionalItemStates(List<CarCalculatePayDetailBean> payDetails) {
        for (int i = 0; i < payDetails.size(); i++) {
            if (i == 0 || i == 1 || i == 2 || i == 8 || i == 9) {
                payDetails.get(i).setState(0);
            } else {
                payDetails.get(i).setState(1);
            }
        }
    }

    /**
     * Any state other than 0 is skipped, so the tax items, which are built with state -1, would
     * never count if passed here. An empty list gives 0.
     */
    public int totalSelectedPayment(List<CarCalculatePayDetailBean> payDetails) {
        int sum = 0;
        for (int i = 0; i < payDetails.size(); i++) {
            if (payDetails.get(i).getState()==0) {
                sum += payDetails.get(i).getPayment();
            }
        }
        return sum;
    }

    /**
     * Recomputes each payment from the bean by position, using the same calc methods as
     * createPayDetails. It sets only the payment, so states chosen by the user survive a
     * recompute. Indices past 9 are left as they are.
     */
    public void updatePayments(List<CarCalculatePayDetailBean> payDetails, CarCalculatorInfoBean carCalculatorInfoBean) {
        for (int i = 0; i < payDetails.size(); i++) {
            CarCalculatePayDetailBean payment = payDetails.get(i);
            if (i == 0) {
                payment.setPayment(calcThirdInsurance(carCalculatorInfoBean));
            } else if (i == 1) {
                payment.setPayment(calcLossInsurance(carCalculatorInfoBean));
            } else if (i == 2) {
                payment.setPayment(calcExcludeInsurance(carCalculatorInfoBean));
            } else if (i == 3) {
                payment.setPayment(calcStealInsurance(carCalculatorInfoBean));
            } else if (i == 4) {
                payment.setPayment(calcGlassInsurance(carCalculatorInfoBean));
            } else if (i == 5) {
                payment.setPayment(calcBurningInsurance(carCalculatorInfoBean));
            } else if (i == 6) {
                payment.setPayment(calcWadeInsurance(carCalculatorInfoBean));
            } else if (i == 7) {
                payment.setPayment(calcNickInsurance(carCalculatorInfoBean));
            } else if (i == 8) {
                payment.setPayment(calcDriverInsurance(carCalculatorInfoBean));
            } else if (i == 9) {
                payment.setPayment(calcPassengerInsurance(carCalculatorInfoBean));
            }
        }
    }

    /**
     * Builds five items in a fixed order: purchase tax, seat-based fee, displacement tax, service
     * charge and luxury tax. All of them use state -1. The domestic flag is true only when
     * getIsGuoChan returns exactly "True", so any other case of the word gives false.
     */
    public List<CarCalculatePayDetailBean> createTaxDetails(CarCalculatorInfoBean carCalculatorInfoBean) {
        List<CarCalculatePayDetailBean> taxPaymentDetails = new ArrayList<>();
        CarCalculatePayDetailBean purchaseTax = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_buy_tax), "",
                CarCostUtils.calcPurchaseTax(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getFuelType(), "True".equals(carCalculatorInfoBean.getIsGuoChan())),
                false, -1);

        // The detail text is the seat count with a 座 suffix; 5 seats gives "5座".
        CarCalculatePayDetailBean carriageFee = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_qiang_insurance),
                carCalculatorInfoBean.getSeatNum() + "座", CarCostUtils.calcRegistrationFee(carCalculatorInfoBean.getSeatNum()),
                false, -1);
        CarCalculatePayDetailBean displacementTax = null;
        // A zero displacement shows an empty detail instead of "0.0L". A displacement of 1.5f
        // shows "1.5L". Both branches compute the payment the same way.
        if (carCalculatorInfoBean.getExhaustforfloat() == 0f) {
            displacementTax = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_use_tax), "",
                    CarCostUtils.calcDisplacementTax(carCalculatorInfoBean.getExhaustforfloat()),
                    false, -1);
        } else {
            displacementTax = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_use_tax), carCalculatorInfoBean.getExhaustforfloat() + "L",
                    CarCostUtils.calcDisplacementTax(carCalculatorInfoBean.getExhaustforfloat()),
                    false, -1);
        }
        // The service charge does not read the bean, which is why updateTaxPayments leaves index 3
        // untouched.
        CarCalculatePayDetailBean fee = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_licensing_fees), "",
                CarCostUtils.getServiceCharges(),
                false, -1);
        // Computed once so the same value sets both the payment and the "no need to pay" text that
        // appears only when it is 0.
        int consumptionPayMent = CarCostUtils.calcLuxuryTax(carCalculatorInfoBean.getNakedPrice());
        CarCalculatePayDetailBean consumptionTax = new CarCalculatePayDetailBean(view.getString(R.string.carmodel_s_consumption_tax), consumptionPayMent == 0 ? "该车型无需缴纳" : "",
                consumptionPayMent,
                false, -1);

        taxPaymentDetails.add(purchaseTax);
        taxPaymentDetails.add(carriageFee);
        taxPaymentDetails.add(displacementTax);
        taxPaymentDetails.add(fee);
        taxPaymentDetails.add(consumptionTax);
        return taxPaymentDetails;
    }

    /**
     * Mirrors createTaxDetails by position and assumes its order. Index 3 is skipped because its
     * fixed charge never changes. The detail texts for seats, displacement and luxury tax are
     * refreshed together with their payments.
     */
    public void updateTaxPayments(List<CarCalculatePayDetailBean> payDetails, CarCalculatorInfoBean carCalculatorInfoBean){
        for (int i = 0; i < payDetails.size(); i++) {
            CarCalculatePayDetailBean payment = payDetails.get(i);
            if (i == 0) {
                payment.setPayment(CarCostUtils.calcPurchaseTax(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getFuelType(), "True".equals(carCalculatorInfoBean.getIsGuoChan())));
            } else if (i == 1) {
                payment.setPayment(CarCostUtils.calcRegistrationFee(carCalculatorInfoBean.getSeatNum()));
                payment.setDetailDes(carCalculatorInfoBean.getSeatNum()+"座");
            } else if (i == 2) {
                payment.setPayment(CarCostUtils.calcDisplacementTax(carCalculatorInfoBean.getExhaustforfloat()));
                payment.setDetailDes(carCalculatorInfoBean.getExhaustforfloat() == 0f ? "" : carCalculatorInfoBean.getExhaustforfloat() + "L");
            } else if (i == 4) {
                int consumptionPayMent = CarCostUtils.calcLuxuryTax(carCalculatorInfoBean.getNakedPrice());
                payment.setPayment(consumptionPayMent);
                payment.setDetailDes(consumptionPayMent == 0 ? "该车型无需缴纳" : "");
            }
        }
    }

    /**
     * Converts years to months before the call: 3 years becomes 36.0 months. The down payment and
     * rate strings are passed unparsed, and only the naked price is financed here; purchase cost
     * and insurance are not.
     */
    public int calcLoanPayment(CarCalculatorInfoBean carCalculatorInfoBean, String downPayment, String interestRate, double year) {
        return CarCostUtils.calcMonthlyPayment(carCalculatorInfoBean.getNakedPrice(), downPayment, interestRate, year * 12);
    }


    /**
     * Adds the monthly installment times the number of months to the first payment. A first
     * payment of 50000 with 3000 a month over 3 years gives 50000 + 3000 × 36 = 158000. The
     * monthly amount is already an int, so the only rounding here is the final one.
     */
    public int calcTotalCost(CarCalculatorInfoBean carCalculatorInfoBean, String downPayment, int tab, String interestRate, double year, List<CarCalculatePayDetailBean> payDetails) {
        double firstPayments = calcFirstPayment(carCalculatorInfoBean, downPayment,  tab, payDetails);
        return (int) Math.round(firstPayments + calcLoanPayment(carCalculatorInfoBean, downPayment, interestRate, year) * year * 12);
    }

    /**
     * The down-payment share of the naked price plus the whole purchase cost plus the insurance
     * cost for the tab. For example, a parsed factor of 0.3 on a naked price of 100000 contributes
     * 30000 before the other two parts are added.
     */
    public int calcFirstPayment(CarCalculatorInfoBean carCalculatorInfoBean, String downPayment,  int tab, List<CarCalculatePayDetailBean> payDetails) {
        double downPayPecent = CarCostUtils.parsePercent(downPayment);
        double carNakedPrice = carCalculatorInfoBean.getNakedPrice();
        return (int) Math.round(downPayPecent * carNakedPrice + calcPurchaseTax(carCalculatorInfoBean) + calcItemCost(carCalculatorInfoBean, tab, payDetails));
    }

    /**
     * Passes price, fuel type, seats, displacement and the domestic flag to one combined call. It
     * does not sum the tax item list, so edits to those items' payments do not reach the totals.
     */
    public int calcPurchaseTax(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcTotalPurchaseCost(carCalculatorInfoBean.getNakedPrice(),
                carCalculatorInfoBean.getFuelType(), carCalculatorInfoBean.getSeatNum(), carCalculatorInfoBean.getExhaustforfloat(), "True".equals(carCalculatorInfoBean.getIsGuoChan()));
    }

    /**
     * Fixed set for tab 0. It passes every coverage input, including glass type and the nick
     * amount, independent of any item states.
     */
    public int calcInsuranceTotal(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcTotalInsuranceCost(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getSeatNum()
                , carCalculatorInfoBean.getThirdInsuredAmount(), carCalculatorInfoBean.getGlassType(), carCalculatorInfoBean.getCarNickInsureAmount(),
                carCalculatorInfoBean.getDriverInsureAmount(), carCalculatorInfoBean.getPassengerInsureAmount());
    }

    /**
     * Fixed set for tab 2. It uses only price, seats and the third-party amount.
     */
    public int calcTrafficInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcTrafficInsurance(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getSeatNum(), carCalculatorInfoBean.getThirdInsuredAmount());
    }

    /**
     * Fixed set for tab 1. It uses the third-party, driver and passenger amounts but not glass
     * type or the nick amount.
     */
    public int calcCoreInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcFirstYearInsurance(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getSeatNum()
                , carCalculatorInfoBean.getThirdInsuredAmount(), carCalculatorInfoBean.getDriverInsureAmount(), carCalculatorInfoBean.getPassengerInsureAmount());
    }

    /**
     * Item states matter only in the final fallback. For tabs 0 to 2, calling clearStates or the
     * set methods does not change this value.
     */
    public int calcItemCost(CarCalculatorInfoBean carCalculatorInfoBean, int tab, List<CarCalculatePayDetailBean> payDetails) {
        // tabs 0, 1 and 2 use a fixed insurance set, any other tab the items the user selected
        if (tab == 0) {
            return calcInsuranceTotal(carCalculatorInfoBean);
        } else if (tab == 1) {
            return calcCoreInsurance(carCalculatorInfoBean);
        } else if (tab == 2) {
            return calcTrafficInsurance(carCalculatorInfoBean);
        }
        return totalSelectedPayment(payDetails);
    }


    /**
     * The cash total with no financing: the full naked price plus purchase cost plus tab-dependent
     * insurance.
     */
    public int calcOverallPayment(CarCalculatorInfoBean carCalculatorInfoBean, int tab, List<CarCalculatePayDetailBean> payDetails) {
        return getNakedPrice(carCalculatorInfoBean) + calcPurchaseTax(carCalculatorInfoBean) + calcItemCost(carCalculatorInfoBean, tab, payDetails);
    }

    public int getNakedPrice(CarCalculatorInfoBean carCalculatorInfoBean) {
        return carCalculatorInfoBean.getNakedPrice();
    }

    /**
     * Both sides add the same purchase cost and insurance, so these cancel up to rounding. What
     * remains is the installments minus the financed part of the price. A price of 100000 with 30%
     * down leaves 70000 financed; at 2200 a month for 36 months that gives 79200 − 70000 = 9200.
     */
    public int calcDifference(CarCalculatorInfoBean carCalculatorInfoBean, String downPayment, int tab, String interestRate, double year, List<CarCalculatePayDetailBean> payDetails) {
        return calcTotalCost(carCalculatorInfoBean, downPayment, tab, interestRate, year, payDetails) - calcOverallPayment(carCalculatorInfoBean, tab, payDetails);
    }


    /**
     * Each per-item method below is used both when the list is created and when it is updated.
     * Changing one changes the item's value in both places.
     */
    public int calcThirdInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcThirdPartyInsurance(carCalculatorInfoBean.getSeatNum(), carCalculatorInfoBean.getThirdInsuredAmount());
    }

    public int calcLossInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcCarDamageInsurance(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getSeatNum());
    }

    public int calcExcludeInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcFirstYearCost(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getSeatNum(), carCalculatorInfoBean.getThirdInsuredAmount());
    }

    public int calcStealInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcThirdPartyLiability(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getSeatNum());
    }

    /**
     * Passes the glass type along with price and seats, so switching between inner and outer glass
     * changes this payment on the next update.
     */
    public int calcGlassInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcTheftInsurance(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getGlassType(), carCalculatorInfoBean.getSeatNum());
    }

    public int calcBurningInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcWindshieldInsurance(carCalculatorInfoBean.getNakedPrice());
    }

    public int calcWadeInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcExtraInsurance(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getSeatNum());
    }

    public int calcNickInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcAccidentInsurance(carCalculatorInfoBean.getNakedPrice(), carCalculatorInfoBean.getCarNickInsureAmount());
    }

    public int calcDriverInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcDriverInsurance(carCalculatorInfoBean.getSeatNum(), carCalculatorInfoBean.getDriverInsureAmount());
    }

    public int calcPassengerInsurance(CarCalculatorInfoBean carCalculatorInfoBean) {
        return CarCostUtils.calcMaintenanceFee(carCalculatorInfoBean.getSeatNum(), carCalculatorInfoBean.getPassengerInsureAmount());
    }

    /**
     * Thin wrappers so the view parses and formats amounts through the presenter with the same
     * rules as CarCostUtils.
     */
    public int parseAmount(String amount) {
        return CarCostUtils.parseAmount(amount);
    }

    public String formatAmount(int amount) {
        return CarCostUtils.formatAmount(amount);
    }


    /**
     * The model delivers the result to the view. The returned disposable is handed to
     * addDisposable so the base presenter can track the request.
     */
    public void loadCalculatorInfo(String serialId, String carId){
       addDisposable(CarCalculatorModel.getsInstance().getCarCalInfo(serialId, carId, view));
    }

    public void loadShareInfo(String identityId){
        addDisposable(CarCalculatorModel.getsInstance().getCarCalInfoShare(identityId, view));
    }

    /**
     * Requests the first page of three dealers with sort 1 and the current location coordinates.
     * The serial id is passed to the model separately, not put into the parameters.
     */
    public void loadDealers(String serialId, String carId, String cityId) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", carId);
        params.put("cityId", cityId);
        params.put("pageSize", 3);
        params.put("pageIndex",1);
        params.put("sort", 1);
        params.put("lbslat", LocationHelper.getLatitude());
        params.put("lbslng",LocationHelper.getLongitude());
        addDisposable(CarDealerModel.getsInstance().getVendorlistData(serialId,params.getValues(),view, ApiUrls4.carDealerListAppUrl));
    }

    /**
     * Sends the serial, price and city together with the primary config, the current user id and
     * the device id; the result goes to the view.
     */
    public void loadLoanProducts(String serialId, String price, String cityId){
        addDisposable(CarCalculatorModel.getsInstance().getRoute2LoanProduct(serialId,1,price,cityId, AppInfoUtils.getPrimaryConfig(), ModuleRouter.getUserId(), DeviceInfo.getInstance().getDeviceId(),view));
    }

    /**
     * Unlike the other loads, the result goes to the supplied listener instead of the view.
     */
    public void loadLoanButton(String catId, String serialId, String cityId, RequestListener loanCalcButtonRequestListener){
        addDisposable(CarCalculatorModel.getsInstance().getLoanCalButton(catId,serialId,cityId,loanCalcButtonRequestListener));
    }

    /**
     * Uses the presenter's own summarizeModel instance instead of a singleton; the result goes to
     * the view.
     */
    public void loadSerialMinPrice(String modelId, String cityId){
        addDisposable(summarizeModel.getSerialMinPrice(modelId,cityId,view));
    }
}
