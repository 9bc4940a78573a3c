/*
 * Has no fields or methods, so instances carry no data.
 */
package com.yzp.common.client.bean;

public class UpdateInfoEntity {
}
