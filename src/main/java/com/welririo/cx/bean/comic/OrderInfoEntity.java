/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.welririo.cx.bean.comic;

public class OrderInfoEntity {
}
