/*
 * List adapter for editing packages, where each row has a name field, a description field and a
 * delete button. Typing in either field writes both trimmed values into the PackageModel at that
 * row, so the list returned by getList carries the edits. Delete asks for confirmation through
 * DialogConfirm, then removes the entry from the same list and refreshes the rows.
 */
package com.garsano.maozhuake.section.mine.release;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.util.ToastUtil;
import com.garsano.maozhuake.section.mine.order.DialogConfirm;
import com.garsano.maozhuake.section.mine.release.model.PackageModel;

import java.util.ArrayList;
import java.util.List;

public class packAdapter extends BaseAdapter {

    private List<PackageModel> mData = new ArrayList<>();
    private Context mContext;

    public packAdapter(Context context, List<PackageModel> data) {
        mContext = context;
        // Keeps the caller's list itself rather than a copy, so edits and removals made here are
        // visible to whoever holds that list.
        mData = data;
    }

    public List<PackageModel> getList() {
        return mData;
    }

    @Override
    public int getCount() {
        // The count follows the list size, so after a removal and notifyDataSetChanged one fewer
        // row is drawn.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so each row gets its
        // own watchers bound to its current position.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.include_release_package_add, null);
        final EditText et_release_package_name = (EditText) convertView.findViewById(R.id.et_release_package_name);
        final EditText et_release_package_detail = (EditText) convertView.findViewById(R.id.et_release_package_detail);
        TextView tv_release_package_delete = (TextView) convertView.findViewById(R.id.tv_release_package_delete);

        // The text is set before the watchers are added, so filling the fields does not trigger a
        // write-back.
        et_release_package_name.setText(mData.get(position).getSetMealName());
        et_release_package_detail.setText(mData.get(position).getDescription());
        et_release_package_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are copied on any change to either one, so the model always matches
                // what the two boxes show.
                mData.get(position).setSetMealName(et_release_package_name.getText().toString().trim());
                mData.get(position).setDescription(et_release_package_detail.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_release_package_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-field write-back as the name watcher, for edits made in the description
                // box.
                mData.get(position).setSetMealName(et_release_package_name.getText().toString().trim());
                mData.get(position).setDescription(et_release_package_detail.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_release_package_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogConfirm dialog = new DialogConfirm(mContext, "确定要删除该套餐？").setOnPositiveListener(new DialogConfirm.OnPositiveListener() {
                    @Override
                    public void onClick() {
                        ToastUtil.showLong(mContext, "删除成功");
                        // Removal happens only after confirmation. The refresh re-binds the rows
                        // after it, so each of them takes a position one lower than before.
                        mData.remove(position);
                        notifyDataSetChanged();
                    }
                });
                dialog.show();
            }
        });
        return convertView;
    }




}
