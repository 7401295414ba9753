/*
 * Base list adapter for a single item layout. getView gets a recycled or new ViewHolder for the
 * row and passes it, with the item, to the subclass's convert, which fills the row. The data list
 * is held by reference and can be replaced through notifySetChange.
 */
package com.garsano.maozhuake.general.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/***********
 * 通用适配器：一种条目布局，子类在convert里通过ViewHolder给条目赋值
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    /**
     * 换成新的数据并刷新
     */
    public void notifySetChange(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives. getItem
        // still needs a non-null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder helper = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(helper, getItem(position), position);
        return helper.getConvertView();
    }

    /**
     * 给一个条目赋值
     */
    public abstract void convert(ViewHolder helper, T item, int position);
}
