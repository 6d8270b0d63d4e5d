/*
 * Shows one organisation's service point and its staff list. launchMe puts the Dept into the
 * Intent as a Serializable extra, and initView reads it back to fill the name, address and list
 * views. Each optional part is skipped when its data is null. UserAdapter renders each User as
 * name, role and department rows, reusing recycled row views through a tag-held ViewHolder.
 */
package com.pelretor.tiaojiebao.modules.map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.Dept;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import java.util.List;

public class ServiceDetailActivity extends BaseActivity {
	/**
	 * Intent extra key shared by launchMe and initView.
	 */
	private static final String INTENT_INFOS = "infos";
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.tv_address)
	TextView mTvAddress;
	@BindView(R.id.lv_user)
	ListView mLvUser;

	@Override
	protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
		return new AppPatternLayoutInfo();
	}

	@Override
	public Integer getLayoutResId() {
		return R.layout.activity_service_detail;
	}

	@Override
	public Integer getNameResId() {
		return R.string.title_map;
	}

	@Override
	protected void initView() {
		// Assumes the extra is present; launchMe is the code shown here that supplies it.
		final Dept dept = (Dept) getIntent().getSerializableExtra(INTENT_INFOS);
		// With no service point, the name and address views keep their layout defaults.
		if (dept.getService_point() != null) {
			mTvName.setText("服务网点：" + dept.getService_point().getService_name());
			mTvAddress.setText("地址：" + dept.getService_point().getSvr_address());
		}
		if (dept.getSys_user_list() != null) {
			mLvUser.setAdapter(new UserAdapter(dept.getSys_user_list()));
		}
	}

	public static void launchMe(Activity fromActivity, Dept dept) {
		Intent intent = new Intent(fromActivity, ServiceDetailActivity.class);
		intent.putExtra(INTENT_INFOS, dept);
		// Started with request code 0.
		fromActivity.startActivityForResult(intent, 0);
	}

	/**
	 * Backed directly by the passed list; its size sets the row count.
	 */
	private class UserAdapter extends BaseAdapter {
		private List<User> list;

		public UserAdapter(List<User> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			User user = list.get(position);
			ViewHolder holder;
			// A fresh row is inflated and its views are cached in a holder, so recycled rows skip
			// the lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(ServiceDetailActivity.this.getActivity(), R.layout.listview_item_service_detail, null);
				holder.name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.dept = (TextView) convertView.findViewById(R.id.tv_dept);
				holder.role = (TextView) convertView.findViewById(R.id.tv_role);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText("姓名：" + user.getUser_name());
			holder.role.setText("职责：" + user.getRole_name());
			holder.dept.setText("部门：" + user.getDept_name());
			return convertView;
		}

		class ViewHolder {
			TextView dept;
			TextView role;
			TextView name;
		}
	}
}
