/*
 * Collects a recipient name, phone, region, street and detailed address, then submits them through
 * SaveAddressOrderPresenter together with the mShangpinId read from the launch extras. On start,
 * the region and street are pre-filled from the position stored in UserController. Tapping the
 * region row opens a CityPicker whose selection overwrites the region text, and tapping the save
 * button checks the fields in order before sending the request. The presenter answers through
 * saveAddressOrderSuccess or saveAddressOrderFail, and both hide the loading indicator shown
 * before the request. A code-200 result is posted as a MAKE_ORDER event before the screen closes.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.location.PositionEntity;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.MakeOrderBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.SaveAddressOrderPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.SaveAddressOrderView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/*
 * 填写收货地址
 * */
public class ShippingAddressActivity extends BaseMvpActivity<SaveAddressOrderPresenter> implements View.OnClickListener, SaveAddressOrderView {

    private EditText mEt_name;
    private EditText mEt_phone;
    private EditText mEt_address;
    private Button mBt_save_shouhuo;
    private LinearLayout mLl_city;
    private LinearLayout mLl_street;
    private EditText mEt_street;
    private TextView mTv_city;
    /**
     * Set from the "shangpinId" extra in getBundleExtras and passed unchanged as an argument of
     * the save request.
     */
    private String mShangpinId;

    /**
     * Bind layout resource file
     *
     * @return id of layout resource
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected SaveAddressOrderPresenter registePresenter() {
        // The presenter gets this activity as its SaveAddressOrderView, so its results come back
        // to saveAddressOrderSuccess and saveAddressOrderFail.
        return new SaveAddressOrderPresenter(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle(true, true, false, false, false, R.drawable.left, "填写收货地址", -1, null, null);

        registBack();

        // Views must be looked up before initEvents attaches listeners and before the location
        // block below writes into mTv_city and mEt_street. In any other order those fields would
        // still be null.
        initViews();

        initEvents();

        // The fields are pre-filled only when a position exists and its province is non-null and
        // non-empty. Otherwise the 定位失败 tip is shown and both fields are left for the user.
        // Example: province 江苏省, city 南京市 and district 浦口区 give the region text "江苏省 南京市 浦口区".
        if (UserController.getPositionEntity() != null) {
            PositionEntity positionEntity = UserController.getPositionEntity();
            if (positionEntity.getProvince() != null && !positionEntity.getProvince().equals("")) {
                mTv_city.setText(UserController.getPositionEntity().getProvince() + " " + UserController.getPositionEntity().getCity() + " " + UserController.getPositionEntity().getDistrict());
                mEt_street.setText(UserController.getPositionEntity().getStreet());
            } else {
                tip("定位失败");
            }
        } else {
            tip("定位失败");
        }
    }

    /**
     * Only the save button and the region row get listeners; the street and address fields are
     * edited directly.
     */
    private void initEvents() {
        mBt_save_shouhuo.setOnClickListener(this);
        mLl_city.setOnClickListener(this);
    }

    private void initViews() {
        mEt_name = (EditText) findViewById(R.id.et_shouhuo_name);
        mEt_phone = (EditText) findViewById(R.id.et_shouhuo_phone);
        mEt_address = (EditText) findViewById(R.id.et_shouhuo_address);
        mTv_city = (TextView) findViewById(R.id.tv_city);
        mEt_street = (EditText) findViewById(R.id.et_street);
        mBt_save_shouhuo = (Button) findViewById(R.id.bt_save_shouhuo);
        mLl_city = (LinearLayout) findViewById(R.id.ll_city);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the key is absent, and that null is what
        // doSaveAddress later passes to the presenter.
        mShangpinId = extras.getString("shangpinId");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                //地区选择
                chooseCity();
                break;
            case R.id.bt_save_shouhuo:
                //保存
                doSaveAddress();
                break;
        }
    }

    private void chooseCity() {
        // The picker opens on a fixed default region. The province wheel is cyclic, the city and
        // district wheels are not, and each shows 7 rows.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .province("江苏省")
                .city("南京市")
                .district("浦口区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();

        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                Log.e("城市选择", citySelected.toString());
                // The three picked values are joined with single spaces, the same format as the
                // location pre-fill, so doSaveAddress reads either source the same way.
                mTv_city.setText(citySelected[0] + " " + citySelected[1] + " " + citySelected[2]);
            }

            @Override
            public void onCancel() {
                // Cancelling keeps whatever region text was already shown.
                tip("已取消");
            }
        });
    }

    private void doSaveAddress() {
        // Rapid repeat taps are dropped before any validation, so one press cannot start two
        // requests.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        String name = mEt_name.getText().toString().trim();
        String phone = mEt_phone.getText().toString().trim();
        String city = mTv_city.getText().toString().trim();
        String street = mEt_street.getText().toString().trim();
        String address = mEt_address.getText().toString().trim();

        // The checks run in field order and stop at the first one that returns false; in that case
        // no request is sent and the loading indicator is never shown.
        if (!CheckUtils.checkString(this, name, "请填写收货人姓名"))
            return;
        if (!CheckUtils.checkMobile(this, phone))
            return;
        if (!CheckUtils.checkString(this, city, "请填写地区"))
            return;
        if (!CheckUtils.checkString(this, street, "请填写街道"))
            return;
        if (!CheckUtils.checkString(this, address, "请填写详细地址"))
            return;

        // The indicator shown here is hidden again in both presenter callbacks. In the call below,
        // street comes before city in the argument list.
        showL();
        mPresenter.saveAddressOrder(this, "shenchengdingdan", UserController.getCurrentUserInfo().getUserid(), mShangpinId, name, phone, street, city, address);
    }

    @Override
    public void saveAddressOrderSuccess(MakeOrderBean makeOrderBean) {
        hideL();
        // Only code 200 closes the screen; a null body or any other code leaves the form open
        // and tips 保存失败.
        if (makeOrderBean != null) {
            if (makeOrderBean.getCode() == 200) {
                tip("保存成功");
                // The order bean is posted before finish(), so subscribers to MAKE_ORDER receive
                // the new order as this screen closes.
                postEventTo(Contansts.MAKE_ORDER, makeOrderBean);
                finish();
                return;
            }
        }
        tip("保存失败");
    }

    @Override
    public void saveAddressOrderFail(String errorMsg) {
        // A failure shows the same generic tip as a non-200 response, and errorMsg is not
        // displayed.
        hideL();
        tip("保存失败");
    }


}
