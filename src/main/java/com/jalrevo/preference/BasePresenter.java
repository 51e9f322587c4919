/*
 * Declares the single teardown method, Destroy, that implementing presenters must provide.
 */
package com.jalrevo.preference;

public interface BasePresenter {

    void Destroy();
}
