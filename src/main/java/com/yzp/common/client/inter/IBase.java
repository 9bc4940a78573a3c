/*
 * Lists the setup hooks a screen provides for its base class to run while it is being created.
 */
package com.yzp.common.client.inter;

/**
 * The setup steps every screen runs, in the order its base class calls them.
 */
public interface IBase {
    void initDagger();

    void initToolbar();

    void initViewsAndListener();

    void initData();
}
