/*
 * Callbacks a network-backed screen implements to switch between its load states and to retry.
 */
package com.yzp.common.client.inter;

/**
 * The states of a screen that loads from the network.
 */
public interface InetRequest {
    void onRetry();

    void showFaild();

    void showLoading();

    void showNoNet();

    void showSuccess();
}
