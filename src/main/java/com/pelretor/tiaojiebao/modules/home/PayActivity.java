/*
 * Shows the payment entry screen and keeps its three payment-method radio buttons mutually
 * exclusive. The generated view binding fills the button fields. The resource getters supply the
 * layout and title. launchMe opens the screen without asking for a result.
 */
package com.pelretor.tiaojiebao.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

public class PayActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.btn_alipay)
	RadioButton mBtnAlipay;
	@BindView(R.id.btn_wx)
	RadioButton mBtnWx;
	@BindView(R.id.btn_bank)
	RadioButton mBtnBank;

	@Override
	public Integer getLayoutResId() {
		return R.layout.activity_pay_enter;
	}

	@Override
	public Integer getNameResId() {
		return R.string.title_pay;
	}

	public static void launchMe(Activity fromActivity) {
		Intent intent = new Intent(fromActivity, PayActivity.class);
		fromActivity.startActivity(intent);
	}

	@Override
	protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
		return new AppPatternLayoutInfo();
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
		// Each of the three ids checks its own button and unchecks the other two, so tapping the
		// bank option leaves only mBtnBank checked. A click from any other view falls through the
		// switch and changes nothing.
		switch (v.getId()) {
			case R.id.btn_bank:
				mBtnAlipay.setChecked(false);
				mBtnBank.setChecked(true);
				mBtnWx.setChecked(false);
				break;
			case R.id.btn_wx:
				mBtnAlipay.setChecked(false);
				mBtnBank.setChecked(false);
				mBtnWx.setChecked(true);
				break;
			case R.id.btn_alipay:
				mBtnAlipay.setChecked(true);
				mBtnBank.setChecked(false);
				mBtnWx.setChecked(false);
				break;
		}
	}
}
