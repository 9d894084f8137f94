package com.ralvadex.carmodel.bean.carparam;

import com.ralvadex.carmodel.model.CarModelParamDataProcessor;

import java.util.List;

/**
 * Carries the built parameter rows, the RowNetData they came from, and two int positions.
 */
public class FormattedData {
    public List<CarParamRow> allData;
    public List<CarModelParamDataProcessor.RowNetData> rowNetDataList;
    public int index;
    public int lastGroupIndex;    //分类最后一行的下标
}
