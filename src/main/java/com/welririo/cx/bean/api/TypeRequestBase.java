/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.welririo.cx.bean.api;

public class TypeRequestBase {
}
