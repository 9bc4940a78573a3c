/*
 * Extends the setup hooks with the id of the screen's state view.
 */
package com.yzp.common.client.inter;

/**
 * A screen with a multi-state view: getViewRes is the id of its SimpleMultiStateView.
 */
public interface IMuliteStateBase extends IBase {
    int getViewRes();
}
