package com.garsano.maozhuake.general.base;

import android.support.v4.app.Fragment;

/**
 * Fragment基类（support库，供FragmentTabHost和FragmentStatePagerAdapter使用）
 */
public class BaseFragment extends Fragment {
}
