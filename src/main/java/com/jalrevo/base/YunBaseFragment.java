/*
 * mContext is null until onAttach runs. The cast there throws ClassCastException if the fragment
 * is attached to an activity that is not a YunBaseActivity.
 */
package com.jalrevo.base;

import android.content.Context;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the newer fragments: RxFragment lifecycle binding, with the host screen in mContext for
 * its loading dialog and activity stack, and the class name as log TAG.
 */
public class YunBaseFragment extends RxFragment {

    protected String TAG = getClass().getSimpleName();
    protected YunBaseActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (YunBaseActivity) context;
    }
}
