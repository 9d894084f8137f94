/*
 * Shows a vertical list of generated sample rows. onCreate inflates the layout, gives the
 * RecyclerView a vertical LinearLayoutManager and a CarmodelTestAdapter, then calls loadTestData.
 * loadTestData builds nine BaseInfoListBeen entries and passes the whole list to the adapter.
 */
package com.ralvadex.carmodel.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarmodelTestAdapter;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;

import java.util.ArrayList;
import java.util.List;

public class CarmodelTestActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private FrameLayout contentLayout;
    private CarmodelTestAdapter adapter;
    /**
     * Each loadTestData call appends to this list; it is never cleared.
     */
    private ArrayList<IBaseBean> items = new ArrayList<>();

    /**
     * This field is overwritten on every outer iteration, so afterwards it holds the last entry,
     * the one with nine rows.
     */
    private BaseInfoListBeen infoListBean;
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.carmodel_activity_test);
        recyclerView = findViewById(R.id.recycler_view);
        contentLayout = findViewById(R.id.fl_content);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CarmodelTestAdapter(this);
        // The adapter is attached before loadTestData runs, so setItems feeds a list that is
        // already on screen.
        recyclerView.setAdapter(adapter);


        loadTestData();



    }

    private void loadTestData() {
        // Entry i gets i rows, for 1+2+…+9 = 45 rows in all. For example, i=3 yields data
        // "hhh,i=3;j=0" through "hhh,i=3;j=2".
        for (int i = 1; i < 10; i++) {
            infoListBean = new BaseInfoListBeen();
            List<BaseInfoBeen> param = new ArrayList<>();
            for (int j = 0; j < i;j++) {
                BaseInfoBeen baseInfoBeen = new BaseInfoBeen();
                param.add(baseInfoBeen) ;
                baseInfoBeen.data = "hhh,i=" + i + ";j=" +j;
            }
            infoListBean.baseInfo = param;
            // Every entry carries the same type_id, 9.
            infoListBean.type_id = 9;
            items.add(infoListBean);
        }

        adapter.setItems(items);
    }


}
