/*
 * Overrides only the accept filter inherited from AllOrdersFragment; every other behaviour comes
 * from that class.
 */
package com.jalrevo.view.fragment;

import com.jalrevo.module.DeliveryBean;

/**
 * Delivery bills whose receipt has been confirmed (status 2).
 */
public class ReceivedOrdersFragment extends AllOrdersFragment {

    @Override
    boolean accept(DeliveryBean bean) {
        return bean.getStatus() == 2;
    }
}
