/*
 * Holds a name, license and url as a serializable BaseBean value.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.bean

class LicenseBean(
    val name: String,
    val license: String,
    val url: String
): BaseBean
