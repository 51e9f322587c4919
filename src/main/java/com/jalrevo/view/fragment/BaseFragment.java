package com.jalrevo.view.fragment;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the older fragments.
 */
public class BaseFragment extends RxFragment {
}
