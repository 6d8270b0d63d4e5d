/*
 * Lists people fetched from the server; each row can open a detail screen or start a phone call.
 * initView attaches PersonAdapter to the RecyclerView. initData then posts an empty-body request,
 * and a successful response replaces mUsers and refreshes the adapter. The adapter reads mUsers
 * for the row count, for each row and at click time, so that list is the state shared between the
 * network callback and rendering. It stays empty until a response with code 1 arrives.
 */
package com.pelretor.tiaojiebao.modules.main.dept;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Behaviors;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PersonListActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_person)
    RecyclerView mRvPerson;
    PersonAdapter mAdapter;
    /**
     * Starts empty so getItemCount returns 0 before data arrives. The callback swaps in a new list
     * instead of filling this one.
     */
    private List<User> mUsers = new ArrayList<>();

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo()
    {
        return new AppPatternLayoutInfo();
    }

    @Override
    protected void initView()
    {
        mAdapter = new PersonAdapter();
        mRvPerson.setLayoutManager(new LinearLayoutManager(this));
        mRvPerson.setAdapter(mAdapter);
    }

    @Override
    protected void initData()
    {
        OkHttpClientManager.postAsyn(Constants.ApiService.GET_MEDIATOR_LIST, "",
                new OkHttpClientManager.ResultCallback<HttpResult>() {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        // Failures are logged and shown as a generic message, and the list is left
                        // as it was.
                        Log.d("tagg", e.toString());
                        T.showShort(R.string.text_default_error_message);
                    }

                    @Override
                    public void onResponse(HttpResult response)
                    {
                        // Only code 1 counts as success. Any other code is ignored without a
                        // message, and the current list stays.
                        if (response.getCode() == 1) {
                            // A TypeToken carries the generic List<User> type to Gson, which a
                            // plain class literal cannot do.
                            mUsers = gson.fromJson(response.getData(), new TypeToken<List<User>>() {
                            }.getType());
                            // A full refresh is needed because the whole list object was replaced.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public Integer getLayoutResId() {

        return R.layout.activity_person;
    }

    @Override
    public Integer getNameResId() {

        return R.string.title_stuff;
    }

    public static void launchMe(Activity context) {

        Intent intent = new Intent(context, PersonListActivity.class);
        context.startActivity(intent);
    }

    class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(PersonListActivity.this).inflate(
                    R.layout.listview_item_person, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position)
        {
            holder.name.setText(getUser(position).getUser_name());
            holder.introduce.setText(getUser(position).getUser_abstract());
            // The URL appends &id=<user id> to the constant, so user id 7 gives ...&id=7.
            // dontAnimate turns off Glide's transition, so each image appears at once over the
            // placeholder.
            Glide.with(getActivity())
                    .load(String.format("%s&id=%d", Constants.ApiService.PERSONAL_GET_PHOTO_BY_ID,
                            Integer.valueOf(getUser(position).getUser_id())))
                    .dontAnimate()
                    .placeholder(R.drawable.head_default)
                    .into(holder.head);

            // Both listeners capture the bind-time position and read mUsers only when tapped. A
            // tap therefore acts on whichever user is at that index at click time.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    PersonDetailActivity.launchMe(getActivity(), getUser(position));
                }
            });

            holder.tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Dials getPhone, the field the detail screen shows as mobile, not
                    // getTelphone.
                    Behaviors.callPhone(getActivity(), getUser(position).getPhone());
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return mUsers.size();
        }

        private User getUser(int position)
        {
            return mUsers.get(position);
        }

        /**
         * Looks up the row's child views once per inflated row, so binding doesn't repeat
         * findViewById.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView head;
            TextView name;
            RelativeLayout root;
            TextView introduce;
            ImageView tel;

            public MyViewHolder(View view)
            {
                super(view);
                head = (ImageView) view.findViewById(R.id.iv_head);
                name = (TextView) view.findViewById(R.id.tv_name);
                introduce = (TextView) view.findViewById(R.id.tv_introduce);
                root = (RelativeLayout) view.findViewById(R.id.rl_root);
                tel = (ImageView) view.findViewById(R.id.iv_tel);
            }
        }

    }
}
