/*
 * Shows a square grid of picked image paths followed by one add cell. getCount adds one to the
 * number of paths, getItem returns null for that last position, and getView uses the null to
 * choose which of the cell's two children to show. An empty or null list therefore still shows a
 * single add cell.
 */
package com.garsano.maozhuake.general.commonadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.maozhuake.general.util.AsyncImageLoader;

import java.util.List;

/***********
 * 选择图片的宫格：依次显示已选的本地图片，最后多一格“添加图片”（position == 图片数）。
 * 格子是正方形，在代码里生成，不需要布局文件
 */
public class GridAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mPaths;

    public GridAdapter(Context context, List<String> paths) {
        mContext = context;
        mPaths = paths;
    }

    /**
     * 换成新的图片列表并刷新
     */
    public void setData(List<String> paths) {
        mPaths = paths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 3 paths give 4 cells: positions 0–2 are images and position 3 is the add
        // cell.
        return (mPaths == null ? 0 : mPaths.size()) + 1;
    }

    @Override
    public Object getItem(int position) {
        // getCount() - 1 equals the number of paths, so the extra position maps to null. With a
        // null list that position is 0, and mPaths is never read.
        return position < getCount() - 1 ? mPaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter returns only Cell views and uses a single view type.
        Cell cell = convertView == null ? new Cell(mContext) : (Cell) convertView;
        String path = (String) getItem(position);
        // Both children are set on every call, because a recycled cell may still be showing the
        // other state.
        if (path == null) {
            cell.image.setVisibility(View.GONE);
            cell.add.setVisibility(View.VISIBLE);
        } else {
            cell.add.setVisibility(View.GONE);
            cell.image.setVisibility(View.VISIBLE);
            AsyncImageLoader.setAsynImages(cell.image, "file://" + path.replace("sdcard://", ""));
        }
        return cell;
    }

    /**
     * 正方形格子：一张图片，或“添加图片”（虚线框里的+号）
     */
    private static class Cell extends FrameLayout {
        final ImageView image;
        final TextView add;

        Cell(Context context) {
            super(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The gray stroke is one density unit wide, dashed with 4 dp dashes and 3 dp gaps. On
            // a density-2 screen these are 2 px, 8 px and 6 px.
            border.setStroke((int) density, Color.GRAY, 4 * density, 3 * density);
            add = new TextView(context);
            add.setBackgroundDrawable(border);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setText("+\n添加图片");
            addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 高度等于宽度
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
