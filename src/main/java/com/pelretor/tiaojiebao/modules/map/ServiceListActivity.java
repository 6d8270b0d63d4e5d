/*
 * Lists service points from Dept entries passed in through the launching intent and filters them
 * by a search term. launchMe packs the list. initView copies it into mAllDatas, the full set, and
 * mDatas, which the adapter shows. search rebuilds mDatas from mAllDatas when the keyboard's
 * search or Enter action fires. Each row offers a call button and opens a detail screen when
 * tapped.
 */
package com.pelretor.tiaojiebao.modules.map;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelretor.tiaojiebao.Behaviors;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.bean.Dept;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;

import java.util.ArrayList;

public class ServiceListActivity extends BaseActivity {

	@BindView(R.id.et_search)
	EditText mEtSearch;
	@BindView(R.id.lv_search)
	ListView mLvSearch;

	private ServiceListAdapter mAdapter;

	private ArrayList<Dept> mDatas = new ArrayList<Dept>();
	private ArrayList<Dept> mAllDatas = new ArrayList<Dept>();

	private static final String INTENT_INFOS = "infos";

	public final static int TYPE_STREET = 132;
	public final static int TYPE_COMM = 275;
	public static final String INTENT_POSITION = "position";

	@Override
	protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
		return new AppPatternLayoutInfo();
	}

	@Override
	protected void initView() {

		@SuppressWarnings("unchecked")
		ArrayList<Dept> list = (ArrayList<Dept>) getIntent().getSerializableExtra(INTENT_INFOS);

		mAllDatas.addAll(list);
		mDatas.addAll(list);

		mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// && binds tighter than ||, so either the search action or a non-null Enter key
				// event triggers a search; event can be null when the action comes from the IME.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					search();
					handled = true;
				}
				return handled;
			}
		});
		mAdapter = new ServiceListAdapter();
		mLvSearch.setAdapter(mAdapter);
	}

	protected void search() {

		// mDatas is rebuilt from scratch on each search; a Dept without a service point never
		// matches.
		if (mDatas.size() > 0) {
			mDatas.clear();
		}

		for (Dept dept : mAllDatas) {
				if(dept.getService_point()!=null){
					// Matches by plain substring, name first and then address, so an entry is
					// added at most once. An empty query matches every entry that has a service
					// point. Example: the query "Road" keeps an entry whose address contains it
					// even if its name does not.
					if (dept.getService_point().getService_name().contains(mEtSearch.getText().toString())) {
						mDatas.add(dept);
					} else if (dept.getService_point().getSvr_address().contains(mEtSearch.getText().toString())) {
						mDatas.add(dept);
					}
				}
		}

		// The adapter reads mDatas directly, so this refresh makes the list show the new matches.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public Integer getLayoutResId() {
		return R.layout.activity_service_list;
	}

	@Override
	public Integer getNameResId() {
		return R.string.title_map;
	}

	public static void launchMe(Activity fromActivity, ArrayList<Dept> infos) {
		Intent intent = new Intent(fromActivity, ServiceListActivity.class);
		intent.putExtra(INTENT_INFOS, infos);
		// The list goes in as a Serializable extra under INTENT_INFOS, which initView reads back;
		// the request code is 0.
		fromActivity.startActivityForResult(intent, 0);
	}

	private class ServiceListAdapter extends BaseAdapter {

		class ViewHolder {
			TextView name;// 点名称
			TextView address;
			RelativeLayout root;
			Button call;
		}

		@Override
		public int getCount() {
			return mDatas.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			final Dept dept = mDatas.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getActivity(), R.layout.listview_item_service_list, null);
				holder.name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.address = (TextView) convertView.findViewById(R.id.tv_address);
				holder.call = (Button) convertView.findViewById(R.id.btn_call);
				holder.root = (RelativeLayout) convertView.findViewById(R.id.rl_root);

				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			if(dept.getService_point()!=null){
				holder.name.setText(mDatas.get(position).getService_point().getService_name());
				holder.address.setText(mDatas.get(position).getService_point().getSvr_address());
			} else {
				// A recycled row keeps no earlier entry's name or address.
				holder.name.setText(null);
				holder.address.setText(null);
			}
			// Listeners are replaced on every bind, so a recycled row acts on its current entry;
			// mDatas is read again at click time.
			holder.call.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A row without a service point has no phone number, so the button does
					// nothing.
					if(dept.getService_point()!=null){
						Behaviors.callPhone(getActivity(),mDatas.get(position).getService_point().getSvr_tel());
					}
				}
			});

			holder.root.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ServiceDetailActivity.launchMe(getActivity(), mDatas.get(position));
				}
			});

			return convertView;
		}
	}
}
