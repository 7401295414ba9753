/*
 * Row helper used by CommonAdapter. A new holder inflates the item layout and stores itself as the
 * root view's tag, so a recycled convertView hands back the same holder. getView looks each child
 * up by id once and caches it. The setters all go through getView and return this, so calls can be
 * chained.
 */
package com.garsano.maozhuake.general.commonadapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.maozhuake.general.util.AsyncImageLoader;

/***********
 * 通用适配器的条目控件缓存：每个convertView一个，按id缓存查找过的控件
 */
public class ViewHolder {

    /**
     * Child views cached by id. An id missing from the layout caches null, and because null reads
     * as a miss, findViewById runs again on every later call.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final Context mContext;
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        // The layout is inflated with parent for its layout params but not attached, because
        // AdapterView requires getView to return views that are not attached.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this holder again. Any convertView passed to get() must
        // therefore come from this class.
        mConvertView.setTag(this);
    }

    /**
     * convertView为空时新建条目，否则复用它的ViewHolder
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // layoutId is not used on this path; a recycled row is reused as it is, so the adapter is
        // assumed to have one layout.
        return (ViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return mConvertView;
    }

    /**
     * 按id取条目里的控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked. The caller's target type must match the real view, or a
        // ClassCastException occurs where the result is assigned, e.g. calling setText with an
        // ImageView's id.
        return (T) view;
    }

    /**
     * 按id取条目里的控件（非泛型）
     */
    public View getTheView(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * true为VISIBLE，false为GONE
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE also gives up the view's space in the layout, unlike INVISIBLE.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * View.VISIBLE / INVISIBLE / GONE
     */
    public ViewHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * 文字颜色（颜色值）
     */
    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 文字颜色（颜色资源）
     */
    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 异步加载网络图片（完整地址）
     */
    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        AsyncImageLoader.setAsynImages(view, url);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * 选中状态（CheckBox、RadioButton等）
     */
    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 文字加删除线（原价）
     */
    public ViewHolder setDelLine(int viewId) {
        TextView view = getView(viewId);
        // ORs the strike-through flag into the existing paint flags, so other flags stay set. This
        // class has no method that removes the flag, so a recycled row keeps the line.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }
}
