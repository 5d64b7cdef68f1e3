/*
 * Lets a worker submit a price offer for an order. initView reads the order id from the launching
 * intent. initData makes the two selection icons follow whether each price field has text. A click
 * on btnSubmit checks that at least one price is entered and parses both prices. It then fills an
 * OrderDetailBean.ReplenishmentListBean, serializes it with Gson into a JSON body and posts it
 * through RetrofitManager.offerOrder. A loading indicator is shown before the request and hidden
 * in both the success and the error callback.
 */
package com.renlerix.workerutils.ui.need.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.ShowToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OfferActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.offerPrice)
    EditText offerPrice;
    @BindView(R.id.offerPrice_dj)
    EditText offerPrice_dj;
    @BindView(R.id.remark)
    EditText remark;

    @BindView(R.id.et_unit)
    EditText et_unit;


    @BindView(R.id.iv_dj)
    ImageView mIvDj;
    @BindView(R.id.iv_ykj)
    ImageView mIvYkj;

    /**
     * Order id taken from the intent extra "id"; sent as orderId in every offer.
     */
    int id;

    @Override
    public int intiLayout() {
        return R.layout.activity_offer;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "师傅报价", true);
        // A missing extra gives 0, and an offer would then still be sent with orderId 0.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initData() {
        // Mark each price option as selected while its field has text
        offerPrice_dj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The icon is reset first and set to selected only for non-empty text, so deleting
                // the last character returns it to the unselected image.
                mIvDj.setImageDrawable(getResources().getDrawable(R.mipmap.ic_select_none));
                if (!StringUtils.isEmpty(offerPrice_dj.getText().toString())){
                    mIvDj.setImageDrawable(getResources().getDrawable(R.mipmap.ic_select));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        offerPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same toggle as above, pairing offerPrice with mIvYkj.
                mIvYkj.setImageDrawable(getResources().getDrawable(R.mipmap.ic_select_none));
                if (!StringUtils.isEmpty(offerPrice.getText().toString())){
                    mIvYkj.setImageDrawable(getResources().getDrawable(R.mipmap.ic_select));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // Refused only when both fields are empty; for example offerPrice "120" with offerPrice_dj
        // empty passes, sends budget 120.0 and leaves secondAmount unset.
        if (StringUtils.isEmpty(offerPrice.getText().toString()) && StringUtils.isEmpty(offerPrice_dj.getText().toString())){
            ShowToastUtils.showShortToast("价格最少输入一项");
            return;
        }

        OrderDetailBean.ReplenishmentListBean listBean = new OrderDetailBean.ReplenishmentListBean();
        listBean.setOrderId(id);
        // An empty field leaves the budget unset instead of sending 0. Text that is no number
        // (such as a lone ".") is refused.
        try {
            if (!StringUtils.isEmpty(offerPrice.getText().toString())){
                // offerPrice becomes the budget and offerPrice_dj the secondAmount. If the first
                // parses but the second throws, the partly filled bean is dropped by the return
                // below and nothing is sent.
                listBean.setBudget(Double.parseDouble(offerPrice.getText().toString()));
            }
            if (!StringUtils.isEmpty(offerPrice_dj.getText().toString())){
                listBean.setSecondAmount(Double.parseDouble(offerPrice_dj.getText().toString()));
            }
        } catch (NumberFormatException e) {
            ShowToastUtils.showShortToast("请输入正确的价格");
            return;
        }

        // Remark and unit are sent as typed; an empty field gives an empty string, not null.
        listBean.setRemark(remark.getText().toString());
        listBean.setUnit(et_unit.getText().toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(listBean));
        // Paired with hideLoading in both callbacks, so the indicator does not stay up after
        // either outcome.
        showLoading();
        RetrofitManager.build().offerOrder(body)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                        hideLoading();
                        ShowToastUtils.showShortToast("报价成功");
                        // Closes the screen only after the server reports success; on error the
                        // user stays here with the entered values.
                        finish();
                    }

                    @Override
                    public void onHandleError(String message) {
                        hideLoading();
                        // Hides the indicator first, then leaves the message handling to
                        // BaseObserver's default.
                        super.onHandleError(message);
                    }
                });
    }
}
