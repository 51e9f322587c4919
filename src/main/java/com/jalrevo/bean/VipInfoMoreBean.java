/*
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
package com.jalrevo.bean;

import java.io.Serializable;

public class VipInfoMoreBean implements Serializable {
}
