/*
 * Serializable data record of a name, Int icon, description and url; equality compares all four.
 */
package com.dalnerix.lowbrightness.app.brightness.domain.bean

data class OtherWorksBean(
    val name: String,
    val icon: Int,
    val description: String,
    val url: String
) : BaseBean
