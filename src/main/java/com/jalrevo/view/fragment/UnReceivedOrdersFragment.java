/*
 * Shares all behaviour with AllOrdersFragment and replaces only its accept filter; every status
 * other than 1 is rejected.
 */
package com.jalrevo.view.fragment;

import com.jalrevo.module.DeliveryBean;

/**
 * Delivery bills still waiting for their receipt to be confirmed (status 1).
 */
public class UnReceivedOrdersFragment extends AllOrdersFragment {

    @Override
    boolean accept(DeliveryBean bean) {
        return bean.getStatus() == 1;
    }
}
