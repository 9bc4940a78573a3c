/*
 * Has no fields or methods, so instances carry no data.
 */
package com.welririo.cx.notice;

public class NoticeBarResponse {
}
