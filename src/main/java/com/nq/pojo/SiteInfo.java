/*
 * Declares no fields or methods, so it holds no data.
 */
package com.nq.pojo;

public class SiteInfo {
}
